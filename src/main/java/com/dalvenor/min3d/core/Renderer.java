package com.dalvenor.min3d.core;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the engine's OpenGL ES renderer: it draws nothing and makes no GL call. It only
 * drives the activity, calling initScene once the surface exists and updateScene once a frame.
 */
public class Renderer implements GLSurfaceView.Renderer {
    private final RendererActivity _activity;

    public Renderer(RendererActivity activity) {
        _activity = activity;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        _activity.initScene();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        _activity.updateScene();
    }
}
