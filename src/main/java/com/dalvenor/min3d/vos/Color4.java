package com.dalvenor.min3d.vos;

/**
 * A colour with red, green, blue and alpha channels from 0 to 255.
 */
public class Color4 {
    public int r;
    public int g;
    public int b;
    public int a;

    public Color4(int r, int g, int b, int a) {
        setAll(r, g, b, a);
    }

    public void setAll(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
