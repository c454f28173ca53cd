/*
 * Keeps one ads JSON string in private shared preferences and returns it as a list of at most one
 * entry. An empty list means nothing was ever saved, while a saved empty string still gives one
 * entry. saveAds writes asynchronously through apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class AdsStore {

    private final SharedPreferences preferences;

    public AdsStore(Context context) {
        preferences = context.getSharedPreferences("lib_exit_ads", Context.MODE_PRIVATE);
    }

    public void saveAds(String ads) {
        preferences.edit().putString("ads", ads).apply();
    }

    public List<String> getAds() {
        List<String> ads = new ArrayList<>();
        if (preferences.contains("ads")) {
            ads.add(preferences.getString("ads", ""));
        }
        return ads;
    }
}
