package com.dalvenor.min3d.core;

import android.graphics.Bitmap;

import com.dalvenor.min3d.vos.Color4;
import com.dalvenor.min3d.vos.Number3d;

import java.util.ArrayList;

/**
 * A mesh with its place, turn and size. Each face lists the indices of its corners in vertices;
 * uvs holds the texture coordinate of the vertex at the same index.
 */
public class Object3d {
    private final Number3d _position = new Number3d();
    private final Number3d _rotation = new Number3d();
    private final Number3d _scale = new Number3d(1, 1, 1);
    private final Color4 _color = new Color4(255, 255, 255, 255);

    public final ArrayList<Number3d> vertices = new ArrayList<>();
    public final ArrayList<Number3d> uvs = new ArrayList<>();
    public final ArrayList<int[]> faces = new ArrayList<>();
    public Bitmap texture;
    public String textureName;

    public Number3d position() {
        return _position;
    }

    public Number3d rotation() {
        return _rotation;
    }

    public Number3d scale() {
        return _scale;
    }

    public Color4 color() {
        return _color;
    }
}
