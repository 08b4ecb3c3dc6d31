/*
 * Parses the parachute mesh and places it at the origin with unit scale. MercuryCapsule attaches
 * it to the capsule when the parachute is deployed and removes it when it is taken away.
 */
package com.dalvenor.mercurysim.mercurycapsule;

import android.content.Context;

import com.dalvenor.min3d.core.Object3d;
import com.dalvenor.min3d.parser.IParser;
import com.dalvenor.min3d.parser.Parser;

public class MercuryParachute {
    public Object3d fallschirm;
    private IParser para;

    public void loadModel(Context context) {
        this.para = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/fallschirm_obj", true);
        this.para.parse();
        this.fallschirm = this.para.getParsedObject();
        this.fallschirm.scale().x = this.fallschirm.scale().y = this.fallschirm.scale().z = 1.0f;
        this.fallschirm.position().setAll(0.0f, 0.0f, 0.0f);
    }
}
