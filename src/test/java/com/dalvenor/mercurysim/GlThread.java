package com.dalvenor.mercurysim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dalvenor.min3d.core.RendererActivity;
import com.dalvenor.min3d.vos.Number3d;

import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the GL thread, which Robolectric does not run: it takes the renderer from the GL view in
 * scene2Holder, creates the surface once and draws frames on demand.
 */
public class GlThread {
    private final GLSurfaceView.Renderer renderer;

    public GlThread(Activity activity) {
        ViewGroup holder = activity.findViewById(R.id.scene2Holder);
        renderer = ReflectionHelpers.getField(holder.getChildAt(0), "mRenderer");
        renderer.onSurfaceCreated(null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            renderer.onDrawFrame(null);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws two frames. While the first turns the camera, another thread moves the finger 100 px
     * further right, as the UI thread may; the second frame must apply that move.
     */
    public void framesWithDragMidTurn(RendererActivity activity) throws InterruptedException {
        MotionEvent move = MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 250, 200, 0);
        Thread ui = new Thread(() -> activity.onTouchEvent(move));
        Number3d camera = activity.scene.camera().position;
        activity.scene.camera().position = new Number3d(camera.x, camera.y, camera.z) {
            @Override
            public void rotateY(float angle) {
                super.rotateY(angle);
                if (ui.getState() == Thread.State.NEW) {
                    ui.start();
                    try {
                        ui.join(200);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        };
        frames(1);
        ui.join();
        frames(1);
    }

    /**
     * Puts a finger down on the screen at (50, 200), in the scene below the action bar, and drags it
     * 100 px to the right.
     */
    public static void drag(Activity activity) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 200, 0));
    }
}
