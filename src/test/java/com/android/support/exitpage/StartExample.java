package com.android.support.exitpage;

import android.support.v4.view.ViewPager;
import android.view.View;

import adserver.AdServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdsPagerAdapter;

/** The start: serves the ads, opens the exit page as a game does and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        AdServer server = new AdServer(Screens.sampleAds());
        try {
            final StartActivity activity = Screens.start(null);
            Screens.waitFor(() -> activity.loadingLayout.getVisibility() == View.GONE);
            System.out.println("pkg_id sent to the ad server: " + server.pkgId);
            ViewPager pager = activity.findViewById(R.id.viewPager);
            AdsPagerAdapter adapter = (AdsPagerAdapter) pager.getAdapter();
            System.out.println("tabs: " + Screens.texts(activity.findViewById(R.id.tabLayout)));
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                pager.setCurrentItem(i);
                Screens.waitFor(() -> false);
                System.out.println("page " + adapter.getPageTitle(i) + ": " + Screens.texts(adapter.getItem(i).getView()));
            }
        } finally {
            server.stop();
        }
    }
}
