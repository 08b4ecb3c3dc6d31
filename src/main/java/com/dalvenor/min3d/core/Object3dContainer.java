package com.dalvenor.min3d.core;

import java.util.ArrayList;

/**
 * An object that carries children, which follow its position, rotation and scale.
 */
public class Object3dContainer extends Object3d {
    private final ArrayList<Object3d> _children = new ArrayList<>();

    /**
     * Appends the child; one that is already there is added again.
     */
    public void addChild(Object3d child) {
        _children.add(child);
    }

    /**
     * Takes one occurrence of the child away; does nothing when it is not a child.
     */
    public void removeChild(Object3d child) {
        _children.remove(child);
    }

    public ArrayList<Object3d> children() {
        return _children;
    }
}
