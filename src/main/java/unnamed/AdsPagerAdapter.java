/*
 * Feeds a ViewPager from two parallel lists: the fragments are the pages, and the CategoryTitle
 * entry at the same index gives each page's tab title. The count comes from the pages list alone,
 * so titles must have at least as many entries. TabLayout reads the count and the titles to build
 * its tabs.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class AdsPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> pages;
    private final ArrayList<CategoryTitle> titles;

    public AdsPagerAdapter(FragmentManager manager, ArrayList<Fragment> pages, ArrayList<CategoryTitle> titles) {
        super(manager);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) { return pages.get(position); }

    @Override
    public int getCount() { return pages.size(); }

    @Override
    public CharSequence getPageTitle(int position) { return titles.get(position).getTitle(); }
}
