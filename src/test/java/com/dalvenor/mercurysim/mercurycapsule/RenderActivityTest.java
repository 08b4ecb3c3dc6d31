/*
 * Flies the capsule through whole missions on the cockpit screen. Each test presses buttons and
 * then advances the scene with GlThread by a set number of frames. JUnit makes a new instance per
 * test, so the field initialisers give each test a fresh cockpit, GlThread and kapsel. Altitude is
 * the desert's y. The frame counts place each assertion on the frame just before or just after a
 * change. For example, liftoff followed by 1487 frames takes y from -13 to -1500, and 2987 frames
 * take it to -3000.
 */
package com.dalvenor.mercurysim.mercurycapsule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dalvenor.mercurysim.GlThread;
import com.dalvenor.mercurysim.R;
import com.dalvenor.min3d.core.Object3dContainer;
import com.dalvenor.min3d.vos.Number3d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each flight from the cockpit. The desert starts at y -13 and drops 1 a frame after liftoff, so
 * the space scene comes after 1487 frames and separation after 2987.
 */
@RunWith(RobolectricTestRunner.class)
public class RenderActivityTest {
    /**
     * setup() runs the activity up to resumed, and GlThread then creates the surface, so the scene
     * is built before any test body runs.
     */
    private final RenderActivity cockpit = Robolectric.buildActivity(RenderActivity.class).setup().get();
    private final GlThread gl = new GlThread(cockpit);
    private final Object3dContainer kapsel = cockpit.capsule.kapsel;

    private void press(int button) {
        cockpit.findViewById(button).performClick();
    }

