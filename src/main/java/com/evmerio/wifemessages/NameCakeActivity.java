/*
 * Lists the cake pictures in a two-column grid and keeps their lock flags in shared preferences.
 * onCreate builds the list of asset paths with an empty entry at the promotional position. Before
 * the adapter is created, it marks every position outside Locks as free, so DisplayAdapter sees
 * current flags on its first bind. The public statics are shared with DisplayAdapter and are set
 * again on every onCreate, and the rewarded ad starts loading before the grid appears.
 */
package com.evmerio.wifemessages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evmerio.wifemessages.databinding.ActivityNameCakeBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid of birthday cakes (DisplayAdapter). A tap on a free cake opens SecondActivity, which writes
 * a name on it; a locked cake is unlocked by a rewarded ad. The cake pictures ship in assets/cakes.
 */
public class NameCakeActivity extends AppCompatActivity {
    /**
     * Read by DisplayAdapter: lock flags under islocked + position (missing = locked) and the "new"
     * badge flags under NewKey + position (missing = new).
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Created from sharedPreferences in onCreate; the free flags below are written through it.
     */
    public static SharedPreferences.Editor editor;
    public static String islocked = "cakelocked";
    public static String NewKey = "cakenew";
    public static RewardLockAds rewardedAd;
    /**
     * Grid positions that stay locked until a rewarded ad unlocks them; all others are stored as
     * free on every start.
     */
    public static final List<Integer> Locks = Arrays.asList(5, 10, 15, 19);
    /**
     * Pictures run from cake1.png to cake19.png; with the promo entry the list holds 20 entries,
     * at positions 0 to 19.
     */
    static final int CAKE_COUNT = 19;
    /** DisplayAdapter shows its promotional tile at this position instead of a cake. */
    static final int PROMO_POSITION = 17;

    ActivityNameCakeBinding binding;
    DisplayAdapter displayAdapter;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNameCakeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same file also holds the premium message flags; the key prefixes keep the two apart.
        sharedPreferences = getSharedPreferences("MYPREFERENCE", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        View actionbarView = getLayoutInflater().inflate(R.layout.actionitem, null);
        ((TextView) actionbarView.findViewById(R.id.textview1)).setText(getIntent().getStringExtra("category"));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setCustomView(actionbarView);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // A new static instance is made on every onCreate, so it always belongs to the newest
        // grid.
        rewardedAd = new RewardLockAds();
        rewardedAd.loadRewardedAd(this);

        ArrayList<String> cakes = new ArrayList<>();
        for (int i = 1; i <= CAKE_COUNT; i++) {
            // When i is 18 the list already holds cake1 to cake17, so the empty entry lands at
            // position 17, and cake18 and cake19 move to 18 and 19.
            if (cakes.size() == PROMO_POSITION) {
                // Never loaded: DisplayAdapter draws its own promotional tile here.
                cakes.add("");
            }
            cakes.add("file:///android_asset/cakes/cake" + i + ".png");
        }
        // Free cakes are stored false each time; locked ones keep their stored flag (true when
        // absent), so a cake unlocked by a reward stays unlocked.
        for (int i = 0; i < cakes.size(); i++) {
            // With Locks at 5, 10, 15 and 19, the locked cakes are cake6, cake11, cake16 and
            // cake19; the promo position 17 is stored as free.
            if (!Locks.contains(i)) {
                editor.putBoolean(islocked + i, false);
            }
        }
        // commit writes at once, so the flags are stored before the adapter below reads them.
        editor.commit();

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        displayAdapter = new DisplayAdapter(this, cakes, this);
        binding.recyclerView.setAdapter(displayAdapter);

        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, binding.adslayoutq, binding.flAdplaceholder);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        ads_bannerAndNativeBanner.adsOnResume();
        // Shows locks lifted by a reward and "new" badges cleared by a tap.
        displayAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        ads_bannerAndNativeBanner.adsOnPause();
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }
}
