/*
 * Prints instead of asserting: it fetches the sample ads from the local server, then prints the
 * pkg_id sent, the tab titles and the texts of each page.
 */
package com.android.support.exitpage;

import android.support.v4.view.ViewPager;
import android.view.View;

import adserver.AdServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdsPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        AdServer server = new AdServer(Screens.sampleAds());
        try {
            StartActivity activity = Screens.start(null);
            Screens.waitFor(() -> activity.loadingLayout.getVisibility() == View.GONE);
            System.out.println("pkg_id sent: " + server.pkgId);
            System.out.println("tabs: " + Screens.texts(activity.findViewById(R.id.tabLayout)));
            ViewPager pager = activity.findViewById(R.id.viewPager);
            AdsPagerAdapter adapter = (AdsPagerAdapter) pager.getAdapter();
            // adapter is null when no ads were loaded, and then the loop is skipped.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                int page = i;
                pager.setCurrentItem(page);
                // A page exists only once the pager creates it, so this waits for its view before
                // reading it.
                Screens.waitFor(() -> adapter.getItem(page).getView() != null);
                System.out.println(adapter.getPageTitle(page) + ": " + Screens.texts(adapter.getItem(page).getView()));
            }
        } finally {
            server.stop();
        }
    }
}
