/*
 * Drives the app's main screen: a two-column category grid built from database titles plus a few
 * fixed extra entries, banner and native ads, and a more-apps popup fed by a remote list. onCreate
 * reads preferences, prepares the bundled databases, splices extra titles into the title and id
 * lists and binds them through the Category adapter. onResume makes sure the grid has one map row
 * and starts polling a MoreappsData parser every 200 ms. Once the parser reports data, its lists
 * are copied into static fields, the cached banner and icon files are checked, and a
 * non-cancelable dialog may show one randomly chosen app whose link gains a referrer on click.
 * Stop, destroy, back and the favorites menu all close the parser and clear the display flags,
 * while the static euConsent and Req_Admob methods choose personalized or non-personalized ad
 * requests from stored consent flags.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.moreappslibrary.MoreappsData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity {


    /**
     * Opened in onCreate; the static consent methods and onStop read and write through them, so
     * onCreate must have run before euConsent or Req_Admob is called.
     */
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    public SharedPreferences.Editor editorRemoteConfig;
    public SharedPreferences sharedPreferencesRemoteConfig;
    public static Date date;
    /**
     * Loaded from the "lockcounter2" key in onCreate and written back under the same key in
     * onStop.
     */
    public static int lockCounter2;
    public static Typeface face1, face2, face3;
    public static InterstitialAd interstitial, interstitial2;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    public static AdView adView;
    public static int interstitialTimer;
    public static int pos;
    /**
     * Grid rows: one placeholder string per title, plus at most one empty HashMap added by
     * addMoreAppToCategory, kept the same length as pg_title and pg_id.
     */
    public static List<Object> mRecyclerViewItems;
    /**
     * showIconAds turns true only when the polling runnable finds the parser ready, and every
     * close path sets it back to false; onResume uses it to choose between rerunning the checks
     * and restarting the poll.
     */
    public static boolean startbool, stopbool, showbool, showIconAds;
    /**
     * Cleared on stop, destroy, back and favorites; DisplayPopupAds sets it after building its
     * shuffled order.
     */
    public static Boolean s_popupads;
    public static MoreappsData parser;
    static Category adapter1;
    public static final int CONTENT_TYPE = 0;
    /**
     * 111 is the request code matched in onRequestPermissionsResult.
     */
    public static  final int AD_TYPE = 1, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 111;
    private static int[] MORE_APPS;
    public static String gridtitle = "";
    /**
     * Parallel by index: each id belongs to the title at the same position, and every insertion in
     * this class is mirrored in both lists.
     */
    public static ArrayList<String> pg_title;
    public static ArrayList<String> pg_id;
    /**
     * Static references to the current activity, used by the static popup code to open files,
     * build dialogs and start intents; each onCreate replaces them.
     */
    static Context context;
    static Activity activity;
    /**
     * exitbool is set by onBackPressed and never reset in this class, so after a back press no
     * later onResume in the same process restarts the more-apps poll.
     */
    public static Boolean exitbool = false, check_paused=false;
    public static Handler handler = new Handler();
    public static Boolean unlocked=false, unlocked2=false;
    public static boolean isFirst=true, isFirst2=true;
    public static String newkey="lockkey";

    static AdRequest adRequest;
    static ConsentInformation consentInformation;

    Button button;

    static AdLoader adLoader;

    DataBaseHelper basehelper;
    GifDataBaseHelper gifbaseHelper;

    ImageView iv;
    /**
     * Holds the indices 0 to app_name.size()-1, rebuilt whenever app_name is reloaded and
     * reshuffled by MoreAppsDisplayMethod.
     */
    static ArrayList<Integer> moreapps;
    String msg2;
    ArrayList<String> image = new ArrayList<>();

    Button ratebtn, nobtn, yesbtn;
    TextView cattext, exittext;
    FrameLayout valentineLayout;

    String appname = "Love Messages For Wife";
    static int width, height;
    private int[] pg_title_extra = {
                                    R.string.gifstext, R.string.photocollage,
                                    R.string.bestmessages, R.string.namecake,
                                    R.string.namepoem, R.string.sticker};

    RelativeLayout gridparent;
    RecyclerView recyclerview;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Remote address handed to the parser in startRunnableMoreapps.
     */
    private final String URL = MyApplication.icon_URL_Popup;

    /**
     * Posts the polling runnable; stopRunnableMoreapps removes its pending callbacks.
     */
    private static final Handler mHandler = new Handler();
    /**
     * True while a poll is active; it keeps startRunnableMoreapps from creating a second parser or
     * a second poll.
     */
    private static boolean startboolMoreapps = false;
    /**
     * Parallel lists copied from the parser in MoreAppsMethod; one index selects the same app in
     * each, which is how ran is used in DisplayPopupAds.
     */
    private static ArrayList<String> app_name = new ArrayList<>();
    private static ArrayList<String> icon_name = new ArrayList<>();
    private static ArrayList<String> btn_text = new ArrayList<>();
    private static ArrayList<String> bigbanner1_name = new ArrayList<>();
    private static ArrayList<String> app_link = new ArrayList<>();
    private static ArrayList<String> campaign_name = new ArrayList<>();
    private static ArrayList<String> short_dec = new ArrayList<>();
    private static ArrayList<String> long_dec = new ArrayList<>();
    private static ArrayList<String> install_btncolor = new ArrayList<>();
    private static ArrayList<String> install_textcolor = new ArrayList<>();


    /**
     * Inserted as utm_source and utm_medium into the referrer built on an install click.
     */
    public static String source = "Wife_Messages";
    public static String mediumicon = "Moreapps_PopupBanner";
    /**
     * Position in r for the next popup; it wraps to 0 after the last index.
     */
    public static int cnt = 0;
    static  ArrayList<Integer> r = new ArrayList<>();
    static int ran = 0;
    /**
     * True from the moment a popup is built until one of its buttons dismisses it; while true,
     * DisplayPopupAds returns before building another.
     */
    static boolean isDialogOpened = false;
    static int showcnt = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);





        // activity has to be set before insertAdsInMenuItems runs, since that method and
        // loadCategoryMenu check activity.isFinishing().
        activity = this;

        showIconAds = false;
        s_popupads = false;
        // The three typefaces are static and shared with the popup dialog, which uses face2.
        face1 = Typeface.createFromAsset(getAssets(), "fonts/CormorantGaramond-Bold.ttf");
        face2 = Typeface.createFromAsset(getAssets(), "fonts/CormorantGaramond-Regular.ttf");
        face3 = Typeface.createFromAsset(getAssets(), "fonts/Courgette-Regular.ttf");
        context = this;
        getSupportActionBar().setTitle("");
        LayoutInflater inflator = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.action_bar_title, null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        TextView textTitle = v.findViewById(R.id.action_bar_title);
        textTitle.setText(getResources().getString(R.string.appname));
        textTitle.setTypeface(face1);

        // Title size in sp by screen size class: 32 for xlarge, 30 for large, and 20 for
        // everything else, including small and normal.
        if ((getApplicationContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            textTitle.setTextSize(32);
        } else if ((getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE) {
            textTitle.setTextSize(30);
        } else {
            textTitle.setTextSize(20);
        }

        pg_title = new ArrayList<String>();
        pg_id = new ArrayList<String>();
        mRecyclerViewItems = new ArrayList<>();

        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        //Remote Config
        sharedPreferencesRemoteConfig = getSharedPreferences("ABtesting", MODE_PRIVATE);
        editorRemoteConfig = sharedPreferencesRemoteConfig.edit();

        valentineLayout = findViewById(R.id.valentineLayout);

        // The panel shows only when the A/B preferences store true under "valentine"; a missing
        // key hides it.
        if(sharedPreferencesRemoteConfig.getBoolean("valentine", false)){

            valentineLayout.setVisibility(View.VISIBLE);

        } else {

            valentineLayout.setVisibility(View.GONE);
        }


        lockCounter2 = sharedPreferences.getInt("lockcounter2", 0);

        // Parse failures are swallowed, so date then keeps whatever it already held, which can be
        // null in a fresh process.
        SimpleDateFormat format = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
        try {
            date = format.parse(sharedPreferences.getString("date", "" + Calendar.getInstance().getTime()));
        } catch (ParseException e) {
        }






        mRecyclerViewItems.clear();
        MORE_APPS = new int[]{};
        basehelper = new DataBaseHelper(getApplicationContext());
        gifbaseHelper = new GifDataBaseHelper(getApplicationContext());
        // createDataBase failures are only logged; the title and id queries below still run.
        try {
            basehelper.createDataBase();
            gifbaseHelper.createDataBase();

        } catch (IOException e) {
            e.printStackTrace();
        }


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        pg_title = basehelper.getPg_Title();
        pg_id = basehelper.getPg_Id();

        // The extra titles go in at fixed indices, and each insert shifts the later entries, so
        // the indices count earlier inserts: "Photo Collage" lands at 11 with "Love Gifs" already
        // at 8. add(index) throws when the index exceeds the size, so the database must return at
        // least 12 titles and 12 ids, because 12 plus 3 earlier inserts reaches 15.
        pg_title.add(8, "Love Gifs");
        pg_id.add(8, "0");

        pg_title.add(11, "Photo Collage");
        pg_id.add(11, "0");

        pg_title.add(13, "Name On Birthday Cake");
        pg_id.add(13, "0");

        pg_title.add(15,"Love Name Poem");
        pg_id.add(15,"0");

        // Appended after the last database title, so it ends up as the final grid entry.
        pg_title.add("PIP Collage");
        pg_id.add("0");

        Log.e("Titles", String.valueOf(pg_title));
        Button beginBtn = findViewById(R.id.beginBtn);

        beginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(MainActivity.this, ValentineActivity.class);

                startActivity(in);
            }
        });

        gridparent = findViewById(R.id.gridparent);
        recyclerview = findViewById(R.id.gridview);
        moreapps = new ArrayList<>();
        moreapps.clear();
        // app_name is static, so it is empty in a fresh process and still holds the last parsed
        // list if the activity is recreated; moreapps mirrors its indices.
        for (int i = 0; i < app_name.size(); i++) {
            moreapps.add(i);
        }

        // Must run before the layout manager is attached: loadCategoryMenu assigns adapter1, which
        // the span lookup below calls.
        insertAdsInMenuItems();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // AD_TYPE rows fill both columns of the two-column grid. Every other row
                // takes one column.
                return (adapter1.getItemViewType(position) == AD_TYPE) ? 2 : 1;
            }
        });
        recyclerview.setLayoutManager(gridLayoutManager);

        // Initialization runs asynchronously; the callback only logs each mediation adapter's
        // description and latency.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });

        RelativeLayout adsLayout = findViewById(R.id.adslayoutq);
        FrameLayout bannerLayout = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // The helper receives both containers; its pause, resume and destroy calls are forwarded
        // from the lifecycle methods below.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, bannerLayout);


    }

    /**
     * Rebuilds the grid rows from scratch with one placeholder per current title, then hands off
     * to loadCategoryMenu. With 17 titles the rows run from "ListView Item ***5***#0" to "...#16".
     * It does nothing if the activity is finishing.
     */
    private void insertAdsInMenuItems() {
        if (activity.isFinishing()) {
            return;
        }
        if (mRecyclerViewItems.size() > 0) {
            mRecyclerViewItems.clear();
        }

        for (int s = 0; s < pg_title.size(); s++) {
            mRecyclerViewItems.add(s, "ListView Item ***5***#" + s);

        }
        MORE_APPS = new int[1];
        MORE_APPS[0] = 6;

        Log.e("AAAAAAA", "recycler size " + mRecyclerViewItems.size());
        Log.e("MORE_APPS length", "" + MORE_APPS.length);
        for (int m = 0; m < MORE_APPS.length; m++) {
            Log.e("MORE_APPS Position", "" + MORE_APPS[m]);
        }

        Log.e("Display", " *************************No Native No More Apps*************************");

        loadCategoryMenu();
    }

    /**
     * Refills the rows only when they are empty, so a call right after insertAdsInMenuItems keeps
     * that list. It then builds a new Category adapter over the id, title and row lists and
     * attaches it to the grid.
     */
    public void loadCategoryMenu() {
        if (activity.isFinishing()) {
            return;
        }
        if (mRecyclerViewItems.size() == 0) {
            for (int s = 0; s < pg_title.size(); s++) {
                mRecyclerViewItems.add(s, "ListView Item ***5***#" + s);

            }

        }

        Log.e("Display", " *************************only load menu*************************");
        adapter1 = new Category(this, getApplicationContext(), pg_id, pg_title, mRecyclerViewItems);
        recyclerview.setAdapter(adapter1);
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is matched; any other code leaves the switch without
        // action.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }

        }
    }

    /**
     * Runs on every start: the Flurry agent is built with the stored key and a session is opened,
     * which onStop ends.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Reset to 30000 each time the activity becomes visible.
        interstitialTimer = 30000;


        new FlurryAgent.Builder().build(MainActivity.this, MyApplication.Flurry_APIKEY);
        FlurryAgent.onStartSession(this);
        FlurryAgent.logEvent("Wife messages app launched");
    }

    /**
     * The ad helpers resume first, then one map row is ensured in the grid. If an earlier poll
     * already found data, the popup and icon checks run again directly. Otherwise a new parser and
     * poll start, unless the user has backed out. Finally adapter1 is attached to the grid again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        ads_bannerAndNativeBanner.adsOnResume();

        addMoreAppToCategory();
        if (showIconAds) {
            DisplayPopupAds();
        }
        Log.e("RESUME", "RESUME");
        if (showIconAds) {
            Log.e("RESUME", "MoreAppsDisplayMethod");
            MoreAppsDisplayMethod(context);
        } else if (!exitbool) {
            startRunnableMoreapps();
        }

        recyclerview.setAdapter(adapter1);
    }



    @Override
    public void onPause() {

        // Both ad helpers pause before super.onPause.
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        ads_bannerAndNativeBanner.adsOnPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {

        ads_bannerAndNativeBanner.adsOnDestroy();

        s_popupads = false;
        // Stops the static poll so it no longer runs for this instance.
        closeParser();
        showIconAds = false;

        super.onDestroy();
    }

    @Override
    protected void onStop() {

        // Tears down everything onResume started, so the next onResume begins with a new parser
        // and poll.
        s_popupads = false;
        closeParser();
        showIconAds = false;

        // commit writes synchronously, so the counter is stored before the activity stops;
        // onCreate reads it back.
        editor.putInt("lockcounter2", lockCounter2);

        editor.commit();
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favorite, menu);
        // The settings item is forced visible whatever the menu resource declares.
        menu.findItem(R.id.settingsmenu).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.favmenu:
                // Leaving for favorites stops the poll and clears the popup flags, as onStop does.
                s_popupads = false;
                closeParser();
                showIconAds = false;
                Intent in = new Intent(MainActivity.this, FavoriteActivity.class);
                startActivity(in);
                Log.e("Intent", String.valueOf(in));
                return true;

            case R.id.settingsmenu:
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                return true;

            // Home goes through onBackPressed and then breaks out to super, which receives the
            // same item.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onBackPressed() {
        showIconAds = false;
        // Setting exitbool here is what stops later onResume calls from starting a new poll.
        exitbool = true;
        s_popupads = false;
        closeParser();
        super.onBackPressed();
    }

    /**
     * Closes the parser if there is one, then cancels any pending poll. The parser field is not
     * cleared, so later code can still call the closed instance.
     */
    public static void closeParser() {
        if (parser != null) {
            parser.CloseParserMA();
        }
        stopRunnableMoreapps();
    }



    /**
     * Copies every parser list into the static fields and rebuilds moreapps. If a getter throws,
     * the lists assigned before it hold new data and the rest keep their old data. It then tries
     * the popup and, when there are apps, the icon check; failures in either are only logged.
     */
    private static void MoreAppsMethod() {
        try {
            app_name = parser.getAppName();
            icon_name = parser.getIcon();
            btn_text = parser.getButtonText();
            bigbanner1_name = parser.getBigBanner1();

            app_link = parser.getAppLink();
            campaign_name = parser.getCampaignName();
            short_dec = parser.getShortDescription();
            long_dec = parser.getLongDescription();
            install_btncolor = parser.getInstallButtonColor();
            install_textcolor = parser.getInstallTextColor();
            Log.e("AAAAAA", "" + icon_name);
            Log.e("AAAAAA", "app name = " + app_name);
            moreapps = new ArrayList<>();
            moreapps.clear();
            for (int i = 0; i < app_name.size(); i++) {
                moreapps.add(i);
            }
            Log.e("AAAAAA", "app name = " + app_name.size() + "     moreapps = " + moreapps.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DisplayPopupAds();
            if (moreapps.size() > 0) {
                MoreAppsDisplayMethod(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes two passes over the cached files in the app's files directory, banners then icons, and
     * builds the popup only when every file of both kinds decodes. A file that cannot be opened
     * counts as missing and triggers a redownload request. A file that opens but decodes to null
     * counts as neither, so it blocks the popup without a redownload. With 4 apps and one banner
     * absent: missing 1, decoded 3, a redownload is requested and the method returns.
     */
    public static void DisplayPopupAds() {
        int missing = 0;
        int decoded = 0;
        try {
            for (int i = 0; i < app_name.size(); i++) {

                try {
                    File file = null;
                    try {
                        // A name list shorter than app_name ends the method at the first index it
                        // lacks.
                        file = new File(context.getFilesDir().getAbsolutePath(), bigbanner1_name.get(i));
                    } catch (IndexOutOfBoundsException ea) {
                        ea.printStackTrace();
                        return;
                    }
                    FileInputStream streamIn = new FileInputStream(file);
                    Bitmap bitmap1 = BitmapFactory.decodeStream(streamIn);
                    streamIn.close();
                    if (bitmap1 != null) {
                        decoded++;
                    }
                } catch (IOException ee) {
                    ee.printStackTrace();
                    missing++;
                }

            }

        } catch (OutOfMemoryError ea) {
            // Running out of memory while decoding banners ends the method without any redownload
            // request.
            ea.printStackTrace();
            return;
        }
        // missing can never exceed app_name.size(), so this fires whenever at
        // least one banner is missing.
        if (missing <= app_name.size() && missing > 0) {
            if (parser != null) {
                parser.DownloadImageAgain("popupbanner");
            }
            Log.e("AAAAA", "download image again - popupbanner");
        }

        if (decoded != app_name.size()) {
            Log.e("AAAAA", "Data incomplete - popupbanner");
            return;
        } else {
            Log.e("AAAAA", "@@@@@@@@@@@@@@@@@@@@@@@@@ reached here");
        }


        // The icon pass repeats the same counting over icon_name.
        int missingIcons = 0;
        int decodedIcons = 0;

        for (int i = 0; i < app_name.size(); i++) {
            try {
                File file = null;
                try {
                    file = new File(context.getFilesDir().getAbsolutePath(), icon_name.get(i));
                    Log.e("CCCCCC", "@@@@@@@@@@@@@@@@@@@@@@@@@ reached here" + icon_name.get(i));
                } catch (IndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                    return;
                }
                FileInputStream streamIn = new FileInputStream(file);
                Bitmap bitmap1 = BitmapFactory.decodeStream(streamIn);
                streamIn.close();
                if (bitmap1 != null) {
                    decodedIcons++;
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                missingIcons++;
            }
        }
        if (missingIcons <= app_name.size() && missingIcons > 0) {
            if (parser != null) {
                parser.DownloadImageAgain("popupbanner");
            }
            Log.e("AAAAA", "download image again - icon");
        }

        if (decodedIcons != app_name.size()) {
            Log.e("AAAAA", "Data incomplete - icon");
            return;
        }


        // The popup is prepared only on every third call
        if (!isDialogOpened) {
            // Trace starting from showcnt 0: this call builds the popup and sets showcnt to 1.
            // After the dialog closes, the next call moves 1 to 2 and returns, the one after moves
            // 2 to 0 and returns, and the fourth builds again. While a dialog is open, calls
            // return without moving showcnt.
            if (showcnt == 0) {
                isDialogOpened = true;
                showcnt = 1;
            } else {
                if (showcnt < 2) {
                    showcnt++;
                } else {
                    showcnt = 0;
                }
                return;
            }
        } else {
            return;
        }

        // Because r is cleared first, every popup gets a fresh shuffle of the indices 0 to
        // btn_text.size()-1; s_popupads only decides which of the two blocks builds it.
        r.clear();
        if(!s_popupads) {
            for (int w = 0; w < btn_text.size(); w++) {
                r.add(w);
            }
            Collections.shuffle(r);
            s_popupads = true;
        }

        if (r.size() == 0 || r == null) {
            for (int z = 0; z < btn_text.size(); z++) {
                r.add(z);
            }
            Collections.shuffle(r);
            s_popupads = true;
        }
        Log.e("AAAAAA ", " App Name Size: " + app_name.size());
        Log.e("AAAAAA ", "r size    " + r + "    " + r.size());

        Log.e("More Apps Sequence :", "%%%%%%%%%%% Main ");

        Log.e("Display", " *************************More Apps added*************************");

        // cnt walks through r and wraps: with 3 apps and cnt 2, ran becomes r.get(2) and cnt goes
        // back to 0.
        ran = r.get(cnt);
        if (cnt == r.size() - 1) {
            cnt = 0;
        } else {
            cnt++;
        }
        Log.e("AAAAAA", ran + "   " + r + "    " + cnt);


        // The dialog is bound to the static context, which must be a live activity. With
        // setCancelable(false), back presses and outside taps don't close it, so only its two
        // buttons do.
        View view = View.inflate(context, R.layout.fullpage_dialog, null);

        Dialog dialog = new Dialog(context);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        ImageView close = dialog.findViewById(R.id.closebtn);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isDialogOpened = false;
            }
        });
        final TextView content = dialog.findViewById(R.id.displayads_text);
        // Every lookup uses the same index ran, so all these lists must be parallel and at least
        // as long as btn_text.
        content.setText(long_dec.get(ran));
        content.setTypeface(face2);
        content.setTextColor(Color.BLACK);
        ImageView img = dialog.findViewById(R.id.displayads_img);

        // An unreadable banner at this point leaves the image empty and does not stop the popup.
        try {
            File file = new File(context.getFilesDir().getAbsolutePath(), bigbanner1_name.get(ran));
            FileInputStream streamIn = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(streamIn);
            streamIn.close();
            img.setImageBitmap(bitmap);
        } catch (IOException e2) {
            e2.printStackTrace();
            img.setImageBitmap(null);
        }

        Button b = dialog.findViewById(R.id.displayads_btn);
        b.setText(btn_text.get(ran));
        b.setTypeface(face2);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        b.setBackgroundColor(Color.parseColor(install_btncolor.get(ran)));
        b.setTextColor(Color.parseColor(install_textcolor.get(ran)));

        // A final copy lets the click handler use the index chosen for this dialog.
        final int finalRan = ran;

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("aa", "tracker -  launched");

                MyApplication.eventAnalytics.trackEvent("MoreApps", "popupbanner",
                        app_name.get(ran), false, false);
                dialog.dismiss();
                isDialogOpened = false;

                // The referrer is appended once to the stored link with its inner separators
                // encoded: %3D for '=' and %26 for '&'. That keeps the whole referrer as one
                // parameter. For example:
                // "&referrer=utm_source%3DWife_Messages%26utm_medium%3DMoreapps_PopupBanner%26utm_content%3DX_PopupBanner%26utm_campaign%3DX_PopupBanner",
                // where X is the campaign name.
                if (!app_link.get(finalRan).contains("&referrer=")) {
                    app_link.set(finalRan, app_link.get(finalRan)
                            + "&referrer=utm_source%3D"
                            + source
                            + "%26utm_medium%3D"
                            + mediumicon+ "%26utm_content%3D"
                            + campaign_name.get(finalRan) + "_PopupBanner%26utm_campaign%3D"
                            + campaign_name.get(finalRan) + "_PopupBanner");
                }
                // The link, possibly extended, opens through ACTION_VIEW so the system picks a
                // handler; startActivity throws if no app can handle it.
                Uri uri = Uri.parse(app_link.get(finalRan));
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(rateIntent);
            }
        });
        dialog.show();
    }

    /**
     * Runs the same file check as DisplayPopupAds, for icons only. Any icon that cannot be opened
     * triggers an "icon" redownload, and unless every icon decodes the method returns before
     * shuffling. It calls the parser without a null check, so it relies on the poll having created
     * one.
     */
    private static void MoreAppsDisplayMethod(Context context) {
        int missing = 0;
        int decoded = 0;
        for (int i = 0; i < app_name.size(); i++) {
            try {
                File file = null;
                try {
                    file = new File(context.getFilesDir().getAbsolutePath(), icon_name.get(i));
                } catch (IndexOutOfBoundsException e2) {
                    e2.printStackTrace();
                    return;
                }
                FileInputStream streamIn = new FileInputStream(file);
                Bitmap bitmap1 = BitmapFactory.decodeStream(streamIn);
                streamIn.close();
                if (bitmap1 != null) {
                    decoded++;
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                missing++;
            }
        }

        if (missing <= app_name.size() && missing > 0) {
            parser.DownloadImageAgain("icon");
            Log.e("AAAAA", "download image again");
        }
        if (decoded != app_name.size()) {
            Log.e("AAAAA", "Data incomplete");
            return;
        }

        try {
            // Shuffling reorders the app indices in place, so each successful check gives a new
            // order.
            Collections.shuffle(moreapps);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        Log.e("AAAAAAAA", "moreapps " + moreapps);
    }

    // Polls every 200 ms until the parser has its data, then loads the more-apps lists
    private static final Runnable changeAdBoolMoreapps = new Runnable() {
        public void run() {
            // The first run happens synchronously from startRunnableMoreapps and later runs come
            // from mHandler. On success it stops itself before loading the lists and only then
            // sets showIconAds, so the first popup attempt comes from MoreAppsMethod and later
            // ones from onResume.
            boolean bool = parser.getVAlBool();
            if (!bool) {
                mHandler.postDelayed(changeAdBoolMoreapps, 200);
                Log.e("mHandlerMoreapps", "200200200200200200200200200");
                showIconAds = false;
            } else {
                Log.e("mHandlerMoreapps", "400400400400400400400400400");
                stopRunnableMoreapps();
                MoreAppsMethod();
                showIconAds = true;
            }
        }
    };
    /**
     * Removes callbacks only when a poll was started, so repeated calls from the several close
     * paths have no further effect.
     */
    public static void stopRunnableMoreapps() {
        if (startboolMoreapps == true) {
            Log.e("AAAAA", "Moreapps getData  stopRunnableMoreapps   SA");
            mHandler.removeCallbacks(changeAdBoolMoreapps);
            startboolMoreapps = false;
        }
    }

    /**
     * Creates a new parser on each start. permitAll relaxes StrictMode first, so the thread policy
     * no longer flags disk or network work on this thread. The runnable is then called directly
     * rather than posted, so the first readiness check happens at once.
     */
    private void startRunnableMoreapps(){
        if (startboolMoreapps == false) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            startboolMoreapps = true;
            parser = new MoreappsData(this);
            parser.getXMLString(MainActivity.this, URL, "popupbanner", 1, 0, 1, 0);
            changeAdBoolMoreapps.run();
            Log.e("AAAAA", "Moreapps getData startRunnableMoreapps   SA");
        }
    }

    /**
     * Appends one empty map row, plus a blank title and id so the three lists stay the same
     * length, unless a HashMap row already exists. Repeated onResume calls therefore add it only
     * once per row list.
     */
    private void addMoreAppToCategory(){
        int f = 0;
        for (int y = 0; y < mRecyclerViewItems.size(); y++) {
            if (mRecyclerViewItems.get(y) instanceof HashMap) {
                f = 1;
            }
        }

        if (f == 0) {

            for (int x = 0; x < 1; x++) {
                Map<String, Object> extra = new HashMap<>();
                mRecyclerViewItems.add(extra);
                pg_title.add("");
                pg_id.add("");
            }
            if (adapter1 != null) {
                adapter1.notifyDataSetChanged();
            }
        }
    }


    /**
     * Reads one byte at a time until -1 and decodes the bytes with the platform default charset.
     * Any IOException returns the literal "error" instead of partial text, so a caller cannot tell
     * that string from real content.
     */
    private String readStream(InputStream is) {

        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            int i = is.read();
            while (i != -1) {
                bo.write(i);
                i = is.read();
            }
            return bo.toString();
        } catch (IOException e) {
            return "error";
        }
    }

    /**
     * Parses msg2 as HTML into styled text, copies it to the clipboard and shows a confirmation
     * toast. API 11 and later use the ClipData clipboard; older versions use the legacy text
     * clipboard.
     */
    public void copyText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

            ClipData clip = ClipData.newPlainText("label", Html.fromHtml(msg2));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.ClipboardCopied), Toast.LENGTH_LONG).show();

        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(Html.fromHtml(msg2));
            Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.ClipboardCopied), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * True only when an active network exists and reports itself connected; with no active network
     * the info is null and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Returns whole days between the dates, truncated toward zero by integer division: 36 hours
     * gives 1, 23 hours gives 0, and a newDate 36 hours before oldDate gives -1.
     */
    public static int getDifference(Date oldDate, Date newDate) {
        return (int) ((newDate.getTime() - oldDate.getTime()) / (1000 * 60 * 60 * 24));
    }




    /**
     * Every path ends in Req_Admob(type); they differ only in whether the consent service is asked
     * first. A stored consent flag or a request outside the EEA skips the query. An UNKNOWN status
     * inside the EEA stores the non-personalized flag, so later calls skip the query and get a
     * non-personalized request. A failed update still requests ads with whatever flags are already
     * stored.
     */
    public static void euConsent(final int type, final Context context) {
        consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {"pub-0000000000000000"};
        if (sharedPreferences.getBoolean("googleads_consent_np", false) || sharedPreferences.getBoolean("googleads_consent", false)) {
            Req_Admob(type);
        } else {
            if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
                Req_Admob(type);
            } else {
                consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np", false));
                        if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                                editor.putBoolean("googleads_consent_np", true);
                                editor.commit();
                                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                                Req_Admob(type);
                            } else {
                                Req_Admob(type);
                            }
                        } else {
                            Req_Admob(type);
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        Req_Admob(type);
                    }
                });
            }
        }
    }

    static void Req_AdmobNative() {
        // Nothing in this class assigns adLoader, so with none set there is nothing to load.
        if (adLoader != null) {
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * The request is personalized unless the non-personalized flag is stored, so the
     * "googleads_consent" flag alone gives a personalized request. The npa=1 extras bundle is the
     * AdMob adapter's signal for non-personalized ads. Only type 1 goes on to load; other types
     * only rebuild adRequest.
     */
    static void Req_Admob(int type) {
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
            adRequest = new AdRequest.Builder().build();
            Log.e("AAAAAAAA", "ADS********************_P");
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Log.e("AAAAAAAA", "ADS********************NON_P");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        if (type == 1) {
            Req_AdmobNative();
        }
    }


}
