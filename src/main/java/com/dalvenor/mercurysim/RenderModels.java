/*
 * Runs an interactive model viewer. onCreateSetContentView loads the models layout, shows a
 * loading dialog and puts the GL surface inside the scene2Holder layout. initScene loads every
 * capsule part, adds a textured skybox, sets up the camera and then closes the dialog. The buttons
 * add and remove the capsule and its stages through 0/1 flags. Touch drags store turn amounts that
 * updateScene applies to the camera once per frame, under a lock shared with onTouchEvent.
 */
package com.dalvenor.mercurysim;

import android.app.ProgressDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvenor.mercurysim.mercurycapsule.MercuryCapsule;
import com.dalvenor.min3d.core.RendererActivity;
import com.dalvenor.min3d.objectPrimitives.SkyBox;

public class RenderModels extends RendererActivity {
    /**
     * Starting z position of the camera, which initScene copies in. The capsule model sits at the
     * origin, so this is its distance from the model.
     */
    private float cameraDistance;
    /**
     * Each checked flag is 0 or 1 and records whether its part is shown, so the next press of the
     * same button does the opposite.
     */
    private int checkedCapsule;
    private int checkedLes;
    private int checkedRetro;
    private int checkedRocket;
    private ProgressDialog dialog;
    /**
     * Last touch coordinates. A value of -1 means no finger is down, and ACTION_DOWN replaces it
     * before any move is measured.
     */
    private float ypos;
    public float touchTurn = 0.0f;
    public float touchTurnUp = 0.0f;
    private float xpos = -1.0f;

    public RenderModels() {
        this.ypos = -1.0f;
        this.checkedCapsule = 0;
        this.checkedRocket = 0;
        this.checkedLes = 0;
        this.checkedRetro = 0;
        this.cameraDistance = 8.0f;
    }

    @Override
    protected void onCreateSetContentView() {
        super.onCreateSetContentView();
        setContentView(R.layout.models);
        // The dialog has to exist before initScene runs, because initScene dismisses it once every
        // model is parsed.
        this.dialog = ProgressDialog.show(this, "Mercury Space Simulator", "loading...", true);
        LinearLayout ll = findViewById(R.id.scene2Holder);
        // The GL surface is placed inside the models layout, so the buttons stay on screen around
        // the 3D view.
        ll.addView(this._glSurfaceView);
    }

    /**
     * The capsule is created here but is empty until initScene calls loadModel. Every button case
     * depends on that load having run.
     */
    MercuryCapsule capsule = new MercuryCapsule();

    @Override
    public void initScene() {
        super.onInitScene();
        this.capsule.loadModel(getApplicationContext());
        // The far plane set below is much larger than the skybox size of 100, so the box is never
        // clipped while the camera orbits inside it.
        SkyBox skybox = new SkyBox(100.0f, 2);
        skybox.addTexture(SkyBox.Face.South, R.drawable.north, "mynorthtexture");
        skybox.addTexture(SkyBox.Face.East, R.drawable.east, "myeasttexture");
        skybox.addTexture(SkyBox.Face.North, R.drawable.back, "mysouthtexture");
        skybox.addTexture(SkyBox.Face.West, R.drawable.west, "mywesttexture");
        skybox.addTexture(SkyBox.Face.Up, R.drawable.top, "myuptexture");
        skybox.addTexture(SkyBox.Face.Down, R.drawable.bottom3, "mydowntexture");
        this.scene.addChild(skybox);
        this.scene.backgroundColor().setAll(135, 206, 235, 0);
        this.scene.lightingEnabled(false);
        this.scene.camera().frustum.zFar(20000.0f);
        this.scene.camera().position.z = this.cameraDistance;
        // Dismissing the dialog only after the camera is set means the loading message stays up
        // through all the model parsing.
        this.dialog.dismiss();
    }

    /**
     * The rocket, escape tower and retro pack are children of the capsule object, not of the
     * scene. If they are toggled on while the capsule is hidden, they appear only once the capsule
     * button adds it back.
     */
    public void checkBTN(View view) {
        switch (view.getId()) {
            case R.id.mercury_capsuleBTN:
                if (this.checkedCapsule == 0) {
                    this.checkedCapsule = 1;
                    this.scene.addChild(this.capsule.kapsel);
                    return;
                }
                this.checkedCapsule = 0;
                this.scene.removeChild(this.capsule.kapsel);
                return;
            case R.id.redstone_rocketBTN:
                if (this.checkedRocket == 0) {
                    this.checkedRocket = 1;
                    this.capsule.addRedstone();
                    return;
                }
                this.checkedRocket = 0;
                this.capsule.removeRedstone();
                return;
            case R.id.les_modelsBTN:
                if (this.checkedLes == 0) {
                    this.checkedLes = 1;
                    this.capsule.addLES();
                    return;
                }
                this.checkedLes = 0;
                this.capsule.removeLES();
                return;
            // The position of default inside the switch does not matter, because every case,
            // including default, returns.
            default:
                return;
            case R.id.retro_modelsBTN:
                if (this.checkedRetro == 0) {
                    this.checkedRetro = 1;
                    this.capsule.addRetro();
                    return;
                }
                this.checkedRetro = 0;
                this.capsule.removeRetro();
                return;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Move, down and up events are always reported as handled. Any other action waits 15 ms
        // and then lets the superclass decide.
        boolean handled = true;
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            this.xpos = me.getX();
            this.ypos = me.getY();
        } else if (me.getAction() == MotionEvent.ACTION_UP) {
            this.xpos = -1.0f;
            this.ypos = -1.0f;
            this.touchTurn = 0.0f;
            this.touchTurnUp = 0.0f;
        } else if (me.getAction() == MotionEvent.ACTION_MOVE) {
            // The change is measured from the previous event, not from where the touch began. Each
            // move therefore rotates by only its own step.
            float xd = me.getX() - this.xpos;
            float yd = me.getY() - this.ypos;
            this.xpos = me.getX();
            this.ypos = me.getY();
            synchronized (this) {
                // Worked example: dragging 100 px to the right between events gives xd = 100 and
                // touchTurn = 100 / -200 = -0.5. A right drag therefore gives a negative Y
                // rotation.
                this.touchTurn = xd / -200.0f;
                this.touchTurnUp = yd / -200.0f;
            }
        } else {
            try {
                Thread.sleep(15L);
            } catch (Exception e) {
            }
            handled = super.onTouchEvent(me);
        }
        return handled;
    }

    @Override
    public void updateScene() {
        // The superclass update runs first, and the stored turns are applied afterwards.
        super.updateScene();
        // Each turn is applied once per frame and then zeroed. If several moves arrive between
        // frames, only the last delta survives. The lock keeps a move from landing between the
        // read and the zeroing.
        synchronized (this) {
            if (this.touchTurn != 0.0f) {
                this.scene.camera().position.rotateY(this.touchTurn);
                this.touchTurn = 0.0f;
            }
            if (this.touchTurnUp != 0.0f) {
                this.scene.camera().position.rotateX(this.touchTurnUp);
                this.touchTurnUp = 0.0f;
            }
        }
    }
}