    private void touch(int button, int action) {
        // Touches go straight to the button with ACTION_DOWN or ACTION_UP, because the steering
        // and effects tests need the button held across frames, not clicked.
        cockpit.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private float altitude() {
        return cockpit.world.desert.position().y;
    }

    /**
     * Ends on the frame of separation: 2987 frames after liftoff, with y at -13 - 2987 = -3000.
     */
    private void flyToSeparation() {
        press(R.id.liftoffBTN);
        gl.frames(2987);
        assertEquals(-3000, altitude(), 0);
    }

    @Test
    public void liftoffClimbsToOrbitAndSeparates() {
        // Pressed before liftoff, retro and parachute must do nothing: a frame later the altitude
        // is still -13 and no fallschirm is attached.
        press(R.id.retroBTN);
        press(R.id.parachuteBTN);
        gl.frames(1);
        assertEquals(-13, altitude(), 0);
        assertFalse(kapsel.children().contains(cockpit.capsule.parachute.fallschirm));

        press(R.id.liftoffBTN);
        // 1487 frames after liftoff, y is -1500, the point where the space scene starts. The flame
        // is on, erde is shown and meer is not.
        gl.frames(1487);
        assertEquals(-1500, altitude(), 0);
        assertTrue(cockpit.capsule.rocket.rakete.children().contains(cockpit.capsule.rocket.flame));
        assertTrue(cockpit.world.desert.children().contains(cockpit.world.erde));
        assertFalse(cockpit.world.desert.children().contains(cockpit.world.meer));
        assertEquals(135, cockpit.scene.backgroundColor().r);
        // 51 frames further on, the background's red channel has moved from 135 to 134.
        gl.frames(51);
        assertEquals(134, cockpit.scene.backgroundColor().r);

        // 1487 + 51 + 1449 = 2987 frames, the separation frame. rakete is gone, and the tower is
        // still on at LES position 2.
        gl.frames(1449);
        assertFalse(kapsel.children().contains(cockpit.capsule.rocket.rakete));
        assertEquals(2, cockpit.capsule.getLESposition(), 0);
        assertTrue(kapsel.children().contains(cockpit.capsule.LES.tower));
        // 98 frames after separation the LES position reaches 100 and the tower is removed, while
        // the altitude has stayed at -3000.
        gl.frames(98);
        assertEquals(100, cockpit.capsule.getLESposition(), 0);
        assertFalse(kapsel.children().contains(cockpit.capsule.LES.tower));
        assertEquals(-3000, altitude(), 0);
    }

    @Test
    public void steeringTurnsTheCapsuleOnlyAfterSeparation() {
        press(R.id.liftoffBTN);
        touch(R.id.upBTN, MotionEvent.ACTION_DOWN);
        // Holding up for the whole climb must leave the capsule's rotation untouched.
        gl.frames(2987);
        touch(R.id.upBTN, MotionEvent.ACTION_UP);
        Number3d rotation = kapsel.rotation();
        assertEquals(0, rotation.y, 0);

        touch(R.id.upBTN, MotionEvent.ACTION_DOWN);
        gl.frames(3);
        // After separation, three frames with up held give rotation.y 3. pitUP shows while the
        // button is held.
        assertEquals(3, rotation.y, 0);
        assertTrue(kapsel.children().contains(cockpit.capsule.effects.pitUP));
        touch(R.id.upBTN, MotionEvent.ACTION_UP);
        // Releasing the button removes pitUP at once, with no frame in between.
        assertFalse(kapsel.children().contains(cockpit.capsule.effects.pitUP));

        touch(R.id.rightBTN, MotionEvent.ACTION_DOWN);
        gl.frames(1);
        // One frame with right held takes rotation.x to 269, and yaRGHT shows.
        assertEquals(269, rotation.x, 0);
        assertTrue(kapsel.children().contains(cockpit.capsule.effects.yaRGHT));
        touch(R.id.rightBTN, MotionEvent.ACTION_UP);
        assertFalse(kapsel.children().contains(cockpit.capsule.effects.yaRGHT));
    }

    @Test
    public void reentryDropsTheRetroPackAndLandsUnderTheParachute() {
        flyToSeparation();
        press(R.id.retroBTN);
        gl.frames(100);
        // 100 frames after retro is pressed the retro pack is still on; it is dropped on frame
        // 101.
        assertTrue(kapsel.children().contains(cockpit.capsule.retroRocket.retro));
        gl.frames(1);
        assertFalse(kapsel.children().contains(cockpit.capsule.retroRocket.retro));
        gl.frames(649);
        // 750 frames after the retro press, y is back at -1500 and meer is shown.
        assertEquals(-1500, altitude(), 0);
        assertTrue(cockpit.world.desert.children().contains(cockpit.world.meer));

        press(R.id.parachuteBTN);
        gl.frames(1);
        assertTrue(kapsel.children().contains(cockpit.capsule.parachute.fallschirm));
        // A single frame after the parachute press, fallschirm is attached and y has risen by 2,
        // to -1498.
        assertEquals(-1498, altitude(), 0);
        gl.frames(3073);
        // 3073 frames later y is 38.5 and the parachute has been taken off. The extra frame checks
        // that the altitude then stays put.
        assertEquals(38.5, altitude(), 0);
        assertFalse(kapsel.children().contains(cockpit.capsule.parachute.fallschirm));
        gl.frames(1);
        assertEquals(38.5, altitude(), 0);
    }

    @Test
    public void reentryWithoutParachuteExplodes() {
        flyToSeparation();
        press(R.id.retroBTN);
        gl.frames(1250);
        // Without a parachute, 1250 frames after the retro press y is -500 and the explosion is
        // attached.
        assertEquals(-500, altitude(), 0);
        assertTrue(kapsel.children().contains(cockpit.capsule.explosion));
        gl.frames(269);
        // kapsel stays in the scene for 269 more frames and leaves on the next one, taking the
        // explosion with it.
        assertTrue(cockpit.scene.children().contains(kapsel));
        gl.frames(1);
        assertFalse(cockpit.scene.children().contains(kapsel));
        assertFalse(kapsel.children().contains(cockpit.capsule.explosion));
    }

    @Test
    public void abortPullsTheCapsuleOffAndLandsIt() {
        press(R.id.liftoffBTN);
        gl.frames(10);
        // Abort acts at once, before any frame: the retro pack is dropped and towerflame is lit.
        press(R.id.abort_BTN);
        assertFalse(kapsel.children().contains(cockpit.capsule.retroRocket.retro));
        assertTrue(cockpit.capsule.LES.tower.children().contains(cockpit.capsule.LES.towerflame));
        gl.frames(150);
        // 150 frames after abort rakete is gone but the tower remains; one frame later the tower
        // goes and fallschirm is attached.
        assertFalse(kapsel.children().contains(cockpit.capsule.rocket.rakete));
        assertTrue(kapsel.children().contains(cockpit.capsule.LES.tower));
        gl.frames(1);
        assertFalse(kapsel.children().contains(cockpit.capsule.LES.tower));
        assertTrue(kapsel.children().contains(cockpit.capsule.parachute.fallschirm));

        gl.frames(634);
        // 634 frames later y is -6.5 and the parachute is off. A second liftoff press then leaves
        // the altitude unchanged.
        assertEquals(-6.5, altitude(), 0);
        assertFalse(kapsel.children().contains(cockpit.capsule.parachute.fallschirm));
        press(R.id.liftoffBTN);
        gl.frames(1);
        assertEquals(-6.5, altitude(), 0);
    }

    @Test
    public void dragTurnsTheCameraAboutTheCapsule() throws InterruptedException {
        GlThread.drag(cockpit);
        Number3d camera = cockpit.scene.camera().position;
        // The cockpit camera starts at distance 15.3 on the z axis, and the drag alone does not
        // move it.
        assertEquals(15.3, camera.z, 1e-4);
        gl.frames(1);
        assertEquals(15.3 * Math.sin(-0.5), camera.x, 1e-4);
        assertEquals(15.3 * Math.cos(-0.5), camera.z, 1e-4);
        // rotateY keeps the distance from the y axis, so the camera stays 15.3 from the capsule.
        assertEquals(15.3, Math.sqrt(camera.x * camera.x + camera.z * camera.z), 1e-4);

        GlThread.drag(cockpit);
        gl.framesWithDragMidTurn(cockpit);
        // As in the viewer, three 100 px moves give -1.5 rad. The position is read again because
        // the helper replaced the Number3d.
        assertEquals(15.3 * Math.sin(-1.5), cockpit.scene.camera().position.x, 1e-4);
    }
}
