/*
 * Shared test helpers: read the sample ads, start StartActivity with or without saved ads, wait
 * for asynchronous work, bind RecyclerView rows by hand, and collect the visible texts of a view
 * tree.
 */
package com.android.support.exitpage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdsStore;

class Screens {

    static String sampleAds() throws Exception {
        // The ads system property overrides the default path, which is relative to the working
        // directory.
        return Files.readString(Paths.get(System.getProperty("ads", "stubs/ads.json")));
    }

    static StartActivity start(String savedAds) {
        // null saves nothing, so the activity starts with whatever the preferences already hold.
        // Any other string, even an empty one, is saved first.
        if (savedAds != null) {
            new AdsStore(RuntimeEnvironment.getApplication()).saveAds(savedAds);
        }
        // setup takes the activity through creation until it is visible.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of 50 ms, about 10 seconds, and then returns without error;
        // callers assert afterwards, so a timeout shows up as a failed assertion.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling the main looper runs callbacks posted to the UI thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a fresh holder for the row's view type on each call, whatever the list has on
        // screen.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // TextViews that are not visible add nothing. Buttons are TextViews, so their labels count
        // too.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof RecyclerView) {
            // This branch comes before the ViewGroup one because a RecyclerView is a ViewGroup.
            // Rows are bound through the adapter instead of walked as children, so every row
            // counts, and the list's own visibility is not checked.
            for (int i = 0; i < ((RecyclerView) view).getAdapter().getItemCount(); i++) {
                texts.addAll(texts(bind((RecyclerView) view, i).itemView));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
