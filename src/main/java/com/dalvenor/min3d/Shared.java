package com.dalvenor.min3d;

import android.content.Context;

/**
 * The application context that engine objects without a context of their own, such as SkyBox,
 * use to load resources. RendererActivity sets it when it is created.
 */
public class Shared {
    private static Context _context;

    public static Context context() {
        return _context;
    }

    public static void context(Context context) {
        _context = context;
    }
}
