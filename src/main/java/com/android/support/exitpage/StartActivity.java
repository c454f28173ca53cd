/*
 * Shows promoted apps in category tabs, lets the user search them, and holds an exit panel whose
 * buttons return a result code to the caller. onCreate takes the ad JSON from AdsStore or, when
 * none is cached, fetches it with AdsFetchTask; a successful load ends in showAds, which builds
 * one fragment per category through addPage and keeps the JSON in AdConfig.adsJson. Typing in the
 * search view runs searchAds over that stored JSON and swaps the tabbed pager for a vertical list.
 * The back key closes search first and otherwise toggles the exit panel, whose buttons finish the
 * activity with RESULT_EXIT, RESULT_RATE or RESULT_GO_HOME.
 */
package com.android.support.exitpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.support.exitpage.materialsearchview.MaterialSearchView;
import com.android.support.exitpage.slidingtablayout.TabLayout;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdItem;
import unnamed.AdsListAdapter;
import unnamed.AdsPagerAdapter;
import unnamed.AdsStore;
import unnamed.CategoryTitle;
import unnamed.FirstPageFactory;
import unnamed.PageFactory;
import unnamed.SecondPageFactory;

public class StartActivity extends AppCompatActivity {

    /**
     * Result codes passed to setResult by the exit panel buttons, so the launching activity can
     * tell exit, rate and go-home apart; they differ from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static int RESULT_EXIT = 29999;
    public static int RESULT_RATE = 39999;
    public static int RESULT_GO_HOME = 49999;
    LinearLayout exitLayout;
    Toolbar toolbar;
    Typeface regularTypeface, boldTypeface;
    TextView loadingText;
    public ImageView startImage;
    public LinearLayout loadingLayout;
    ImageView loadingImage;
    private MaterialSearchView searchView;
    /**
     * Persists the fetched ad JSON; onCreate reads its first entry to skip the network, and
     * onAdsFetched writes each successful download.
     */
    AdsStore adsStore;

    RecyclerView searchRecyclerView;
    AdsListAdapter searchAdapter;

    /**
     * Parallel lists filled by addPage, one fragment and one tab title per category, in the same
     * order, and handed together to AdsPagerAdapter.
     */
    ArrayList<Fragment> pageFragments=new ArrayList<>();
    ArrayList<CategoryTitle> pageTitles=new ArrayList<>();

    /**
     * Splash images; onCreate picks one at random on each launch.
     */
    int[] startImageIds={R.drawable.lib_exit_start_1,R.drawable.lib_exit_start_2
    ,R.drawable.lib_exit_start_3,R.drawable.lib_exit_start_4,R.drawable.lib_exit_start_5};

    /**
     * Category names in the order showAds reads them; addPage looks up the title by the page
     * index, so a name must be appended before its page is added.
     */
    ArrayList<String> categoryNames=new ArrayList<>();

    private ViewPager viewPager;

    private TabLayout tabLayout;

