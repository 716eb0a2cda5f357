/*
 * Shows the GIF subcategories from the local database in a RecyclerView, under a custom-styled
 * action bar, with a menu link to favorites, Flurry analytics sessions, and banner, native and
 * interstitial ads tied to the activity lifecycle. onCreate reads three lists from
 * GifDataBaseHelper: counts for the fixed category, category IDs, and a per-entry flag. For each
 * flag entry it looks up that entry's display text, from the old or the new text source depending
 * on the flag. The static euConsent and Req_Admob methods share static preference, consent and
 * request fields, and euConsent must run first so that sharedPreferences is set before Req_Admob
 * reads it.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class GifSubCategoryActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Per-entry flag that is index-aligned with subcatid: 0 selects the old text lookup, and any
     * other value selects the new one.
     */
    private ArrayList<Integer> gifnew;
    private ArrayList<String> subcategories;
    private ArrayList<String> title;
    private ArrayList<String> subcategorycount;
    ArrayList<String> catcount;
    private GifDataBaseHelper db;
    /**
     * Category IDs read as subcatid.get(i) for every i below gifnew.size(), so this list needs at
     * least as many entries as gifnew.
     */
    private ArrayList<Integer> subcatid;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter mAdapter;
    /**
     * Holds the "title" intent extra, or null when the intent carries no extras.
     */
    String value;
    /**
     * Fixed category passed to the subcategory count query.
     */
    private String category = "birthday";
    Activity activity;
    Typeface typeface;

    //Consent
    static SharedPreferences sharedPreferences;
    /**
     * These static fields are assigned by euConsent and read by Req_Admob and the consent
     * callbacks, so they are shared across every instance of the activity.
     */
    static SharedPreferences.Editor editor;
    static ConsentInformation consentInformation;
    /**
     * Most recent request built by Req_Admob, replaced on each call.
     */
    static AdRequest adRequest;
    /**
     * Req_Admob loads adRequest into this loader only when it is non-null.
     */
    private static AdLoader adLoader;
    private static AdView adView;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifsubcategory);
        // Set custom action bar title
        activity = this;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/CormorantGaramond-Bold.ttf");
        // getSupportActionBar() is called with no null check, so the activity theme must provide
        // an action bar.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.action_bar_title, null);
        getSupportActionBar().setCustomView(v);
        TextView titleView = v.findViewById(R.id.action_bar_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            value = bundle.getString("title");
        } else value = null;
        titleView.setTypeface(typeface);
        titleView.setText("Love Gifs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Hides the default title so that only the custom view's text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        gifnew = new ArrayList<>();
        subcatid = new ArrayList<>();

        db = new GifDataBaseHelper(this);
        subcategories = new ArrayList<>();
        subcategorycount = new ArrayList<>();
        this.title = new ArrayList<>();

        // The counts go to the adapter unchanged and are not indexed in the loop below.
        subcategorycount = db.GetAllSubCategoriesCount(category);
        subcatid = db.GetAllGifCatIDs();
        gifnew = db.GetAllGifNew();

        // Category text comes from the old or new table depending on the flag
        for (int i = 0; i < gifnew.size(); i++) {
            String catText;
            // Unboxes each flag, so a null entry would throw. For example, gifnew [0, 1] with
            // subcatid [5, 9] gives the old text for 5 followed by the new text for 9.
            if (gifnew.get(i) == 0) {
                ArrayList<String> list = db.GetOldGifCatText(subcatid.get(i));
                // Takes the first row only, so an empty lookup result throws
                // IndexOutOfBoundsException.
                catText = list.get(0);
                this.title.add(catText);
            } else {
                ArrayList<String> list = db.GetNewGifCatText(subcatid.get(i));
                catText = list.get(0);
                this.title.add(catText);
            }
            Log.e("*****", "onCreate: " + subcategorycount);

            // subcategories receives the same text as title, so the adapter is given two lists
            // with equal content.
            subcategories.add(catText);
        }
        recyclerView = findViewById(R.id.subcategory_recyclerview);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Argument order matters to the adapter: display texts, counts, titles, then the per-entry
        // flags.
        mAdapter = new GifSubCategoryAdapter(this, subcategories, subcategorycount, this.title, gifnew);
        recyclerView.setAdapter(mAdapter);
        // title text size by screen size
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                titleView.setTextSize(32);
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                titleView.setTextSize(28);
                break;
            default:
                titleView.setTextSize(20);
        }
        // The completion callback is empty, and the ads below start loading without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RelativeLayout adsLayout = findViewById(R.id.adsLayout);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        // Fills both containers. The helper's lifecycle methods are then driven from onResume,
        // onPause and onDestroy.
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, frameLayout);
    }

    /**
     * Converts the screen width from pixels to dp, truncated by the int cast. For example, 1080 px
     * at density 3.0 gives 360 dp for the adaptive banner.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.favorite, menu);
        // Returning true makes the inflated favorite menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent in;
        // Every case falls through to super, and the method returns super's result.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Requests the interstitial before leaving the screen.
                Ads_Interstitial.INSTANCE.displayInterstitial(this);
                onBackPressed();
                break;
            case R.id.favmenu:
                in = new Intent(this, GifFavoriteActivity.class);
                // An empty "subcategory" extra is passed to the favorites screen.
                in.putExtra("subcategory","");
                startActivity(in);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        // Ends the session that onStart opened, before super.onStop runs.
        FlurryAgent.onEndSession(this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built on every onStart with the key that MyApplication.onCreate assigns, which runs
        // before any activity starts.
        new FlurryAgent.Builder()
                .build(this, MyApplication.Flurry_APIKEY);
        FlurryAgent.onStartSession(this);
        FlurryAgent.logEvent("GifSubCategory Activity launched");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activity holds this same instance, set in onCreate.
        Ads_Interstitial.INSTANCE.adsOnResume(activity);
        ads_bannerAndNativeBanner.adsOnResume();
    }


    @Override
    protected void onPause() {
        // Ads are paused before super.onPause runs.
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        ads_bannerAndNativeBanner.adsOnPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ad resources are released before super.onDestroy runs.
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }


    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network, and true only when that network reports
        // itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Skips the consent lookup and calls Req_Admob directly when either stored consent flag is
     * true or the SDK places the request outside the EEA. Otherwise it requests a consent update
     * first, and every callback path ends in Req_Admob with the same val.
     */
    public static void euConsent(final int val, final Context context) {
        sharedPreferences = context.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        consentInformation = ConsentInformation.getInstance(context);
        // Publisher IDs sent with the consent update request.
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        if (sharedPreferences.getBoolean("googleads_consent_np", false) || sharedPreferences.getBoolean("googleads_consent", false)) {
            Req_Admob(val);
        } else if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
            Req_Admob(val);
        } else {
            consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
                @Override
                public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                    Log.e("AAAAAAAAAAAA", "consentStatus = '" + (consentStatus + "\n" + sharedPreferences.getBoolean("googleads_consent_np", false)));
                    // An UNKNOWN status inside the EEA stores googleads_consent_np as true and
                    // marks consent as non-personalized before Req_Admob runs, so the request gets
                    // the npa extra. Any other status leaves the stored flags as they were.
                    if (consentStatus.equals(ConsentStatus.UNKNOWN)) {
                        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                            editor.putBoolean("googleads_consent_np", true);
                            // commit writes synchronously before Req_Admob reads the flag on the
                            // next lines.
                            editor.commit();
                            consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            Req_Admob(val);
                        } else {
                            Req_Admob(val);
                        }
                    } else {
                        Req_Admob(val);
                    }
                }

                @Override
                public void onFailedToUpdateConsentInfo(String errorDescription) {
                    // On failure the request is still built, using whatever flags are already
                    // stored.
                    Req_Admob(val);
                }
            });
        }
    }

    /**
     * Reads sharedPreferences without a null check, so euConsent must have set it first.
     */
    static void Req_Admob(final int val) {

        // Only googleads_consent_np decides the request type. googleads_consent alone still yields
        // a personalized request.
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
            // Non-Personalised Ads False
            adRequest = new AdRequest.Builder()
                    .build();
            Log.e("AAAAAAAA", "ADS********************_P");

        } else {
            // Non-Personalised Ads True
            Bundle extras = new Bundle();
            // The "npa" = "1" extra, passed through AdMobAdapter, asks for non-personalized ads.
            extras.putString("npa", "1");
            Log.e("AAAAAAAA", "ADS********************NON_P");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

        }

        // Only val == 2 loads, and only once a native loader is set. Any other value only builds
        // and stores adRequest.
        if (val == 2 && adLoader != null)
            adLoader.loadAd(adRequest);


    }


}
