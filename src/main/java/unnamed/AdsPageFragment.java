package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.support.exitpage.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/** A category page: each section's ads under the section's name, laid out as a row, a grid or a list. */
public class AdsPageFragment extends Fragment {

    static final int ROW = 0, GRID = 1, LIST = 2;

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
        View page = inflater.inflate(R.layout.lib_exit_fragment_page, container, false);
        ViewGroup sectionsView = (ViewGroup) page.findViewById(R.id.page_sections);
        HashMap<String, String> sections = (HashMap<String, String>) getArguments().getSerializable("sections");
        ArrayList<String> names = getArguments().getStringArrayList("names");
        int layout = getArguments().getInt("layout");

        // names 0 and last are the top and end space: sectionsView's padding
        for (int i = 1; i < names.size() - 1; i++) {
            View section = inflater.inflate(R.layout.lib_exit_section, sectionsView, false);
            ((TextView) section.findViewById(R.id.section_name)).setText(names.get(i));
            RecyclerView list = (RecyclerView) section.findViewById(R.id.section_list);
            list.setLayoutManager(layout == ROW ? new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
                    : layout == GRID ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
            list.setAdapter(new AdsListAdapter(getContext(), parseAds(sections.get("key" + i)), getArguments().getString("from")));
            sectionsView.addView(section);
        }
        return page;
    }

    private ArrayList<AdItem> parseAds(String section) {
        ArrayList<AdItem> items = new ArrayList<>();
        Random rand = new Random();
        try {
            JSONArray ads = new JSONArray(section);
            for (int j = 0; j < ads.length(); j++) {
                JSONObject ad = ads.getJSONObject(j);
                items.add(new AdItem(ad.getString("app_name"), ad.getString("icon_url"), ad.getString("banner_url"),
                        ad.getString("pkg_name"), ad.getString("app_desc"), ad.getString("app_tag"),
                        AdConfig.backgroundColors[rand.nextInt(AdConfig.backgroundColors.length)],
                        AdConfig.textColors[rand.nextInt(AdConfig.textColors.length)],
                        AdConfig.accentColors[rand.nextInt(AdConfig.accentColors.length)],
                        AdConfig.buttonColors[rand.nextInt(AdConfig.buttonColors.length)]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }
}
