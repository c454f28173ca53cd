/*
 * Checks how StartActivity gets its ads: from the local HTTPS server when nothing is saved, and
 * from the saved copy otherwise. It also checks what the activity shows when the fetch fails or
 * there is no network. Tests that use AdServer stop it in finally, so the port is free for the
 * next test.
 */
package com.android.support.exitpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import adserver.AdServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdsStore;

@RunWith(RobolectricTestRunner.class)
public class LoadTest {

    /**
     * Clears the active network in Robolectric's connectivity shadow, so the activity sees no
     * connection.
     */
    private static void networkOff() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void fetchesSavesAndShowsTheAdsThenShowsTheSavedOnes() throws Exception {
        String ads = Screens.sampleAds();
        AdServer server = new AdServer(ads);
        try {
            StartActivity activity = Screens.start(null);
            // waitFor polls and drains the main looper until the loading view is gone, or until
            // about 10 seconds pass.
            Screens.waitFor(() -> activity.loadingLayout.getVisibility() == View.GONE);
            assertEquals("com.android.support.exitpage", server.pkgId);
            // The saved copy is expected to be the sample body with surrounding whitespace
            // trimmed, held as the single entry that getAds returns.
            assertEquals(Arrays.asList(ads.trim()), new AdsStore(activity).getAds());
            assertEquals(Arrays.asList("Games", "Tools", "Music"), Screens.texts(activity.findViewById(R.id.tabLayout)));
        } finally {
            server.stop();
        }
        // This activity starts after the server has stopped, so the same tabs can only come from
        // the saved ads.
        StartActivity second = Screens.start(null);
        assertEquals(Arrays.asList("Games", "Tools", "Music"), Screens.texts(second.findViewById(R.id.tabLayout)));
    }

    @Test
    public void aFailedFetchShowsTheExitPanel() throws Exception {
        // null makes the server answer with status 500.
        AdServer server = new AdServer(null);
        try {
            StartActivity activity = Screens.start(null);
            Screens.waitFor(() -> activity.loadingLayout.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_exit).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void finishesWithNoNetworkAndNothingSaved() {
        networkOff();
        // Nothing is saved and there is no network, so the activity is expected to finish at once.
        assertTrue(Screens.start(null).isFinishing());
    }

    @Test
    public void showsTheExitPanelWithNoNetworkAndEmptySavedAds() {
        networkOff();
        // An empty saved string still counts as saved ads for AdsStore.getAds, so the exit panel
        // is expected here instead of finishing.
        assertEquals(View.VISIBLE, Screens.start("").findViewById(R.id.layout_exit).getVisibility());
    }
}
