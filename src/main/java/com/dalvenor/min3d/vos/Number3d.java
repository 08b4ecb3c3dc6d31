package com.dalvenor.min3d.vos;

/**
 * A point or vector in 3D space.
 */
public class Number3d {
    public float x;
    public float y;
    public float z;

    public Number3d() {
    }

    public Number3d(float x, float y, float z) {
        setAll(x, y, z);
    }

    public void setAll(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Turns the point about the x axis through the origin by the angle in radians.
     */
    public void rotateX(float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float newY = y * cos - z * sin;
        z = y * sin + z * cos;
        y = newY;
    }

    /**
     * Turns the point about the y axis through the origin by the angle in radians.
     */
    public void rotateY(float angle) {
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float newX = x * cos + z * sin;
        z = z * cos - x * sin;
        x = newX;
    }
}
