/*
 * Checks the ad pages built from the sample ads: section titles and ads in order, the row and grid
 * layouts, tab taps moving the pager, and an ad tap opening its store page with the Start
 * referrer.
 */
package com.android.support.exitpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdsPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    StartActivity activity;
    ViewPager pager;

    @Before
    public void start() throws Exception {
        activity = Screens.start(Screens.sampleAds());
        pager = activity.findViewById(R.id.viewPager);
    }

    /**
     * getView returns the page fragment's ScrollView, which exists only for pages the pager has
     * created.
     */
    View page(int page) {
        return ((AdsPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    RecyclerView section(int page, int index) {
        // The page's ScrollView holds a vertical column in which each section adds a title and
        // then a list, so section index i is child 2i+1; for example, index 1 is child 3.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) page(page)).getChildAt(0)).getChildAt(2 * index + 1);
    }

    @Test
    public void aPageShowsItsSectionsAdsUnderTheirNames() {
        // The activity is expected to open on the second page, index 1.
        assertEquals(1, pager.getCurrentItem());
        // Each section title is followed by the visible texts of each of its ad cards, in the
        // order that Screens.texts walks them.
        assertEquals(Arrays.asList("Files", "Zip Box", "Files", "Pack files", "Install",
                "Notes", "Quick Note", "Notes", "Notes in one tap", "Install"),
                Screens.texts(page(1)));
        // Page 0 is expected to use a horizontal row and page 1 a grid.
        assertTrue(section(0, 0).getLayoutManager().canScrollHorizontally());
        assertTrue(section(1, 0).getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void tappingATabSelectsItsPage() {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        // Child 0 of the TabLayout is its strip of tabs, and tab 2 belongs to the third page.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected() && !tabs.getChildAt(1).isSelected());
    }

    @Test
    public void tappingAnAdOpensItsStorePage() {
        // Binds row 0 of the second section on page 1 directly and clicks it; the data of the
        // started intent is the store URI.
        Screens.bind(section(1, 1), 0).itemView.performClick();
        assertEquals("market://details?id=com.example.quicknote&referrer=Start",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
