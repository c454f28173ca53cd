/*
 * Makes an AdsPageFragment whose sections are two-column grids, passing the sections, names and
 * referrer through unchanged.
 */
package unnamed;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SecondPageFactory {

    public static Fragment create(HashMap<String, String> sections, ArrayList<String> names, String from) {
        return AdsPageFragment.newInstance(sections, names, from, AdsPageFragment.GRID);
    }
}
