package com.dalvenor.min3d.core;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.dalvenor.min3d.Shared;

/**
 * An activity that shows a scene in a GL view. Subclasses build the scene in initScene and move
 * it in updateScene, which the renderer calls on the GL thread.
 */
public class RendererActivity extends Activity {
    public Scene scene;
    protected GLSurfaceView _glSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shared.context(getApplicationContext());
        scene = new Scene();
        _glSurfaceView = new GLSurfaceView(this);
        _glSurfaceView.setRenderer(new Renderer(this));
        onCreateSetContentView();
    }

    /**
     * Puts the GL view on screen; override to place it in a layout of your own.
     */
    protected void onCreateSetContentView() {
        setContentView(_glSurfaceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        _glSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        _glSurfaceView.onPause();
    }

    /**
     * Called once on the GL thread when the surface is ready: build the scene here.
     */
    public void initScene() {
    }

    /**
     * Called at the start of initScene by subclasses that override it.
     */
    public void onInitScene() {
    }

    /**
     * Called on the GL thread before each frame is drawn.
     */
    public void updateScene() {
    }
}
