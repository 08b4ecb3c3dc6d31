/*
 * Parses four thruster effect meshes, for yaw left, yaw right, pitch up and pitch down. It exposes
 * them as public objects that MercuryCapsule attaches to the capsule when a steering control is
 * used.
 */
package com.dalvenor.mercurysim.mercurycapsule;

import android.content.Context;

import com.dalvenor.min3d.core.Object3d;
import com.dalvenor.min3d.parser.IParser;
import com.dalvenor.min3d.parser.Parser;

public class MercuryEffects {
    public Object3d pitDWN;
    private IParser pitchdwn;
    public Object3d pitUP;
    private IParser pitchup;
    public Object3d yaLFT;
    private IParser yaleft;
    public Object3d yaRGHT;
    private IParser yaright;

    /**
     * Each mesh is fully parsed before getParsedObject is called on it. Unlike the other parts,
     * this class sets no scale or position, so the objects keep the values the parser gives them.
     */
    public void loadModel(Context context) {
        this.yaleft = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/yawlft_obj", true);
        this.yaleft.parse();
        this.yaright = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/yawrght_obj", true);
        this.yaright.parse();
        this.pitchup = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/pitchup_obj", true);
        this.pitchup.parse();
        this.pitchdwn = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/pitchdwn_obj", true);
        this.pitchdwn.parse();
        this.yaLFT = this.yaleft.getParsedObject();
        this.yaRGHT = this.yaright.getParsedObject();
        this.pitUP = this.pitchup.getParsedObject();
        this.pitDWN = this.pitchdwn.getParsedObject();
    }
}
