/*
 * Shows a two-column grid of greeting-card templates for a message passed in the launching intent,
 * with a button that opens a custom editor instead. onCreate builds the template image URLs and
 * three per-template maps (text placement, image placement, image count), records lock flags in
 * shared preferences, and hands all of it to cm_GreetingAdapter. A static bitmap LruCache, sized
 * to an eighth of the heap, is reached through two static helpers that do nothing until onCreate
 * has built it. The lifecycle callbacks forward resume, pause and destroy to the banner and
 * interstitial helpers, and onResume rebinds the grid.
 */
package com.evmerio.wifemessages.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.evmerio.wifemessages.Ads_BannerAndNativeBanner;
import com.evmerio.wifemessages.Ads_Interstitial;
import com.evmerio.wifemessages.MyApplication;
import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.RewardLockAds;
import com.evmerio.wifemessages.adapters.cm_GreetingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class cm_SelectGreetingActivity extends AppCompatActivity {
    /**
     * Static so the static helpers below can reach it. Each onCreate replaces it with a new empty
     * cache, so entries do not outlive the instance that built them.
     */
    private static LruCache<String, Bitmap> memoryCache;
    /**
     * Read in onBackPressed together with cm_DemoActivity.change_bg to choose how the activity
     * closes.
     */
    public static boolean gridclicked = false;
    /**
     * Holds 0-based template positions that may be locked. onCreate appends to it and nothing here
     * removes entries, so repeated values can build up. Only contains() reads it, so repeats do
     * not change any result.
     */
    public static ArrayList<Integer> Locks = new ArrayList<>();
    /**
     * Prefix for the per-template preference keys, so position 3 uses the key "greeting3".
     */
    public static String islocked = "greeting";
    /**
     * Screen size in pixels, filled in onCreate from the default display's metrics.
     */
    public static int width, height;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;
    /**
     * Static and cleared before every refill in onCreate, so a second onCreate does not double the
     * list.
     */
    public static ArrayList<String> GreetImgUrl = new ArrayList<>();
    public SharedPreferences.Editor editor;
    public static SharedPreferences sharedPreferences;
    RelativeLayout createButton;
    String msg, catname;
    public static RewardLockAds rewardedAd;
    /**
     * Keyed by 1-based template number, the same number used in the file name "template<i>.png".
     * List position 0 therefore matches key 1.
     */
    Map<Integer, String> textalign = new HashMap<>();
    Map<Integer, String> imgalign = new HashMap<>();
    Map<Integer, Integer> imgnumbers = new HashMap<>();

    int totalImgs = 0;

    RecyclerView gridView;
    cm_GreetingAdapter gridAdapter;
    DisplayMetrics displayMetrics;

    String imageFolder = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_activity_selectgreeting);
        // The completion callback is empty, and nothing in this class waits for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        // Kept for the lock-flag writes in the loop below.
        editor = sharedPreferences.edit();
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View actionbar_otherView = layoutInflater.inflate(R.layout.actionitem, null);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(actionbar_otherView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //ad reward show
        rewardedAd = new RewardLockAds();
        // Loading starts as soon as the screen opens. The instance is kept in a static field.
        rewardedAd.loadRewardedAd(this);

        // Heap limit in kilobytes. For example, a 256 MB limit gives 262144 KB and a cache of
        // 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {

            // Uses the same kilobyte unit as the capacity. A 1080x1920 ARGB_8888 bitmap is 8294400
            // bytes, so it counts as 8100 KB.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };

        TextView backText = actionbar_otherView.findViewById(R.id.textview1);
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/customfeature/lato.ttf");
        backText.setText(getResources().getString(R.string.persGreet));
        backText.setTypeface(myCustomFont);

        // Picks the title size from the screen size class: 30 for xlarge, 25 for large, 18 for
        // anything else. setTextSize(float) takes scaled pixels.
        if ((getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            backText.setTextSize(30);
        } else {
            if ((getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                backText.setTextSize(25);
            } else {
                backText.setTextSize(18);
            }
        }

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // The launching intent must carry extras, or the next line throws. A missing "msg" or
        // "category" key just yields null.
        Bundle b = getIntent().getExtras();
        msg = b.getString("msg");
        catname = b.getString("category");


        // Must equal the number of keys in each of the three maps below (1 to 53) and decides how
        // many URLs are built.
        totalImgs = 53;
        imageFolder = "personalize_greetings";

        GreetImgUrl.clear();
        textalign.clear();
        imgalign.clear();
        imgnumbers.clear();

        // For i = 1 the URL ends in "template1.png" and is stored at list position 0.
        for (int i = 1; i <=totalImgs; i++){
            GreetImgUrl.add("https://images.example/custom_messages/" + imageFolder + "/template" + i + ".png");
        }

        //text alignment

        textalign.put(1, "center");
        textalign.put(2, "center");
        textalign.put(3, "bottom");
        textalign.put(4, "center");
        textalign.put(5, "bottom");
        textalign.put(6, "bottom");
        textalign.put(7, "center");
        textalign.put(8, "center");
        textalign.put(9, "center");
        textalign.put(10,"top");
        textalign.put(11,"top");
        textalign.put(12, "center");
        textalign.put(13, "bottom");
        textalign.put(14, "bottom");
        textalign.put(15,"bottom");
        textalign.put(16,"bottom");
        textalign.put(17,"bottom");
        textalign.put(18,"bottom");
        textalign.put(19,"bottom");
        textalign.put(20,"bottom");
        textalign.put(21, "bottom");
        textalign.put(22, "bottom");
        textalign.put(23, "bottom");
        textalign.put(24,"bottom");
        textalign.put(25,"bottom");
        textalign.put(26,"bottom");
        textalign.put(27,"top");
        textalign.put(28,"bottom");
        textalign.put(29,"bottom");
        textalign.put(30,"bottom");
        textalign.put(31,"bottom");
        textalign.put(32,"bottom");
        textalign.put(33,"bottom");
        textalign.put(34,"bottom");
        textalign.put(35,"bottom");
        textalign.put(36, "center");
        textalign.put(37, "center");
        textalign.put(38, "center");
        textalign.put(39,"bottom");
        textalign.put(40,"bottom");
        textalign.put(41,"bottom");
        textalign.put(42,"bottom");
        textalign.put(43, "center");
        textalign.put(44,"bottom");
        textalign.put(45,"bottom");
        textalign.put(46,"bottom");
        textalign.put(47,"bottom");
        textalign.put(48,"bottom");
        textalign.put(49, "center");
        textalign.put(50,"bottom");
        textalign.put(51, "center");
        textalign.put(52, "center");
        textalign.put(53, "top");

        /////////////// image alignmnet
        imgalign.put(1, "top");
        imgalign.put(2, "top");
        imgalign.put(3, "top");
        imgalign.put(4, "null");
        imgalign.put(5, "top");
        imgalign.put(6, "top");
        imgalign.put(7, "null");
        imgalign.put(8, "null");
        imgalign.put(9, "null");
        imgalign.put(10,"null");
        imgalign.put(11,"null");
        imgalign.put(12, "top");
        imgalign.put(13, "top");
        imgalign.put(14, "top");
        imgalign.put(15,"top");
        imgalign.put(16,"top");
        imgalign.put(17,"top");
        imgalign.put(18,"top");
        imgalign.put(19,"top");
        imgalign.put(20,"top");
        imgalign.put(21, "top");
        imgalign.put(22, "top");
        imgalign.put(23, "top");
        imgalign.put(24,"top");
        imgalign.put(25,"center");
        imgalign.put(26,"center");
        imgalign.put(27,"center");
        imgalign.put(28,"center");
        imgalign.put(29,"top");
        imgalign.put(30,"top");
        imgalign.put(31,"center");
        imgalign.put(32, "center");
        imgalign.put(33, "top");
        imgalign.put(34,"top");
        imgalign.put(35,"top");
        imgalign.put(36, "null");
        imgalign.put(37, "null");
        imgalign.put(38, "null");
        imgalign.put(39, "top");
        imgalign.put(40, "top");
        imgalign.put(41,"top");
        imgalign.put(42,"top");
        imgalign.put(43, "bottom");
        imgalign.put(44, "top");
        imgalign.put(45, "bottom");
        imgalign.put(46, "top");
        imgalign.put(47, "top");
        imgalign.put(48, "top");
        imgalign.put(49, "bottom");
        imgalign.put(50, "top");
        imgalign.put(51, "null");
        imgalign.put(52, "null");
        imgalign.put(53, "null");

        /////////////// image numbers
        imgnumbers.put(1, 1);
        imgnumbers.put(2, 1);
        imgnumbers.put(3, 1);
        imgnumbers.put(4,0);
        imgnumbers.put(5, 1);
        imgnumbers.put(6, 1);
        imgnumbers.put(7, 0);
        imgnumbers.put(8,0);
        imgnumbers.put(9,0);
        imgnumbers.put(10,0);
        imgnumbers.put(11,0);
        imgnumbers.put(12, 1);
        imgnumbers.put(13, 1);
        imgnumbers.put(14, 2);
        imgnumbers.put(15, 1);
        imgnumbers.put(16, 1);
        imgnumbers.put(17, 1);
        imgnumbers.put(18, 1);
        imgnumbers.put(19, 1);
        imgnumbers.put(20, 1);
        imgnumbers.put(21, 1);
        imgnumbers.put(22, 1);
        imgnumbers.put(23, 1);
        imgnumbers.put(24, 2);
        imgnumbers.put(25, 1);
        imgnumbers.put(26, 1);
        imgnumbers.put(27,1);
        imgnumbers.put(28,1);
        imgnumbers.put(29,1);
        imgnumbers.put(30, 1);
        imgnumbers.put(31, 2);
        imgnumbers.put(32, 1);
        imgnumbers.put(33, 1);
        imgnumbers.put(34, 1);
        imgnumbers.put(35, 1);
        imgnumbers.put(36, 0);
        imgnumbers.put(37, 0);
        imgnumbers.put(38, 0);
        imgnumbers.put(39, 1);
        imgnumbers.put(40, 1);
        imgnumbers.put(41,1);
        imgnumbers.put(42,1);
        imgnumbers.put(43,0);
        imgnumbers.put(44, 1);
        imgnumbers.put(45, 1);
        imgnumbers.put(46, 1);
        imgnumbers.put(47, 1);
        imgnumbers.put(48, 1);
        imgnumbers.put(49,1);
        imgnumbers.put(50, 1);
        imgnumbers.put(51, 0);
        imgnumbers.put(52, 0);
        imgnumbers.put(53, 0);

        createButton = findViewById(R.id.createNew);
        // Opens the custom editor directly, bypassing the grid.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event label includes the category from the intent, e.g. "Customized_Greetings_"
                // + catname.
                MyApplication.eventAnalytics.trackEvent("Option_Buttons", "category", "Customized_Greetings_" + catname, false, false);
                // Only the message is forwarded; the category is not passed to the editor.
                Intent intent = new Intent(cm_SelectGreetingActivity.this, cm_CustomActivity.class);
                Bundle b = new Bundle();
                b.putString("msg", msg);
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        Log.e("****msg", ",,,," + msg);

        // These are 0-based list positions, compared against the loop index below rather than
        // against the 1-based map keys.
        Locks.add(3);
        Locks.add(4);
        Locks.add(7);
        Locks.add(8);
        Locks.add(10);
        Locks.add(13);
        Locks.add(16);
        Locks.add(20);
        Locks.add(24);
        Locks.add(27);
        Locks.add(28);
        Locks.add(35);
        Locks.add(36);
        Locks.add(38);

        // Positions in Locks keep whatever flag is stored; when none is stored, getBoolean
        // defaults to true and the commit writes nothing new. Every other position is forced to
        // false. For example, position 5 gets "greeting5" = false, while position 3 with no stored
        // value stays absent and still reads as locked.
        for (int i = 0; i < GreetImgUrl.size(); i++) {
            if (Locks.contains(i)) {
                if (sharedPreferences.getBoolean(islocked + i, true)) {
                    Log.e("cake value", i + "");
                    editor.commit();
                }

            } else {
                editor.putBoolean(islocked + i, false);
                editor.commit();
            }
        }
        // Two cards per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // The adapter receives the same list and map objects, not copies made here.
        gridAdapter = new cm_GreetingAdapter(this, GreetImgUrl, textalign, imgalign, imgnumbers, msg, catname);
        gridView = findViewById(R.id.greetingCards);
        gridView.setLayoutManager(mLayoutManager);
        gridView.setAdapter(gridAdapter);
        RelativeLayout relativeLayout = findViewById(R.id.adslayoutq);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // Fills the ad container and placeholder declared in the layout with the native and banner
        // ads.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this,relativeLayout,frameLayout);

    }

    /**
     * Stores the bitmap only when the key is not already cached, so an existing entry is never
     * replaced. If the cache has not been built yet, the call is ignored.
     */
    public static void addBitmapToMemoryCache(String key, Bitmap bitmap) {

        // check if the entry in previously cached

        if (getBitmapFromMemCache(key) == null) {
            // add it to the cache
            try {
                if (memoryCache != null) memoryCache.put(key, bitmap);
            } catch (IllegalStateException e) {
                // An IllegalStateException from the cache is logged and the bitmap is simply not
                // cached.
                Log.e("Tag", e.getMessage());
            }
        }

    }

    /**
     * Returns null both when the key is absent and when onCreate has not yet created the cache.
     */
    public static Bitmap getBitmapFromMemCache(String key) {
        if (memoryCache != null) return memoryCache.get(key);
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle navigation_bar item clicks here.
        int id = item.getItemId();

        // Sends the toolbar up arrow through onBackPressed, so it shows the same interstitial as
        // the back key.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the interstitial and banner helpers before the grid is rebound.
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        if (ads_bannerAndNativeBanner != null){
            ads_bannerAndNativeBanner.adsOnResume();
        }

        // Rebinds every card each time the screen returns to the foreground. gridAdapter is set in
        // onCreate, which runs before the first onResume.
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // Pauses the ads before calling the superclass.
        if (ads_bannerAndNativeBanner != null){
            ads_bannerAndNativeBanner.adsOnPause();
        }
        Ads_Interstitial.INSTANCE.adsOnPause(this);

        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (ads_bannerAndNativeBanner != null){
            // Releases the banner and native ads before the activity is destroyed.
            ads_bannerAndNativeBanner.adsOnDestroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Asks for the interstitial on every back action, before choosing how to close.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        // When no grid item was clicked and cm_DemoActivity.change_bg is set, finishes without the
        // default back handling. Otherwise it runs the default back handling and then calls
        // finish.
        if (!gridclicked && cm_DemoActivity.change_bg) {
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

}
