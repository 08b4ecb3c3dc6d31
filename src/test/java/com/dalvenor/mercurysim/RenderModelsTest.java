/*
 * Runs the model viewer screen under Robolectric, with GlThread standing in for the GL thread. The
 * single test first checks that the sky box is the scene's first child and that all six of its
 * faces carry a texture. It then clicks each toggle button twice, expecting the first click to
 * attach a part and the second to detach it. Finally it drags across the scene and checks that the
 * camera circles the origin at distance 8.
 */
package com.dalvenor.mercurysim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalvenor.mercurysim.mercurycapsule.MercuryLES;
import com.dalvenor.mercurysim.mercurycapsule.MercuryRetro;
import com.dalvenor.mercurysim.mercurycapsule.MercuryRocket;
import com.dalvenor.min3d.core.Object3d;
import com.dalvenor.min3d.objectPrimitives.SkyBox;
import com.dalvenor.min3d.vos.Number3d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RenderModelsTest {
    @Test
    public void viewerShowsSkyBoxTogglesPartsAndTurnsTheCamera() throws InterruptedException {
        RenderModels viewer = Robolectric.buildActivity(RenderModels.class).setup().get();
        // Creating GlThread runs onSurfaceCreated, which makes the activity build its scene, so
        // the scene's children exist only from here on.
        GlThread gl = new GlThread(viewer);
        SkyBox skybox = (SkyBox) viewer.scene.children().get(0);
        assertEquals(6, skybox.children().size());
        for (Object3d face : skybox.children()) {
            assertNotNull(face.texture);
        }

        Object3d kapsel = viewer.capsule.kapsel;
        viewer.findViewById(R.id.mercury_capsuleBTN).performClick();
        assertTrue(viewer.scene.children().contains(kapsel));
        viewer.findViewById(R.id.mercury_capsuleBTN).performClick();
        assertFalse(viewer.scene.children().contains(kapsel));

        int[] buttons = {R.id.redstone_rocketBTN, R.id.les_modelsBTN, R.id.retro_modelsBTN};
        // The three parts are read by reflection from the capsule's fields, in the same order as
        // the buttons array.
        Object3d[] parts = {
                ReflectionHelpers.<MercuryRocket>getField(viewer.capsule, "rocket").rakete,
                ReflectionHelpers.<MercuryLES>getField(viewer.capsule, "LES").tower,
                ReflectionHelpers.<MercuryRetro>getField(viewer.capsule, "retroRocket").retro};
        for (int i = 0; i < buttons.length; i++) {
            viewer.findViewById(buttons[i]).performClick();
            assertTrue(viewer.capsule.kapsel.children().contains(parts[i]));
            viewer.findViewById(buttons[i]).performClick();
            assertFalse(viewer.capsule.kapsel.children().contains(parts[i]));
        }

        GlThread.drag(viewer);
        Number3d camera = viewer.scene.camera().position;
        // The drag alone must not move the camera; the turn waits for a frame.
        assertEquals(8, camera.z, 0);
        gl.frames(1);
        // One 100 px drag turns the camera by -0.5 rad. rotateY on (0, 0, 8) gives x = 8·sin(-0.5)
        // and z = 8·cos(-0.5).
        assertEquals(8 * Math.sin(-0.5), camera.x, 1e-4);
        assertEquals(8 * Math.cos(-0.5), camera.z, 1e-4);

        GlThread.drag(viewer);
        gl.framesWithDragMidTurn(viewer);
        // The second drag and the move made mid-turn add 200 px more, for 300 px in total, or -1.5
        // rad. The position is read again from the scene because framesWithDragMidTurn replaces
        // the camera's Number3d, so the local camera variable is stale.
        assertEquals(8 * Math.sin(-1.5), viewer.scene.camera().position.x, 1e-4);
    }
}
