/*
 * Exercises the engine's parser, sky box, Number3d and container helpers under Robolectric. The
 * parser test wraps the app's Resources so that the two names in NAMES resolve to ids 1 and 2 and
 * are read from FILES. Every other name falls through to the real resources, including the
 * drawable that the material names. The other tests build a small sky box to check its winding and
 * extent, and check a quarter turn about x and the removal of one child occurrence.
 */
package com.dalvenor.min3d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.dalvenor.min3d.core.Object3d;
import com.dalvenor.min3d.core.Object3dContainer;
import com.dalvenor.min3d.objectPrimitives.SkyBox;
import com.dalvenor.min3d.parser.IParser;
import com.dalvenor.min3d.parser.Parser;
import com.dalvenor.min3d.vos.Number3d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
    /**
     * Two raw files served beside the app's own resources, whose drawables the material names.
     */
    private static final List<String> NAMES = Arrays.asList("com.dalvenor.mercurysim:raw/ship_obj",
            "com.dalvenor.mercurysim:raw/ship_mtl");
    /**
     * Among the OBJ lines, the comment, the vn line and the blank line must be ignored. "mtllib
     * ship.mtl" becomes ship_mtl, which is FILES[1].
     */
    private static final String[] FILES = {
            "# a hull and a fin\nmtllib ship.mtl\nv 0 0 0\nv 1 0 0\nv 1 1 0\nv 0 1 0\nvt 0 0\nvt 1 1\nvn 0 0 1\n"
                    + "o hull\nusemtl red\nf 1/1/1 2/2/1 3/2/1\nf 1 3 4\n\ng fin\nusemtl sea\nf 2//1 3//1 4//1\n",
            "newmtl red\nKd 1 0 0\nnewmtl sea\nKd 0 0.5 1\nmap_Kd textures/sea.png\n"};

    @Test
    public void objParserReadsChildrenGeometryAndMaterials() {
        Resources app = RuntimeEnvironment.getApplication().getResources();
        Resources resources = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String defType, String defPackage) {
                int file = NAMES.indexOf(name);
                // Ids 1 and 2 stand for FILES[0] and FILES[1]. Any other name is passed on to the
                // app's own resources.
                return file < 0 ? super.getIdentifier(name, defType, defPackage) : file + 1;
            }

            @Override
            public InputStream openRawResource(int id) {
                // Only ids up to FILES.length come from memory, so the sea texture is decoded from
                // the app's real drawable.
                return id > FILES.length ? super.openRawResource(id) : new ByteArrayInputStream(FILES[id - 1].getBytes());
            }
        };
        // The true passed as generateMipMap changes nothing here.
        IParser parser = Parser.createParser(Parser.Type.OBJ, resources, NAMES.get(0), true);
        parser.parse();
        Object3dContainer ship = parser.getParsedObject();
        // "o hull" and "g fin" start the two children. A usemtl right after each finds an object
        // already there, so no extra child is made.
        assertEquals(2, ship.children().size());

        Object3d hull = ship.children().get(0);
        // The texts "1/1/1", "2/2/1", "3/2/1", "1", "3" and "4" are all distinct, so the hull gets
        // 6 vertices even though only 4 positions exist.
        assertEquals(6, hull.vertices.size());
        assertArrayEquals(new int[] {0, 1, 2}, hull.faces.get(0));
        assertArrayEquals(new int[] {3, 4, 5}, hull.faces.get(1));
        assertEquals(1, hull.vertices.get(2).x, 0);
        // Index 2 is "3/2/1", giving position (1, 1, 0) and vt (1, 1). Index 5 is "4", giving
        // position (0, 1, 0) and uv (0, 0, 0).
        assertEquals(1, hull.uvs.get(2).y, 0);
        assertEquals(1, hull.vertices.get(5).y, 0);
        // Material red has Kd 1 0 0 and no map_Kd, so its red channel is 255 and it has no
        // texture.
        assertEquals(255, hull.color().r);
        assertNull(hull.texture);

        Object3d fin = ship.children().get(1);
        // corners is cleared for fin, so its "2//1" is index 0 again and takes vertex 2, whose x
        // is 1.
        assertArrayEquals(new int[] {0, 1, 2}, fin.faces.get(0));
        assertEquals(1, fin.vertices.get(0).x, 0);
        // Kd 0 0.5 1 scales to 0, round(127.5) = 128, and 255.
        assertEquals(128, fin.color().g);
        assertEquals(255, fin.color().b);
        assertEquals("sea", fin.textureName);
        assertNotNull(fin.texture);
    }

    @Test
    public void skyBoxFacesSurroundTheCentreFacingIn() {
        // With size 100 and quality 2, each face has (2+1)² = 9 vertices and 2² = 4 cells.
        SkyBox box = new SkyBox(100, 2);
        assertEquals(6, box.children().size());
        for (Object3d face : box.children()) {
            assertEquals(9, face.vertices.size());
            assertEquals(4, face.faces.size());
            int[] cell = face.faces.get(0);
            Number3d a = face.vertices.get(cell[0]);
            Number3d b = face.vertices.get(cell[1]);
            Number3d c = face.vertices.get(cell[2]);
            // The cell's normal, by the right-hand rule, points back towards the centre.
            float nx = (b.y - a.y) * (c.z - b.z) - (b.z - a.z) * (c.y - b.y);
            float ny = (b.z - a.z) * (c.x - b.x) - (b.x - a.x) * (c.z - b.z);
            float nz = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            // A corner lies on its face, so a negative dot product with the corner's position
            // means the normal points at the centre. For North, the first cell runs (-50,-50,-50),
            // (0,-50,-50), (0,0,-50): the normal is (0,0,2500), and its dot with a is -125000.
            assertTrue(nx * a.x + ny * a.y + nz * a.z < 0);
            // The corner's largest coordinate is 50, half of size, so it lies on the cube's
            // surface.
            assertEquals(50, Math.max(Math.abs(a.x), Math.max(Math.abs(a.y), Math.abs(a.z))), 0);
        }
    }

    @Test
    public void turnAboutXKeepsTheDistanceAndRemovalTakesOneOccurrence() {
        Number3d point = new Number3d(0, 0, 2);
        point.rotateX((float) (Math.PI / 2));
        // A quarter turn of (0, 0, 2) gives y = -2·sin(π/2) = -2 and z = 2·cos(π/2) ≈ 0.
        assertEquals(-2, point.y, 1e-6);
        assertEquals(0, point.z, 1e-6);

        Object3dContainer parent = new Object3dContainer();
        Object3d child = new Object3d();
        parent.addChild(child);
        parent.addChild(child);
        parent.removeChild(child);
        parent.removeChild(new Object3d());
        // Two adds and one remove leave one occurrence. Removing an Object3d that is not a child
        // changes nothing, since the list matches by equals and Object3d defines none of its own.
        assertEquals(Arrays.asList(child), parent.children());
    }
}
