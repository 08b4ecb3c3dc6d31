/*
 * Owns the capsule model and the parts attached to it. loadModel parses the capsule, center and
 * explosion meshes and then has each part class load its own meshes. It must run before any other
 * method, because all of them use the parsed objects. The other methods build and take apart the
 * vehicle by adding or removing part objects as children of kapsel, so moving or rotating kapsel
 * carries every attached part with it. Steering methods both attach a thruster effect and change
 * kapsel's rotation by 1.
 */
package com.dalvenor.mercurysim.mercurycapsule;

import android.content.Context;

import com.dalvenor.min3d.core.Object3dContainer;
import com.dalvenor.min3d.parser.IParser;
import com.dalvenor.min3d.parser.Parser;

public class MercuryCapsule {
    private IParser cen;
    public Object3dContainer center;
    private IParser explos;
    public Object3dContainer explosion;
    public Object3dContainer kapsel;
    private IParser kapselOBJ;
    public int destroyed = 0;
    public int pitchUP = 0;
    public int pitchDWN = 0;
    public int paraDep = 0;
    public int RetBack = 0;
    public int yawRGHT = 0;
    public int yawLFT = 0;
    MercuryRetro retroRocket = new MercuryRetro();
    MercuryRocket rocket = new MercuryRocket();
    MercuryLES LES = new MercuryLES();
    MercuryEffects effects = new MercuryEffects();
    MercuryParachute parachute = new MercuryParachute();

    /**
     * Each parser parses before getParsedObject is called on it. The part loads come last, and the
     * methods below expect all of them to be filled.
     */
    public void loadModel(Context context) {
        this.kapselOBJ = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/kapsel_obj", true);
        this.kapselOBJ.parse();
        this.cen = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/center_obj", true);
        this.cen.parse();
        this.explos = Parser.createParser(Parser.Type.OBJ, context.getResources(), "com.dalvenor.mercurysim:raw/explosion_obj", true);
        this.explos.parse();
        this.center = this.cen.getParsedObject();
        this.explosion = this.explos.getParsedObject();
        this.kapsel = this.kapselOBJ.getParsedObject();
        this.kapsel.scale().x = this.kapsel.scale().y = this.kapsel.scale().z = 1.0f;
        this.kapsel.position().setAll(0.0f, 0.0f, 0.0f);
        // The capsule's base orientation has x rotation 270. resetRotation returns to this same
        // value.
        this.kapsel.rotation().x = 270.0f;
        this.explosion.scale().x = this.explosion.scale().y = this.explosion.scale().z = 1.0f;
        this.explosion.position().setAll(0.0f, 0.0f, 0.0f);
        this.center.scale().x = this.center.scale().y = this.center.scale().z = 1.0f;
        this.center.position().setAll(0.0f, 0.0f, 0.0f);
        this.retroRocket.loadModel(context);
        this.effects.loadModel(context);
        this.parachute.loadModel(context);
        this.rocket.loadModel(context);
        this.LES.loadModel(context);
    }

    /**
     * Attaches the tower, rocket and retro pack together. These are the same three objects that
     * RenderModels adds and removes one at a time through the add and remove methods.
     */
    public void buildRocket() {
        this.kapsel.addChild(this.LES.tower);
        this.kapsel.addChild(this.rocket.rakete);
        this.kapsel.addChild(this.retroRocket.retro);
    }

    public void addRedstone() {
        this.kapsel.addChild(this.rocket.rakete);
    }

    public void addLES() {
        this.kapsel.addChild(this.LES.tower);
    }

    public void addRetro() {
        this.kapsel.addChild(this.retroRocket.retro);
    }

    public void removeRedstone() {
        this.kapsel.removeChild(this.rocket.rakete);
    }

    public void removeLES() {
        this.kapsel.removeChild(this.LES.tower);
    }

    public void removeParachute() {
        this.kapsel.removeChild(this.parachute.fallschirm);
    }

    public void removeRetro() {
        this.kapsel.removeChild(this.retroRocket.retro);
    }

    public void removeExplosion() {
        this.kapsel.removeChild(this.explosion);
    }

    public void launchRocket() {
        this.rocket.setFlame();
    }

    public void deployParachute() {
        this.kapsel.addChild(this.parachute.fallschirm);
    }

    public void fireRetro() {
        this.retroRocket.setRetro();
    }

    /**
     * The rotation is reset first, so the explosion attached below appears in the capsule's base
     * orientation and not in whatever orientation steering left.
     */
    public void explode() {
        resetRotation();
        this.kapsel.addChild(this.explosion);
    }

    /**
     * Drops the retro pack and lights the tower flame in one call.
     */
    public void abortLaunch() {
        this.kapsel.removeChild(this.retroRocket.retro);
        this.LES.setLESflame();
    }

    /**
     * Each call moves the tower 1 further along z. After loadModel the tower starts at 0, so
     * getLESposition returns 3.0 after three calls and lets the caller tell how far it has moved.
     */
    public void seperateLES() {
        this.LES.tower.position().z += 1.0f;
    }

    public float getLESposition() {
        return this.LES.tower.position().z;
    }

    public void setLESflame() {
        this.LES.setLESflame();
    }

    public void unsetLESflame() {
        this.LES.unsetLESflame();
    }

    public void unsetEffects() {
        this.kapsel.removeChild(this.effects.yaRGHT);
        this.kapsel.removeChild(this.effects.yaLFT);
        this.kapsel.removeChild(this.effects.pitUP);
        this.kapsel.removeChild(this.effects.pitDWN);
    }

    public void resetRotation() {
        this.kapsel.rotation().setAll(270.0f, 0.0f, 0.0f);
    }

    /**
     * Yaw (left and right) changes the x rotation and pitch (up and down) changes the y rotation.
     * The effect object is added again on every call. unsetEffects removes all four effect
     * objects.
     */
    public void right() {
        this.kapsel.addChild(this.effects.yaRGHT);
        this.kapsel.rotation().x -= 1.0f;
    }

    public void left() {
        this.kapsel.addChild(this.effects.yaLFT);
        this.kapsel.rotation().x += 1.0f;
    }

    public void up() {
        this.kapsel.addChild(this.effects.pitUP);
        this.kapsel.rotation().y += 1.0f;
    }

    public void down() {
        this.kapsel.addChild(this.effects.pitDWN);
        this.kapsel.rotation().y -= 1.0f;
    }

    /**
     * Each call moves the rocket only a small step and also turns off its flame, so repeated calls
     * are what move it away. For example, after 100 calls its z position has dropped by 0.2 and
     * its x rotation by 1.0.
     */
    public void seperateRocket() {
        this.rocket.rakete.position().z -= 0.002f;
        this.rocket.rakete.rotation().x -= 0.01f;
        this.rocket.rakete.rotation().y -= 0.002f;
        this.rocket.unsetFlame();
    }

    public void seperateRetro() {
        this.kapsel.removeChild(this.retroRocket.retro);
    }
}
