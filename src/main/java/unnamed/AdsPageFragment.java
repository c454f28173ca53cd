/*
 * Builds one pager page of ad sections entirely in code. The factory method stores the section
 * JSON map, the section names, the referrer and a layout choice in the arguments bundle, so they
 * survive re-creation of the fragment. onCreateView reads them back and, for each inner name, adds
 * a title and a RecyclerView whose ads come from parsing the matching keyN entry. The layout
 * choice sets the same horizontal row, two-column grid or vertical list for every section on the
 * page, and the whole column scrolls vertically.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class AdsPageFragment extends Fragment {

    static final int ROW = 0, GRID = 1, LIST = 2;

    /**
     * HashMap and ArrayList are used because the bundle takes a Serializable and a string
     * ArrayList.
     */
    static Fragment newInstance(HashMap<String, String> sections, ArrayList<String> names, String from, int layout) {
        Bundle args = new Bundle();
        args.putSerializable("sections", sections);
        args.putStringArrayList("names", names);
        args.putString("from", from);
        args.putInt("layout", layout);
        AdsPageFragment fragment = new AdsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        HashMap<String, String> sections = (HashMap<String, String>) args.getSerializable("sections");
        ArrayList<String> names = args.getStringArrayList("names");
        int layout = args.getInt("layout");
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // This is 8 dp in pixels, and the bottom gets ten times as much, for example 80 px at
        // density 1.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        page.setPadding(0, pad, 0, 10 * pad); // names 0 and last: the top and end space
        // The first and last names are skipped, so a list of 4 names gives sections 1 and 2, read
        // from key1 and key2; the name index and the key number always match.
        for (int i = 1; i < names.size() - 1; i++) {
            TextView name = new TextView(getContext());
            name.setText(names.get(i));
            name.setTextSize(18);
            name.setPadding(pad, pad, pad, 0);
            page.addView(name);
            RecyclerView list = new RecyclerView(getContext());
            // Any layout value other than ROW or GRID gives a vertical list, just as LIST does.
            list.setLayoutManager(layout == ROW ? new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
                    : layout == GRID ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
            // Each section gets its own list and adapter, and the referrer is passed on unchanged.
            list.setAdapter(new AdsListAdapter(getContext(), parseAds(sections.get("key" + i)), args.getString("from")));
            page.addView(list);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(page);
        return scroll;
    }

    private ArrayList<AdItem> parseAds(String section) {
        ArrayList<AdItem> items = new ArrayList<>();
        // One Random is used per parse, and it makes a separate pick from each palette for every
        // ad, for example one of 4 backgrounds and one of 3 text colors.
        Random rand = new Random();
        try {
            JSONArray ads = new JSONArray(section);
            for (int j = 0; j < ads.length(); j++) {
                JSONObject ad = ads.getJSONObject(j);
                // Each of the six fields must be present, because getString throws JSONException
                // when one is missing.
                items.add(new AdItem(ad.getString("app_name"), ad.getString("icon_url"), ad.getString("banner_url"),
                        ad.getString("pkg_name"), ad.getString("app_desc"), ad.getString("app_tag"),
                        AdConfig.backgroundColors[rand.nextInt(AdConfig.backgroundColors.length)],
                        AdConfig.textColors[rand.nextInt(AdConfig.textColors.length)],
                        AdConfig.accentColors[rand.nextInt(AdConfig.accentColors.length)],
                        AdConfig.buttonColors[rand.nextInt(AdConfig.buttonColors.length)]));
            }
        } catch (JSONException e) {
            // A bad entry ends the loop but keeps the ads parsed before it, so the section shows a
            // partial list; text that cannot be parsed at all gives an empty list.
            e.printStackTrace();
        }
        return items;
    }
}
