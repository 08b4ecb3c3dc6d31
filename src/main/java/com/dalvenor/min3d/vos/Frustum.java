package com.dalvenor.min3d.vos;

/**
 * The camera's viewing volume; objects past the far plane are clipped.
 */
public class Frustum {
    private float _zFar = 100f;

    public void zFar(float zFar) {
        _zFar = zFar;
    }
}
