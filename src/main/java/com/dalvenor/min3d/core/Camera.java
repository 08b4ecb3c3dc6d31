package com.dalvenor.min3d.core;

import com.dalvenor.min3d.vos.Frustum;
import com.dalvenor.min3d.vos.Number3d;

/**
 * The camera looks from its position at the origin.
 */
public class Camera {
    public Number3d position = new Number3d(0, 0, 5);
    public Frustum frustum = new Frustum();
}
