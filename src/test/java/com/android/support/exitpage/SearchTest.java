/*
 * Checks searching on StartActivity with the saved sample ads. Setup opens the search through the
 * toolbar action, and typing goes through setQuery without submit, so only the text-change path
 * runs. Results are read from the search list as texts: a count header, each match once, then a
 * Recommended header followed by ads.
 */
package com.android.support.exitpage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.support.exitpage.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    StartActivity activity;

    @Before
    public void start() throws Exception {
        activity = Screens.start(Screens.sampleAds());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
    }

    void type(String text) {
        ((MaterialSearchView) activity.findViewById(R.id.search_view)).setQuery(text, false);
    }

    int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    List<String> results() {
        return Screens.texts(activity.findViewById(R.id.search_recycler_view));
    }

    // "Quick Note" stands in two sections; "Piano Steps" matches by its description
    @Test
    public void listsEachMatchByNameOrDescriptionOnceThenTheRecommendedAds() {
        assertEquals(View.VISIBLE, shown(R.id.search_view));
        type("NOTE");
        // Upper-case NOTE still matches, so matching ignores case, and the pager is hidden while
        // results show.
        assertEquals(View.GONE, shown(R.id.viewPager));
        assertEquals(Arrays.asList("2 found", "Quick Note", "Notes", "Notes in one tap", "Install", "Piano Steps",
                "Education", "Learn to read notes", "Install", "Recommended", "Block Drop"), results().subList(0, 11));
        // The count is 10 + 3 * 4 = 22: ten texts up to and including the Recommended header, then
        // three recommended ads of four texts each.
        assertEquals(10 + 3 * 4, results().size());
    }

    @Test
    public void emptyTextBringsThePagerBackAndBackClosesTheSearch() {
        type("note");
        // Empty text brings back the pager and hides the results list.
        type("");
        assertEquals(View.VISIBLE, shown(R.id.viewPager));
        assertEquals(View.GONE, shown(R.id.search_recycler_view));
        type("note");
        // While the search is open, back closes it instead of showing the exit panel.
        activity.onBackPressed();
        assertEquals(View.GONE, shown(R.id.search_view));
        assertEquals(View.VISIBLE, shown(R.id.viewPager));
        assertEquals(View.GONE, shown(R.id.layout_exit));
    }

    @Test
    public void aVoiceAnswerBecomesTheQuery() {
        // 9999 is the request code the voice button uses, so this answer is taken as the search
        // text.
        activity.onActivityResult(9999, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("radio"))));
        assertEquals(Arrays.asList("1 found", "Radio Now"), results().subList(0, 2));
    }
}