    /**
     * Reports only whether the system has an active network; it does not check that the ad server
     * can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager mgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        return mgr.getActiveNetworkInfo() != null;
    }


    /**
     * Reads the Toolbar's private title TextView by reflection to give it the regular font and
     * grey colour; if the field is missing or inaccessible the exception is swallowed and the
     * method returns null.
     */
    private TextView styleToolbarTitle() {
        TextView tvTitle = null;
        try {
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            tvTitle = (TextView) f.get(toolbar);
            tvTitle.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(),"fonts/TitilliumWeb-Regular.ttf"));
            tvTitle.setTextColor(getResources().getColor(R.color.color_777777));
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return tvTitle;
    }

    /**
     * Builds the search result list: a "SearchCode" header whose description holds the match
     * count, the matching ads, a "RecomondedCode" marker, then every non-matching ad as a
     * recommendation.
     */
    public ArrayList<AdItem> searchAds(String key){

        ArrayList<AdItem> items = new ArrayList<>();
        ArrayList<AdItem> rawList = new ArrayList<>();
        ArrayList<AdItem> rawListForRecommended=new ArrayList<>();



        // Nothing is parsed when no ad JSON has been stored yet; the result then holds just the
        // two marker items.
        if (AdConfig.adsJson.toString().length() != 0) {

            try {

                Random rand = new Random();
                JSONObject jsonObject = new JSONObject(AdConfig.adsJson.toString());

                pageFragments = new ArrayList<>();
                pageTitles = new ArrayList<>();

                // Walks category, then section, then each ad in that section's array, the same
                // JSON shape showAds reads.
                for (int p = 0; p < jsonObject.length(); p++) {

                    JSONObject jsonObject2 = new JSONObject(jsonObject.get(jsonObject.names().getString(p)).toString());

                    for (int i = 0; i < jsonObject2.length(); i++) {


                        JSONArray jsonArray = jsonObject2.getJSONArray(jsonObject2.names().getString(i));


                        for (int j = 0; j < jsonArray.length(); j++) {


                            JSONObject jsonObject1 = new JSONObject(jsonArray.get(j).toString());


                            // Matching is a case-insensitive substring test on the app name or
                            // description; for example key "cam" matches "Camera Pro" and any
                            // description containing "camera".
                            if(jsonObject1.getString("app_name").toLowerCase().contains(key.toLowerCase())|| jsonObject1.getString("app_desc").toLowerCase().contains(key.toLowerCase())) {


                                rawList.add(new AdItem(
                                        jsonObject1.getString("app_name"),
                                        jsonObject1.getString("icon_url"),
                                        jsonObject1.getString("banner_url"),
                                        jsonObject1.getString("pkg_name"),
                                        jsonObject1.getString("app_desc"),
                                        jsonObject1.getString("app_tag"),
                                        "" + AdConfig.backgroundColors[rand.nextInt(AdConfig.backgroundColors.length)],
                                        "" + AdConfig.textColors[rand.nextInt(AdConfig.textColors.length)],
                                        "" + AdConfig.accentColors[rand.nextInt(AdConfig.accentColors.length)],
                                        "" + AdConfig.buttonColors[rand.nextInt(AdConfig.buttonColors.length)]
                                ));

                            }else {


                                rawListForRecommended.add(new AdItem(
                                        jsonObject1.getString("app_name"),
                                        jsonObject1.getString("icon_url"),
                                        jsonObject1.getString("banner_url"),
                                        jsonObject1.getString("pkg_name"),
                                        jsonObject1.getString("app_desc"),
                                        jsonObject1.getString("app_tag"),
                                        "" + AdConfig.backgroundColors[rand.nextInt(AdConfig.backgroundColors.length)],
                                        "" + AdConfig.textColors[rand.nextInt(AdConfig.textColors.length)],
                                        "" + AdConfig.accentColors[rand.nextInt(AdConfig.accentColors.length)],
                                        "" + AdConfig.buttonColors[rand.nextInt(AdConfig.buttonColors.length)]
                                ));

                            }




                        }

                    }

                }




            } catch (JSONException e) {
                // A malformed ad stops the scan; the items gathered before it are still returned.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Matches are deduplicated first so the count written into the header reflects unique
        // packages; an app listed in three categories counts once.
        ArrayList<AdItem> NewList=removeDuplicateAds(rawList);
        items.add(new AdItem("SearchCode","","","",""+NewList.size(),"","","","",""));
        for(int i=0;i<NewList.size();i++){

            items.add(NewList.get(i));

        }

        items.add(new AdItem("RecomondedCode","","","RecomondedCode","","","","","",""));

        for (int i=0;i<rawListForRecommended.size();i++){

            items.add(rawListForRecommended.get(i));
        }


        // The second pass runs over the whole list in order, so a recommended ad whose package
        // already appeared among the matches is dropped, keeping each app in only one place.
        return removeDuplicateAds(items);

    }

    /**
     * Keeps the first item for each package name and drops later ones, preserving order; for
     * packages a, b, a, c the result is a, b, c. The contains check is linear, so the pass is
     * quadratic in list size.
     */
    public ArrayList<AdItem> removeDuplicateAds(ArrayList<AdItem> rawAdItems) {

        ArrayList<AdItem> items = new ArrayList<>();

        ArrayList<String> list = new ArrayList<>();

        for (int i=0;i<rawAdItems.size();i++){

            if(!list.contains(rawAdItems.get(i).getPkgName())){

                list.add(""+rawAdItems.get(i).getPkgName());
                items.add(rawAdItems.get(i));

            }

        }

        return items;
    }


    /**
     * Chooses the fragment factory by page position: index 0 uses FirstPageFactory, index 1
     * SecondPageFactory, and any later index the generic PageFactory, each tagged with the "Start"
     * source string.
     */
    public void addPage(HashMap<String, String> sections, ArrayList<String> names, int typeNo) {


        if (typeNo == 0) {


            pageTitles.add(new CategoryTitle(categoryNames.get(typeNo)));
            pageFragments.add(FirstPageFactory.create(sections, names, "Start"));

        } else if (typeNo == 1) {


            pageTitles.add(new CategoryTitle(categoryNames.get(typeNo)));
            pageFragments.add(SecondPageFactory.create(sections, names, "Start"));


        } else {


            pageTitles.add(new CategoryTitle(categoryNames.get(typeNo)));
            pageFragments.add(PageFactory.create(sections, names, "Start"));

        }

    }


    /**
     * Downloads the ad JSON off the main thread; the result reaches onPostExecute on the UI
     * thread, where it is cached and displayed.
     */
    class AdsFetchTask extends AsyncTask<String, Void, String> {

        private AdsFetchTask() {
        }

        @Override
        protected String doInBackground(String... urls) {


            HttpURLConnection conn = null;
            BufferedReader rd = null;
            String data = "";

            try {

                HttpClient httpClient = new DefaultHttpClient();
                // The URL is the first execute argument; the request is a form-encoded POST
                // carrying this app's package name as pkg_id.
                HttpPost httpPost = new HttpPost(urls[0]);

                List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
                nameValuePair.add(new BasicNameValuePair("pkg_id", ""+getPackageName()));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));

                try {
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity entity = response.getEntity();
                    // Only a 200 response with a body counts as success; any other status returns
                    // null so onAdsFetched shows the exit panel instead of ads.
                    if (entity != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                        // The trimmed body is what gets cached and parsed, so leading or trailing
                        // whitespace never reaches the JSON parser.
                        data = EntityUtils.toString(entity).trim();
                    }
                    else
                    return null;

                } catch (ClientProtocolException e) {
                    e.printStackTrace();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }

            } catch (IOException exception) {
                    exception.printStackTrace();
                    return null;
            }
            finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    try {
                        if (rd != null) {
                            rd.close();
                        }

                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
            }

            return data;

        }

        /**
         * A null result hides the spinner and opens the exit panel. Otherwise the JSON is saved
         * before it is shown, so it is cached for the next launch even if showAds then fails to
         * parse it.
         */
        protected void onAdsFetched(String s) {
            super.onPostExecute(s);
            if (s == null) {
                loadingLayout.setVisibility(View.GONE);
                exitLayout.setVisibility(View.VISIBLE);
                return;
            }

            adsStore.saveAds(s);
            showAds(s);
        }

        @Override
        protected void onPostExecute(String s) {
            onAdsFetched(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows the loading layout while the request runs; both outcomes of onAdsFetched hide
            // it again.
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Parses the ad JSON into one page per top-level category and wires them into the pager and
     * tabs. Any JSON error is only logged, leaving the pager without a new adapter and
     * AdConfig.adsJson unchanged.
     */
    public void showAds(String string) {

        try {

            loadingLayout.setVisibility(View.GONE);

            Random rand = new Random();

            JSONObject jsonObject = new JSONObject(string);

            // Fresh lists each call, so pages from an earlier load are not repeated in the new
            // adapter.
            pageFragments = new ArrayList<>();
            pageTitles = new ArrayList<>();

            for (int p = 0; p < jsonObject.length(); p++) {

                // For each category, hashMap holds "key0" plus one "keyN" per section, and listKey
                // holds "top space", the section names, then "end space". With sections A and B:
                // listKey is [top space, A, B, end space] and the map is {key0: "", key1: A's
                // JSON, key2: B's JSON}; "end space" has no map entry.
                HashMap<String, String> hashMap = new HashMap<>();
                ArrayList<String> listKey = new ArrayList<>();
                JSONObject jsonObject2 = new JSONObject(jsonObject.get(jsonObject.names().getString(p)).toString());

                listKey.add("top space");
                Log.w("msg","name "+jsonObject.names().getString(p));

                categoryNames.add(""+jsonObject.names().getString(p));


                hashMap.put("key0", "");
                for (int i = 0; i < jsonObject2.length(); i++) {



                    if (i == 0) {

                        // Only the first section is read as an ad array, each ad given random
                        // colours; every section, this one included, is also stored in the map as
                        // its raw JSON text for the page fragment to parse.
                        JSONArray jsonArray = jsonObject2.getJSONArray(jsonObject2.names().getString(i));
                        ArrayList<AdItem> items = new ArrayList<>();


                        for (int j = 0; j < jsonArray.length(); j++) {


                            JSONObject jsonObject1 = new JSONObject(jsonArray.get(j).toString());

                            items.add(new AdItem(
                                    jsonObject1.getString("app_name"),
                                    jsonObject1.getString("icon_url"),
                                    jsonObject1.getString("banner_url"),
                                    jsonObject1.getString("pkg_name"),
                                    jsonObject1.getString("app_desc"),
                                    "",
                                    "" + AdConfig.backgroundColors[rand.nextInt(AdConfig.backgroundColors.length)],
                                    "" + AdConfig.textColors[rand.nextInt(AdConfig.textColors.length)],
                                    "" + AdConfig.accentColors[rand.nextInt(AdConfig.accentColors.length)],
                                    "" + AdConfig.buttonColors[rand.nextInt(AdConfig.buttonColors.length)]
                            ));

                        }

                        hashMap.put("key" + (i + 1), jsonObject2.get(jsonObject2.names().getString(i)).toString());


                    } else {

                        hashMap.put("key" + (i + 1), jsonObject2.get(jsonObject2.names().getString(i)).toString());

                    }

                    listKey.add(jsonObject2.names().getString(i));

                }

                listKey.add("end space");

                // p is the category's position in the JSON, so the first two categories get the
                // special page factories.
                addPage(hashMap, listKey, p);

            }

            AdsPagerAdapter adapter = new AdsPagerAdapter(getSupportFragmentManager(), pageFragments, pageTitles);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager, adapter);
            // Opens on the second tab rather than the first.
            viewPager.setCurrentItem(1);

            // Stored only after the pages are built, so searchAds searches only JSON that showAds
            // could parse.
            AdConfig.adsJson = string;

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Makes the view visible, then slides it up from one view-height below into place over 500 ms;
     * fillAfter keeps it at the end position.
     */
    public void slideUp(final View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0, 0, view.getHeight(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Starts a 500 ms slide down by the view's height, then hides the view at once without waiting
     * for the animation to finish.
     */
    public void slideDown(final View view) {

        TranslateAnimation animate = new TranslateAnimation(
                0, 0, 0, view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    /**
     * Binds the exit panel, hidden and raised above the pager, and wires its buttons; must run
     * after the typefaces are loaded since it applies them.
     */
    public void initExitViews() {
        exitLayout = findViewById(R.id.layout_exit);
        exitLayout.setVisibility(View.GONE);
        exitLayout.bringToFront();

        TextView title, subTitle;
        TextView goHome, rate, yes, no;


        title = findViewById(R.id.TextExitTitle);
        subTitle = findViewById(R.id.TextExitSUbTitle);

        goHome = findViewById(R.id.go_home);
        rate = findViewById(R.id.tv_rate);
        yes = findViewById(R.id.yes_exit);
        no = findViewById(R.id.no_exit);


        title.setTypeface(boldTypeface);

        subTitle.setTypeface(regularTypeface);
        goHome.setTypeface(regularTypeface);


        // Each finishing button sets an empty result Intent with its code before finish(), so the
        // caller's onActivityResult receives that code.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                setResult(RESULT_EXIT, intent);
                finish();


            }
        });
        // "No" only hides the panel and leaves the user on the ad screen.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideDown(exitLayout);
            }
        });

        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                setResult(RESULT_GO_HOME, intent);
                finish();

            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                setResult(RESULT_RATE, intent);
                finish();

            }
        });


    }

    /**
     * Request code 9999 is the speech recognizer's reply: the first recognized phrase is placed in
     * the search box without submitting it, which triggers onQueryTextChange and so the search.
     * Other results go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // result of the voice search request
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    searchView.setQuery(searchWrd, false);
                }
            }

            return;
        }



        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search; otherwise it toggles the exit panel, so the activity
        // never finishes from the back key alone.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {

            if(exitLayout.getVisibility() == View.VISIBLE) {
                slideDown(exitLayout);
            }else{
                slideUp(exitLayout);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lib_exit_activity_start);

        // Picks a splash index in 0..length-1: with five images, till is 4, nextInt(5) returns 0
        // to 4, and adding from 0 leaves it unchanged.
        Random r = new Random();
        int from = 0;
        int till = startImageIds.length-1;

        int resourceId = r.nextInt(till - from + 1) + from;

        startImage = findViewById(R.id.ivStart);
        startImage.setImageResource(startImageIds[resourceId]);

        // Fades the splash image from opaque to clear in 500 ms and back, forever, giving a
        // one-second blink.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        startImage.startAnimation(anim);

        // Tapping the blinking splash image closes the activity.
        startImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("hi","hi");
                finish();
                v.clearAnimation();
            }
        });

        adsStore = new AdsStore(this);

        // Starts crash reporting and analytics before the rest of the screen is set up.
        Fabric.with(this, new Crashlytics());
        Fabric.with(this, new Answers());

        toolbar = findViewById(R.id.toolbar);
        // use the toolbar as the action bar
        setSupportActionBar(toolbar);

        // Must follow setSupportActionBar so the reflected title view belongs to the toolbar in
        // use.
        styleToolbarTitle();
        getSupportActionBar().setTitle("Advertisement");

        loadingImage = findViewById(R.id.iv_loading);
        loadingLayout = findViewById(R.id.lay_loading);

        searchRecyclerView = findViewById(R.id.search_recycler_view);
        searchRecyclerView.setVisibility(View.GONE);

        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Regular.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/TitilliumWeb-Bold.ttf");


        loadingText=findViewById(R.id.tv_loading);
        loadingText.setTypeface(regularTypeface);


        loadingImage.setBackgroundResource(R.drawable.lib_exit_rocket);
        // The rocket drawable is a frame animation, so it is started by hand once set as the
        // background.
        AnimationDrawable frameAnimation = (AnimationDrawable) loadingImage.getBackground();
        frameAnimation.start();

        searchView = findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);

        searchView.setCursorDrawable(R.drawable.lib_exit_custom_cursor);
        searchView.setEllipsize(true);

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            // A non-empty query hides the pager and tabs and shows a fresh list from searchAds,
            // rebuilding the adapter and layout manager on each keystroke; clearing the text
            // restores the tabs. Returning false leaves default handling to the search view.
            @Override
            public boolean onQueryTextChange(String newText) {

                if(newText.length()!=0) {

                    viewPager.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.GONE);

                    searchRecyclerView.setVisibility(View.VISIBLE);

                    searchAdapter = new AdsListAdapter(StartActivity.this, searchAds(""+newText), "Start");
                    LinearLayoutManager layoutManager = new LinearLayoutManager(StartActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    searchRecyclerView.setLayoutManager(layoutManager);
                    searchRecyclerView.setAdapter(searchAdapter);

                }else{
                    viewPager.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                }
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        });




        // viewPager and tabLayout are assigned after the search listener is registered; the
        // listener reads them only when text changes, by which time they are set.
        viewPager = findViewById(R.id.viewPager);


        tabLayout = findViewById(R.id.tabLayout);

        // Runs before any ad load because both the no-network path and a failed fetch make
        // exitLayout visible.
        initExitViews();

        List<String> savedAds = adsStore.getAds();

        // Cached JSON is shown without refetching. An empty cached entry falls back to the
        // network, or the exit panel when offline; no cached entry at all with no network closes
        // the activity.
        if (savedAds.size() > 0) {

            String ads = savedAds.get(0) + "";

            if (ads.length() > 0) {
                showAds(ads);
            } else {
                if (isNetworkAvailable()) {


                    AdsFetchTask task=new AdsFetchTask();
                    task.execute("https://ads.example/www/serverdata/getadsdatanew.php");

                }else{
                    exitLayout.setVisibility(View.VISIBLE);
                }
            }


        } else {

            if (isNetworkAvailable()) {

                AdsFetchTask task=new AdsFetchTask();
                task.execute("https://ads.example/www/serverdata/getadsdatanew.php");

            } else {

                finish();

            }

        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lib_exit_menu_main, menu);

        // Attaches the search view to the toolbar's search action, so tapping that item opens it;
        // searchView is already bound in onCreate, which runs before the menu is created.
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);


        return true;
    }



}
