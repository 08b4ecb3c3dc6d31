package com.dalvenor.mercurysim.mercurycapsule;

import android.content.Context;

import com.dalvenor.min3d.core.Object3d;
import com.dalvenor.min3d.parser.IParser;
import com.dalvenor.min3d.parser.Parser;
import com.dalvenor.min3d.vos.Number3d;

/**
 * Parachute model. MercuryCapsule attaches it to kapsel in deployParachute and detaches it in
 * removeParachute.
 */
public class MercuryParachute {
    public Object3d fallschirm;
    private IParser para;

    public void loadModel(Context context) {
        this.para = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/fallschirm_obj", true);
        this.para.parse();
        this.fallschirm = this.para.getParsedObject();
        Number3d fallScale = this.fallschirm.scale();
        Number3d fallScale2 = this.fallschirm.scale();
        this.fallschirm.scale().z = 1.0f;
        fallScale2.y = 1.0f;
        fallScale.x = 1.0f;
        // The parachute keeps scale 1 and sits at the origin, so it lines up with the capsule's
        // own frame.
        this.fallschirm.position().setAll(0.0f, 0.0f, 0.0f);
    }
}
