package com.dalvenor.min3d.parser;

import android.content.res.Resources;

public class Parser {
    public enum Type {
        OBJ
    }

    /**
     * Makes a parser for the resource named "package:type/name". Textures are plain bitmaps, so
     * generateMipMap changes nothing.
     */
    public static IParser createParser(Type type, Resources resources, String resourceID, boolean generateMipMap) {
        return new ObjParser(resources, resourceID);
    }
}
