/*
 * Shows the user's favorite GIFs by merging two database sources into one scrolling list, and runs
 * the app's ad, rating and analytics hooks around it. onCreate builds parallel lists (message,
 * URL, id, favorite flag, gifnew flag) that share one index per row and hands them to
 * GifFavoriteViewAdapter: love favorites come first with gifnew 1, then all other favorites with
 * gifnew 0. The static SharedPreferences and editors are set in onCreate, and the static helpers
 * AddRateClicks, euConsent and Req_Admob read them, so these helpers need onCreate to have run
 * first. showRewardedVideoAd records a GIF id, and onResume later stores "gif_<id>" as true and
 * refreshes the list when show_gifF is set. Back navigation either opens a rate dialog, driven by
 * the "rateagain" counter, or shows an interstitial and leaves.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GifFavoriteActivity extends AppCompatActivity {

    private GifDataBaseHelper db;
    /**
     * messages and url are read together with mid, favorite and gifnew at the same index, so every
     * list must get exactly one entry per row, in the same order.
     */
    private ArrayList<String> messages, url;
    /**
     * gifnew holds 1 for rows from the love favorites and 0 for rows from the general favorites.
     */
    private ArrayList<Integer> mid, favorite,gifnew;
    private ArrayList<Integer> oldMessageId;
    private String subcategory;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private Typeface typeface;
    /**
     * onResume consumes this flag: when true it marks gifID_toshow as shown in MYPREFERENCE_GIF
     * and then clears the flag, so that happens once.
     */
    public static boolean show_gifF = false;
    /**
     * Static so the id stored by the static showRewardedVideoAd is still there when onResume runs.
     */
    private static int gifID_toshow = 0;
    Activity activity;

    public static boolean rewardads_gifF=false;
    /**
     * onCreate asks for ad consent only when this count is above zero.
     */
    int reward_loadcnt=0;
    /**
     * Static so showRewardedVideoAd can reach it without an activity instance; onCreate replaces
     * it each time, so the latest instance is the one used.
     */
    public static RewardLockAds mAdF;
    /**
     * Read by static methods; they throw NullPointerException if called before any onCreate has
     * set them.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    /**
     * Holds one boolean per GIF under the key "gif_<id>".
     */
    public static SharedPreferences sharedPreferencesgif;
    public static SharedPreferences.Editor editorgif;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    TextView ifNoFavoriteMessage;
    TextView noFavoriteText;
    String LoadActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giffavorite);

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.titleview, null);
        TextView title = v.findViewById(R.id.titletxt);
        title.setText("Favorite GIFs");

        getSupportActionBar().setCustomView(v);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/CormorantGaramond-Bold.ttf");
        title.setTypeface(typeface);

        activity = this;

        sharedPreferencesgif = getSharedPreferences("MYPREFERENCE_GIF", Context.MODE_PRIVATE);
        editorgif = sharedPreferencesgif.edit();

        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Title size follows the screen bucket: 35 on xlarge, 30 on large, 22 on everything else.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            title.setTextSize(35);
        } else if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            title.setTextSize(30);

        } else {
            title.setTextSize(22);

        }

        ArrayList<String> title_gif = new ArrayList<>();


        db = new GifDataBaseHelper(this);
        messages = new ArrayList<>();
        url = new ArrayList<>();
        mid = new ArrayList<>();
        favorite = new ArrayList<>();
        gifnew = new ArrayList<>();


        // mid is the very list the database returned, so the later mid.addAll also grows
        // gifids_love; the loop below runs first and so sees only the love IDs.
        ArrayList<Integer> gifids_love = db.GetFavoriteLoveGifIDs();
        mid = gifids_love;
        // Starts with the love favorite flags; the general favorite flags are appended at the end
        // of the list.
        favorite = db.GetFavoriteLoveFavorite();

        // Each love GIF gets a blank message placeholder, a URL built from its id alone (id 42
        // gives ".../gifs/42.gif") and gifnew 1.
        for (int i = 0; i < gifids_love.size(); i++) {
            messages.add(" ");
            String gifId=(String.valueOf(gifids_love.get(i)));
            url.add("https://gif-storage.example/gifs/"+gifId+".gif");
            boolean favurite = sharedPreferencesgif.getBoolean("gif_"+gifids_love.get(i), false);
            gifnew.add(1);
        }


        // Appending after the love rows keeps the indexes aligned: with n love rows, general row j
        // sits at n + j in every list, so this text list must match gif_id_all in length and
        // order.
        messages.addAll(db.GetAllFavoriteGifText());
        ArrayList<Integer> gif_id_all = db.GetAllFavoriteGifID();
        mid.addAll(gif_id_all);
        favorite.addAll(db.GetAllFavoriteGifF());

        ArrayList<String> urlParts = db.GetAllFavoriteURL();
        ArrayList<String> categoryIds = db.GetCategoryIdForFavoriteURL();

        // The all-favorite entries are appended after the love entries, each with gifnew 0.
        // urlParts, categoryIds and gif_id_all are indexed together, so they must come back from
        // the database the same length and in the same order.
        for (int i = 0; i < gif_id_all.size(); i++) {
            gifnew.add(0);
            String categoryId=(String.valueOf(categoryIds.get(i)));
            String gifId=(String.valueOf(gif_id_all.get(i)));
            String urlPart=(String.valueOf(urlParts.get(i)));
            // For example, category 3, id 17 and part "hello" give ".../3/uploads/17-hello.gif".
            url.add("https://www.greetings-site.example/" + categoryId + "/uploads/" + gifId + "-" + urlPart + ".gif");
            String pp=("gif_"+String.valueOf(mid.get(i)));
            boolean favurite = sharedPreferencesgif.getBoolean(pp, false);
        }

        noFavoriteText = findViewById(R.id.giffavorite_headingtextview);
        recyclerView = findViewById(R.id.gifview_recyclerview);
        layoutManager = new LinearLayoutManager(GifFavoriteActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets these list objects themselves, so notifyDataSetChanged in onResume
        // redraws from the same data.
        adapter = new GifFavoriteViewAdapter(GifFavoriteActivity.this, messages, url, mid,
                favorite, this, gifnew, noFavoriteText, LoadActivity);
        recyclerView.setAdapter(adapter);


        // The completion callback is empty, so the ad loading below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdF = new RewardLockAds();
        mAdF.loadRewardedAd(this);
        // All consent paths end in Req_Admob, which only stores the built request in the static
        // adRequest.
        if(reward_loadcnt>0){
            euConsent(1,this);
        }

        RelativeLayout adsLayout = this.findViewById(R.id.adsLayout);
        FrameLayout flAdPlaceholderLayout = this.findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, flAdPlaceholderLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/Home goes through onBackPressed so it gets the same rate-or-interstitial handling;
        // the result of super is still returned.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A missing key reads as 8, so the first back press with nothing stored opens the dialog
        // and stores 0; AddRateClicks then counts up and at 8 the dialog comes back. This branch
        // does not call super, so the dialog's buttons finish the activity instead.
        if (sharedPreferences.getInt("rateagain", 8) == 8) {
            editor.putInt("rateagain", 0);
            editor.commit();
            RATE_DIALOG();
        } else {
            // Shown before super.onBackPressed so the interstitial opens while leaving.
            Ads_Interstitial.INSTANCE.displayInterstitial(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Closes the session opened in onStart, so start and stop stay paired.
        FlurryAgent.onEndSession(GifFavoriteActivity.this);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // for flurry
        new FlurryAgent.Builder().build(GifFavoriteActivity.this, MyApplication.Flurry_APIKEY);
        FlurryAgent.onStartSession(GifFavoriteActivity.this);
        FlurryAgent.logEvent("GifFavorite Activity launched");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after a rewarded view; storing the GIF's key lets the adapter treat it as shown on
        // the next redraw.
        if(show_gifF){
            editorgif.putBoolean("gif_"+gifID_toshow, true);
            editorgif.commit();
            adapter.notifyDataSetChanged();
            show_gifF=false;
        }
        // Lifecycle calls are forwarded so the ad helpers can resume and pause with the screen.
        Ads_Interstitial.INSTANCE.adsOnResume(activity);
        ads_bannerAndNativeBanner.adsOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ads_bannerAndNativeBanner.adsOnPause();
        Ads_Interstitial.INSTANCE.adsOnPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ads_bannerAndNativeBanner.adsOnDestroy();
    }

    /**
     * True only when there is an active network and it reports itself connected; no active network
     * gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Increments only while the counter is below 8, so it stops at 8: a stored 7 becomes 8 and the
     * next back press shows the dialog. A missing key reads as 8, so nothing changes until
     * onBackPressed has stored 0.
     */
    public static void AddRateClicks() {
        if (sharedPreferences.getInt("rateagain", 8) < 8) {
            int c = sharedPreferences.getInt("rateagain", 8);
            c++;
            editor.putInt("rateagain", c);
            editor.commit();
            Log.e("Clicks: ", ""+c);
        }

    }

    /**
     * Builds a new dialog on each call and keeps it in dialogR so the click listeners can cancel
     * it.
     */
    private void RATE_DIALOG() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf");
        View view = View.inflate(this, R.layout.rateus_dialog, null);
        dialogR = new Dialog(this);
        Window window = dialogR.getWindow();
        dialogR.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogR.setContentView(view);
        // Not cancelable, so the user has to pick one of the two buttons, and both of them finish
        // the activity.
        dialogR.setCancelable(false);
        TextView text = dialogR.findViewById(R.id.ratedailog_text);
        text.setTextColor(Color.BLACK);
        text.setText(getResources().getString(R.string.rate_us));
        text.setTypeface(typeface);
        Button yes = dialogR.findViewById(R.id.btn_yes);
        Button later = dialogR.findViewById(R.id.btn_later);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // send rate flurry
                Map<String, String> articleParams = new HashMap<String, String>();
                // Each choice is logged under the "Rate" event, with the button in the parameter.
                articleParams.put("Rate", "Yes I will Clicked");
                FlurryAgent.logEvent("Rate", articleParams);
                // Opens the app's store listing, then closes the dialog and finishes this screen.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.evmerio.wifemessages");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
                dialogR.cancel();
                GifFavoriteActivity.this.finish();
            }
        });
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // send rate later flurry
                Map<String, String> articleParams = new HashMap<String, String>();
                articleParams.put("Rate", "Rate Later Clicked");
                FlurryAgent.logEvent("Rate", articleParams);
                // Tells MainActivity through its static flag that the user picked later, before
                // this screen finishes.
                MainActivity.check_paused = true;
                dialogR.cancel();
                GifFavoriteActivity.this.finish();
            }
        });

        // Dialog text and buttons use the same screen buckets as the title: 32/30 on xlarge, 28/26
        // on large, 20/18 otherwise.
        if ((this.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            text.setTypeface(typeface);
            text.setTextSize(32);
            yes.setTypeface(typeface);
            yes.setTextSize(30);
            later.setTypeface(typeface);
            later.setTextSize(30);
        } else if ((this.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            text.setTypeface(typeface);
            text.setTextSize(28);

            yes.setTypeface(typeface);
            yes.setTextSize(26);
            later.setTypeface(typeface);
            later.setTextSize(26);
        } else {
            text.setTypeface(typeface);
            text.setTextSize(20);

            yes.setTypeface(typeface);
            yes.setTextSize(18);
            later.setTypeface(typeface);
            later.setTextSize(18);
        }

        // Skips showing a window for an activity that is already going away.
        if (!this.isFinishing()) {
            dialogR.show();
        }
    }

    /**
     * Static so the consent callbacks and Req_Admob share them across instances.
     */
    static com.google.ads.consent.ConsentInformation consentInformation;
    static AdRequest adRequest;

    /**
     * A consent flag already stored in MYPREFERENCE skips the lookup. Otherwise, for EEA or
     * unknown locations, it asks for a consent update; an UNKNOWN result stores the
     * non-personalized flag and sets NON_PERSONALIZED. Every path, failure included, ends in
     * Req_Admob.
     */
    public static void euConsent(int val,Context ctx) {
        consentInformation = com.google.ads.consent.ConsentInformation.getInstance(ctx);
        String[] publisherIds = {"pub-0000000000000000"};

        if (sharedPreferences.getBoolean("googleads_consent_np", false) || sharedPreferences.getBoolean("googleads_consent", false)) {
            Req_Admob(val);
        } else {
            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                consentInformation.requestConsentInfoUpdate(publisherIds, new com.google.ads.consent.ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(com.google.ads.consent.ConsentStatus consentStatus) {
                        // User's consent status successfully updated.

                        Log.e("AAAAAAAAAAAA", "consentStatus = '" + consentStatus + "\n" +
                                sharedPreferences.getBoolean("googleads_consent_np", false));

                        if (consentStatus.equals(com.google.ads.consent.ConsentStatus.UNKNOWN)) {
                            // Storing "googleads_consent_np" here makes later calls take the
                            // stored-flag branch at the top and build non-personalized requests.
                            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                                editor.putBoolean("googleads_consent_np", true);
                                editor.commit();
                                consentInformation.setConsentStatus(com.google.ads.consent.ConsentStatus.NON_PERSONALIZED);
                                Req_Admob(val);
                            } else
                                Req_Admob(val);

                        } else
                            Req_Admob(val);
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                        // User's consent status failed to update.
                        Req_Admob(val);
                    }
                });
            } else {
                Req_Admob(val);
            }
        }
    }

    /**
     * Builds a plain request unless the non-personalized flag is stored, in which case it adds the
     * AdMob extra "npa" = "1".
     */
    static void Req_Admob(int val) {
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
            adRequest = new AdRequest.Builder().build();
            Log.e("AAAAAAAA", "ADS********************_P");
        } else {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            Log.e("AAAAAAAA", "ADS********************NON_P");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
    }

    /**
     * The id is saved before the ad is shown so onResume can mark that GIF once the ad flow
     * returns.
     */
    public static void showRewardedVideoAd(Activity act, int gid) {
        gifID_toshow = gid;
        mAdF.showRewardedAdGif(act, "GifFavoriteViewActivity", String.valueOf(gid), "MYPREFERENCE", MyApplication.AD_UNIT_ID_REWARDS);
    }

    /**
     * Kept as a field so the anonymous click listeners in RATE_DIALOG can cancel the dialog.
     */
    Dialog dialogR;

}
