/*
 * Draws a horizontally scrolling strip of text tabs, one for each page of an AdsPagerAdapter, and
 * keeps it in step with a ViewPager in both directions. Tapping a tab sets the pager's page, and a
 * page change recolors the tabs. The strip is emptied and rebuilt on each setupWithViewPager call.
 */
package com.android.support.exitpage.slidingtablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdsPagerAdapter;

public class TabLayout extends HorizontalScrollView {

    private final LinearLayout strip;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        strip.setGravity(Gravity.CENTER_VERTICAL);
        addView(strip);
    }

    public void setupWithViewPager(final ViewPager viewPager, AdsPagerAdapter adapter) {
        strip.removeAllViews();
        // This is 12 dp in pixels, and tabs get twice that at the sides: at density 2, that is 24
        // px above and below and 48 px left and right.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setPadding(2 * pad, pad, 2 * pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(tab);
        }
        // Selection also follows swipes, not only tab taps.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the pager's current page straight away, because no page-change event fires for a
        // page that is already showing.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            // One tab is selected when position is in range. An out-of-range position leaves every
            // tab unselected and in the unselected color.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? 0xFF1565C0 : 0xFF777777);
        }
    }
}
