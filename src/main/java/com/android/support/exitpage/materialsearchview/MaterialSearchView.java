/*
 * Builds a search bar in code: a single-line text field and a voice button sit in a white
 * horizontal row, which stays hidden until the menu item given to setMenuItem is tapped. Every
 * edit to the text is passed to the query listener, and setQuery can also report a submit. The
 * voice button starts a speech recognizer, and its answer goes back to the hosting activity's
 * result handler under request code 9999. Opening through the menu item and closeSearch both call
 * the search-view listener, so both listeners must be set before the user can type, tap the item
 * or close the search.
 */
package com.android.support.exitpage.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class MaterialSearchView extends FrameLayout {

    private final EditText searchSrcTextView;
    private final Button voiceButton;
    private OnQueryTextListener onQueryChangeListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchSrcTextView = new EditText(context);
        searchSrcTextView.setHint("Search");
        searchSrcTextView.setSingleLine();
        voiceButton = new Button(context);
        voiceButton.setText("Voice");
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.WHITE);
        // A width of 0 with weight 1 gives the text field all of the row's width that the voice
        // button does not take.
        bar.addView(searchSrcTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(voiceButton);
        addView(bar);
        // The view starts hidden, and isSearchOpen reads this visibility, so it returns false
        // until the menu item opens the bar.
        setVisibility(GONE);

        searchSrcTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, including the setText calls in setQuery and
                // closeSearch, so clearing the text on close reports an empty query to the
                // listener.
                onQueryChangeListener.onQueryTextChange(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The cast needs the view to live in an Activity context. The recognizer's answer arrives
        // in that activity's onActivityResult under request code 9999, not in this view.
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), 9999);
            }
        });
    }

    public void setVoiceSearch(boolean voiceSearch) {
        voiceButton.setVisibility(voiceSearch ? VISIBLE : GONE);
    }

    public void setCursorDrawable(int drawable) {
        // setTextCursorDrawable exists only from API 29 (Q), so on older devices the call is
        // skipped and the default cursor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchSrcTextView.setTextCursorDrawable(drawable);
        }
    }

    public void setEllipsize(boolean ellipsize) {
        // Passing null turns truncation off.
        searchSrcTextView.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryChangeListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                setVisibility(VISIBLE);
                searchSrcTextView.requestFocus();
                searchViewListener.onSearchViewShown();
                return true;
            }
        });
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }

    public void setQuery(CharSequence query, boolean submit) {
        searchSrcTextView.setText(query);
        if (submit) {
            // With submit false, only the text-change callback runs; the tests type this way.
            onQueryChangeListener.onQueryTextSubmit(query.toString());
        }
    }

    public void closeSearch() {
        // The text is cleared first, so the change listener sees an empty query before the view
        // hides and the close callback runs.
        searchSrcTextView.setText(null);
        setVisibility(GONE);
        searchViewListener.onSearchViewClosed();
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();
    }
}
