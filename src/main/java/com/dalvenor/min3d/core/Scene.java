package com.dalvenor.min3d.core;

import com.dalvenor.min3d.vos.Color4;

/**
 * What the renderer draws: the root of the objects, with the background, lighting and camera.
 */
public class Scene extends Object3dContainer {
    private final Color4 _backgroundColor = new Color4(0, 0, 0, 255);
    private final Camera _camera = new Camera();
    private boolean _lightingEnabled = true;

    public Color4 backgroundColor() {
        return _backgroundColor;
    }

    public void lightingEnabled(boolean enabled) {
        _lightingEnabled = enabled;
    }

    public Camera camera() {
        return _camera;
    }
}
