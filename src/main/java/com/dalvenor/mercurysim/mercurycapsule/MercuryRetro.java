/*
 * Loads the retro pack and its firing flame as separate objects. Firing attaches the flame under
 * the retro pack, so the two move together. Removing the pack from the capsule also takes away a
 * lit flame with it.
 */
package com.dalvenor.mercurysim.mercurycapsule;

import android.content.Context;

import com.dalvenor.min3d.core.Object3d;
import com.dalvenor.min3d.core.Object3dContainer;
import com.dalvenor.min3d.parser.IParser;
import com.dalvenor.min3d.parser.Parser;

public class MercuryRetro {
    private IParser ret;
    private IParser retFIRE;
    public Object3dContainer retro;
    public Object3d retroFlame;

    public void loadModel(Context context) {
        this.ret = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/retro_obj", true);
        this.ret.parse();
        this.retFIRE = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/retrofire_obj", true);
        this.retFIRE.parse();
        this.retro = this.ret.getParsedObject();
        this.retroFlame = this.retFIRE.getParsedObject();
        this.retro.scale().x = this.retro.scale().y = this.retro.scale().z = 1.0f;
        this.retro.position().setAll(0.0f, 0.0f, 0.0f);
        this.retroFlame.scale().x = this.retroFlame.scale().y = this.retroFlame.scale().z = 1.0f;
        this.retroFlame.position().setAll(0.0f, 0.0f, 0.0f);
    }

    /**
     * Both calls need loadModel first. unsetRetro undoes setRetro by removing the same flame
     * object from the pack.
     */
    public void setRetro() {
        this.retro.addChild(this.retroFlame);
    }

    public void unsetRetro() {
        this.retro.removeChild(this.retroFlame);
    }
}
