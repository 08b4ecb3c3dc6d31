/*
 * Checks the app's screens that hold no 3D scene, under Robolectric. The menu test clicks each of
 * the four buttons and expects it to start the matching activity, which is then built from that
 * very intent and must come up on screen. The two text pages share one helper. It reads every
 * child of the layout's root as a TextView, compares their texts in order with the expected
 * strings, and then expects the page to be finishing once it has been paused.
 */
package com.dalvenor.mercurysim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvenor.mercurysim.mercurycapsule.RenderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The app's start: the launcher's menu, whose four buttons each open their screen.
     */
    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.LaunchBTN, R.id.createRocket, R.id.ModelsBTN, R.id.SupportBTN};
        List<Class<? extends Activity>> screens = Arrays.asList(
                RenderActivity.class, CreateRocket.class, RenderModels.class, SupportPage.class);
        for (int i = 0; i < buttons.length; i++) {
            // performClick returns true only when the view has a click listener, so this also
            // checks that the button is wired up.
            assertTrue(menu.findViewById(buttons[i]).performClick());
            // getNextStartedActivity takes the intent off the queue, so each pass of the loop sees
            // only the intent its own click started.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            // The screen is built with the intent the menu sent, so any extras the menu passes
            // reach it.
            Activity screen = Robolectric.buildActivity(screens.get(i), started).setup().get();
            assertTrue(screen.getWindow().getDecorView().isShown());
        }
    }

    @Test
    public void createRocketShowsItsTextsAndClosesOnPause() {
        assertPageShowsAndClosesOnPause(CreateRocket.class, R.string.create_own_rocket,
                R.string.create_own_rocket_text, R.string.create_own_rocket_text2);
    }

    @Test
    public void supportPageShowsItsTextsAndClosesOnPause() {
        assertPageShowsAndClosesOnPause(SupportPage.class, R.string.support, R.string.support_text_author,
                R.string.support_text_engine, R.string.support_text_email, R.string.support_text_web,
                R.string.support_text_version);
    }

    private static void assertPageShowsAndClosesOnPause(Class<? extends Activity> page, int... texts) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page).setup();
        Activity activity = controller.get();
        // The first child of android.R.id.content is the root of the page's own layout.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> shown = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            // Every child must be a TextView, or the cast throws.
            shown.add(((TextView) content.getChildAt(i)).getText().toString());
        }
        for (int text : texts) {
            expected.add(activity.getString(text));
        }
        // This comparison catches missing, extra or reordered texts, as well as wrong ones.
        assertEquals(expected, shown);
        assertFalse(activity.isFinishing());
        controller.pause();
        // A page that is still on screen is not finishing; pausing it must make it finish.
        assertTrue(activity.isFinishing());
    }
}
