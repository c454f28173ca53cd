/*
 * Checks the exit panel of StartActivity under Robolectric, with every test starting from the
 * saved sample ads. It covers the three buttons that finish with a result code, the back key
 * toggling the panel, the no button hiding it, and the start image closing the page.
 */
package com.android.support.exitpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    StartActivity activity;

    @Before
    public void start() throws Exception {
        activity = Screens.start(Screens.sampleAds());
    }

    int panel() {
        return activity.findViewById(R.id.layout_exit).getVisibility();
    }

    @Test
    public void eachButtonGivesTheGameItsResult() throws Exception {
        int[][] buttons = {{R.id.yes_exit, StartActivity.RESULT_EXIT}, {R.id.go_home, StartActivity.RESULT_GO_HOME},
                {R.id.tv_rate, StartActivity.RESULT_RATE}};
        for (int[] button : buttons) {
            // A new activity is started for each button, because the previous click finished the
            // one before; the first pass therefore also runs on a second new activity.
            start();
            activity.findViewById(button[0]).performClick();
            // The result code must be the constant paired with the clicked button.
            assertEquals(button[1], shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void backShowsThePanelAndBackOrNoHidesIt() {
        activity.onBackPressed();
        assertEquals(View.VISIBLE, panel());
        activity.onBackPressed();
        assertEquals(View.GONE, panel());
        // This reopens the panel, so the no button is tested from the visible state.
        activity.onBackPressed();
        activity.findViewById(R.id.no_exit).performClick();
        assertEquals(View.GONE, panel());
    }

    @Test
    public void tappingTheStartImageClosesThePage() {
        // A drawable must be set before the tap, so the test also checks that the image was
        // loaded.
        assertNotNull(activity.startImage.getDrawable());
        activity.startImage.performClick();
        assertTrue(activity.isFinishing());
    }
}
