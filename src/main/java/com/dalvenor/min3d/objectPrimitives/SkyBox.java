package com.dalvenor.min3d.objectPrimitives;

import android.graphics.BitmapFactory;

import com.dalvenor.min3d.Shared;
import com.dalvenor.min3d.core.Object3d;
import com.dalvenor.min3d.core.Object3dContainer;
import com.dalvenor.min3d.vos.Number3d;

/**
 * A cube seen from inside: six square faces, each split into quality by quality cells, with their
 * fronts turned to the centre.
 */
public class SkyBox extends Object3dContainer {
    public enum Face {
        North, East, South, West, Up, Down
    }

    /**
     * For each face in Face order, the normal that points inward and the direction of the face's
     * first side.
     */
    private static final int[][] AXES = {
            {0, 0, 1, 1, 0, 0}, {-1, 0, 0, 0, 0, 1}, {0, 0, -1, -1, 0, 0},
            {1, 0, 0, 0, 0, -1}, {0, -1, 0, 1, 0, 0}, {0, 1, 0, 1, 0, 0}};

    public SkyBox(float size, int quality) {
        for (int[] axes : AXES) {
            // The second side is normal x first side, so each cell turns counterclockwise when
            // seen from inside.
            int[] n = {axes[0], axes[1], axes[2]};
            int[] u = {axes[3], axes[4], axes[5]};
            int[] v = {n[1] * u[2] - n[2] * u[1], n[2] * u[0] - n[0] * u[2], n[0] * u[1] - n[1] * u[0]};
            Object3d face = new Object3d();
            for (int j = 0; j <= quality; j++) {
                for (int i = 0; i <= quality; i++) {
                    float a = size * i / quality - size / 2;
                    float b = size * j / quality - size / 2;
                    face.vertices.add(new Number3d(u[0] * a + v[0] * b - n[0] * size / 2,
                            u[1] * a + v[1] * b - n[1] * size / 2, u[2] * a + v[2] * b - n[2] * size / 2));
                    face.uvs.add(new Number3d((float) i / quality, 1 - (float) j / quality, 0));
                    if (i < quality && j < quality) {
                        int corner = j * (quality + 1) + i;
                        face.faces.add(new int[] {corner, corner + 1, corner + quality + 2, corner + quality + 1});
                    }
                }
            }
            addChild(face);
        }
    }

    public void addTexture(Face face, int drawableId, String name) {
        Object3d side = children().get(face.ordinal());
        side.texture = BitmapFactory.decodeResource(Shared.context().getResources(), drawableId);
        side.textureName = name;
    }
}
