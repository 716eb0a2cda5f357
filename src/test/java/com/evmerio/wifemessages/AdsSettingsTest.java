/*
 * Robolectric tests of the settings screen reached from the home options menu, the rewarded unlock
 * on the premium messages screen, the consent flows and recovery from ads that fail to show.
 * Shared ad state lives in statics, RewardLockAds.rewardedAd and Ads_Interstitial.INSTANCE, so the
 * tests set and clear them explicitly. MobileAds.fillNextLoads decides how many coming loads
 * succeed.
 */
package com.evmerio.wifemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.databinding.ActivityPremiumItemBinding;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings from the home menu, and the rewarded unlock when another RewardLockAds holds the ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsSettingsTest {

    /**
     * Creates and binds a holder straight through the adapter without laying out the list, so a
     * row's click listener can be fired even though nothing was measured.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void settingsOpensFromHomeMenuAndBothRowsAct() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuBuilder menu = new MenuBuilder(main);
        // Builds the options menu into a MenuBuilder so the item can be found and selected without
        // a toolbar.
        main.onCreateOptionsMenu(menu);
        MenuItem settingsItem = menu.findItem(R.id.settingsmenu);
        assertTrue(settingsItem.isVisible());
        main.onOptionsItemSelected(settingsItem);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());

        // Started from the captured intent, as the menu click would have started it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        // Exactly two rows: position 0 opens the privacy page with an ACTION_VIEW intent, and
        // position 1 runs the privacy options form.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).itemView.findViewById(R.id.textsettings).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse("http://www.appmaker.example/privacy/"), policy.getData());

        // The privacy options form closes without error; no consent is stored, so ads go non-personalised.
        SharedPreferences prefs = settings.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        // Checked false first, so the true after the click proves the click wrote it.
        assertFalse(prefs.getBoolean("googleads_consent_np", false));
        row(list, 1).itemView.findViewById(R.id.textsettings).performClick();
        assertTrue(prefs.getBoolean("googleads_consent_np", false));
    }

    @Test
    public void rewardUnlocksPremiumRowWhenAnotherInstanceLoadedTheAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.gridview);
        // The tile is looked up by its title in pg_title, so its position in the grid can change;
        // the started intent is kept to open the premium screen later.
        row(grid, MainActivity.pg_title.indexOf("Best Messages")).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();

        // Another screen's RewardLockAds loads the one shared ad (the test makes that load fill).
        MobileAds.fillNextLoads(1);
        new RewardLockAds().loadRewardedAd(main);
        shadowOf(Looper.getMainLooper()).idle();
        // The static now holds the ad, so any later RewardLockAds instance sees it as already
        // loaded.
        assertNotNull(RewardLockAds.rewardedAd);

        // The premium screen's own instance finds the ad held and returns early; its reward still writes.
        PremiumMessagesActivity premium = Robolectric.buildActivity(PremiumMessagesActivity.class, intent).setup().get();
        // Three rows are locked before the reward.
        assertEquals(3, PremiumMessagesActivity.lockedcount);
        RecyclerView list = premium.findViewById(R.id.recylerview);
        // Clicking the lock on row 1 shows the held ad. After idle, premiumKey + 1 is stored true,
        // the locked count has dropped from 3 to 2, and the used ad is cleared from the static.
        ActivityPremiumItemBinding.bind(list.findViewHolderForAdapterPosition(1).itemView).myImageLock.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(premium.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE)
                .getBoolean(PremiumMessagesActivity.premiumKey + 1, false));
        assertEquals(2, PremiumMessagesActivity.lockedcount);
        assertNull(RewardLockAds.rewardedAd);
    }

    /** The consent flows end in their ad step; screens with no native loader of their own only build the request. */
    @Test
    public void consentFlowsReachTheAdStepWithoutANativeLoader() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both statics are reset so the non-null checks prove that these calls built the requests,
        // not an earlier screen.
        GifSubCategoryActivity.adRequest = null;
        MainActivity.adRequest = null;
        GifSubCategoryActivity.euConsent(2, main);
        assertNotNull(GifSubCategoryActivity.adRequest);
        MainActivity.euConsent(1, main);
        assertNotNull(MainActivity.adRequest);
    }

    /** An interstitial or a rewarded ad that fails to show is dropped, and the next one is loaded. */
    @Test
    public void adsThatFailToShowAreDroppedAndReloaded() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Startup's pending main-thread work runs first, so it cannot replace the broken ad that
        // is set next.
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAd brokenInterstitial = new InterstitialAd() {
            @Override
            public void show(Activity activity) {
                // Reports failure through whatever callback the code under test set on the ad.
                getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError("cannot show"));
            }
        };
        Ads_Interstitial.INSTANCE.setInterstitial(brokenInterstitial);
        // One fill is queued so the reload after the failure succeeds.
        MobileAds.fillNextLoads(1);
        Ads_Interstitial.INSTANCE.displayInterstitial(main);
        shadowOf(Looper.getMainLooper()).idle();
        // A held ad that is not the broken one shows it was dropped and a fresh one loaded.
        assertNotNull(Ads_Interstitial.INSTANCE.getInterstitial());
        assertNotSame(brokenInterstitial, Ads_Interstitial.INSTANCE.getInterstitial());

        RewardedAd brokenReward = new RewardedAd() {
            // The callback is kept here because show has to call it.
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity, OnUserEarnedRewardListener listener) {
                callback.onAdFailedToShowFullScreenContent(new AdError("cannot show"));
            }
        };
        RewardLockAds.rewardedAd = brokenReward;
        RewardLockAds locks = new RewardLockAds();
        // An ad is already held, so this load keeps it and the broken ad is the one that gets
        // shown.
        locks.loadRewardedAd(main);
        MobileAds.fillNextLoads(1);
        locks.showRewardedAd(main, "Test", "1", "lock", "free");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(RewardLockAds.rewardedAd);
        assertNotSame(brokenReward, RewardLockAds.rewardedAd);
        // The held ads are shared statics: leave none for the other tests.
        RewardLockAds.rewardedAd = null;
        Ads_Interstitial.INSTANCE.setInterstitial(null);
    }
}
