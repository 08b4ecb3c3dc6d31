/*
 * Loads the escape tower and its flame as separate objects. Lighting the flame makes it a child of
 * the tower, so the flame follows the tower when MercuryCapsule moves it along z.
 */
package com.dalvenor.mercurysim.mercurycapsule;

import android.content.Context;

import com.dalvenor.min3d.core.Object3dContainer;
import com.dalvenor.min3d.parser.IParser;
import com.dalvenor.min3d.parser.Parser;

public class MercuryLES {
    private IParser towerOBJ;
    public Object3dContainer tower;
    public Object3dContainer towerflame;
    private IParser twflame;

    public void loadModel(Context context) {
        this.towerOBJ = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/tower_obj", true);
        this.towerOBJ.parse();
        this.twflame = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/towerflame_obj", true);
        this.twflame.parse();
        this.tower = this.towerOBJ.getParsedObject();
        this.towerflame = this.twflame.getParsedObject();
        this.towerflame.scale().x = this.towerflame.scale().y = this.towerflame.scale().z = 1.0f;
        // The flame is placed 1.8 below the tower origin on z, in the tower's own space, because
        // it is drawn as the tower's child.
        this.towerflame.position().setAll(0.0f, 0.0f, -1.8f);
        this.tower.scale().x = this.tower.scale().y = this.tower.scale().z = 1.0f;
        this.tower.position().setAll(0.0f, 0.0f, 0.0f);
    }

    /**
     * These two methods only change the tower's children, so loadModel must have set tower and
     * towerflame first.
     */
    public void setLESflame() {
        this.tower.addChild(this.towerflame);
    }

    public void unsetLESflame() {
        this.tower.removeChild(this.towerflame);
    }
}
