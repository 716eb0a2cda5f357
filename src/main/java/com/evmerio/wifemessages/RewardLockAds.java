/*
 * Loads one rewarded ad and shows it to unlock content, reporting to analytics when no ad is
 * ready. The ad lives in a static field shared by every instance: loadRewardedAd fills it when a
 * load succeeds, and each show method clears it once the ad is shown, fails to show or is
 * dismissed, and the last two cases start the next load. The three show methods differ only in
 * what an earned reward does: write a preference, flip flags on the GIF screens, or unlock a
 * premium item. The reward listeners write through the editor, which only loadRewardedAd assigns,
 * so it must have run on this instance first.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

public class RewardLockAds {
    /**
     * Bound to the "MYPREFERENCE" file by loadRewardedAd; the reward listeners commit through this
     * editor.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private String tag = "RewardedAdsLocks";
    private String PrefString = "MYPREFERENCE";
    AdRequest adRequest;
    /**
     * Static, so one ad is shared by all instances; null means none is ready to show, either
     * because none has loaded yet or because the last one was used.
     */
    public static RewardedAd rewardedAd;

    public void loadRewardedAd(Activity myActivity) {
        sharedPreferences = myActivity.getSharedPreferences(PrefString, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // An ad is already held, so loading again would replace it; the preferences and editor
        // above are set all the same, so this instance's rewards can be written.
        if (rewardedAd != null) {
            return;
        }

        // The stored consent flag picks the request type; when it is missing it defaults to false,
        // giving a personalized request.
        boolean isNonPersonalized = sharedPreferences.getBoolean("googleads_consent_np", false);
        if (!isNonPersonalized) {
            adRequest = new AdRequest.Builder().build();
        } else {
            // "npa" set to "1" in the AdMob adapter extras asks for non-personalized ads.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }

        // Loading is asynchronous, so rewardedAd stays null until onAdLoaded runs; a show call
        // made before then takes the retry branch.
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                Log.d(tag, "Ad was loaded.");
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(tag, loadAdError.getMessage());
                // Nothing retries here; the next loadRewardedAd call tries again.
                rewardedAd = null;
            }
        };
        RewardedAd.load(myActivity, MyApplication.AD_UNIT_ID_REWARDS, adRequest, adLoadCallback);
    }

    /**
     * Shows the held ad; when the user earns the reward it logs "<actname>_Displayed" to both
     * trackers and stores false under pref_Key joined to clicked_position, e.g. pref_Key "lock_"
     * with position "3" writes key "lock_3" as false.
     */
    public void showRewardedAd(final Activity activity, final String actname, final String clicked_position, final String pref_Key, final String pref_free) {
        if (rewardedAd != null) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(tag, "Ad was shown.");
                    // Cleared as soon as the ad is on screen, so a second call made while it is
                    // showing goes to the retry branch instead of reusing this ad.
                    rewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d(tag, "Ad failed to show.");
                    // An ad that failed to show can't be shown again: drop it and load the next.
                    rewardedAd = null;
                    loadRewardedAd(activity);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d(tag, "Ad was dismissed.");
                    // Reloading with the same activity gets the next ad ready for the following
                    // unlock.
                    rewardedAd = null;
                    loadRewardedAd(activity);
                }
            };
            // The callback is attached before show so that the showed, failed and dismissed events
            // reach it.
            rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Map<String, String> flurryParams = new HashMap<>();
                    Bundle bundle = new Bundle();
                    flurryParams.put("ads", actname + "_Displayed");
                    bundle.putString("ads", actname + "_Displayed");
                    MyApplication.eventAnalytics.trackEvent("Reward_Lock", "ads", actname + "_Displayed", false, false);
                    FlurryAgent.logEvent("Reward_Lock", flurryParams);
                    // commit writes synchronously, so the unlocked state is on disk before the
                    // listener returns; its boolean result is not checked.
                    editor.putBoolean(pref_Key + clicked_position, false);
                    editor.commit();
                }
            });
        } else {
            // No ad is held: a "<actname>_Try_Again" event is logged and a retry toast shown, but
            // no load is started here.
            Map<String, String> flurryParams = new HashMap<>();
            Bundle bundle = new Bundle();
            flurryParams.put("ads", actname + "_Try_Again");
            bundle.putString("ads", actname + "_Try_Again");
            MyApplication.eventAnalytics.trackEvent("Reward_Lock", "ads", actname + "_Try_Again", false, false);
            FlurryAgent.logEvent("Reward_Lock", flurryParams);
            Toast.makeText(activity, activity.getString(R.string.retry), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same ad lifecycle as showRewardedAd, but an earned reward flips static flags on the GIF
     * screen named by actname instead of writing a preference.
     */
    public void showRewardedAdGif(final Activity activity, final String actname, final String clicked_position, final String pref_Key, final String pref_free) {
        if (rewardedAd != null) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(tag, "Ad was shown.");
                    rewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d(tag, "Ad failed to show.");
                    rewardedAd = null;
                    loadRewardedAd(activity);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d(tag, "Ad was dismissed.");
                    rewardedAd = null;
                    loadRewardedAd(activity);
                }
            };
            rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);

            OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Only the exact name "GifViewActivity" targets that screen; any other actname
                    // updates GifFavoriteActivity.
                    if (actname.equals("GifViewActivity")) {
                        // The pending-reward flag must still be true; the reward clears it and
                        // sets the flag that lets the GIF be shown, and if it is already false
                        // nothing changes.
                        if (GifViewActivity.rewardads_gif) {
                            GifViewActivity.rewardads_gif = false;
                            GifViewActivity.show_gif = true;
                        }
                    } else {
                        if (GifFavoriteActivity.rewardads_gifF) {
                            GifFavoriteActivity.rewardads_gifF = false;
                            GifFavoriteActivity.show_gifF = true;
                        }
                    }
                }
            };
            rewardedAd.show(activity, onUserEarnedRewardListener);
        } else {
            Map<String, String> flurryParams = new HashMap<>();
            Bundle bundle = new Bundle();
            flurryParams.put("ads", actname + "_Try_Again");
            bundle.putString("ads", actname + "_Try_Again");
            MyApplication.eventAnalytics.trackEvent("Reward_Lock", "ads", actname + "_Try_Again", false, false);
            FlurryAgent.logEvent("Reward_Lock", flurryParams);
            Toast.makeText(activity, activity.getString(R.string.retry), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same ad lifecycle again; an earned reward unlocks the premium item recorded in
     * PremiumMessagesActivity's static fields rather than anything passed in.
     */
    public void showRewardedAdPremium(final Activity activity, final String actname, final String clicked_position, final String pref_Key, final String pref_free) {
        if (rewardedAd != null) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(tag, "Ad was shown.");
                    // Must run before the next line, since it reads the mediation adapter name
                    // from the ad that is about to be cleared.
                    Log.e("Rewardclass name: ", rewardedAd.getResponseInfo().getMediationAdapterClassName());
                    rewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d(tag, "Ad failed to show.");
                    rewardedAd = null;
                    loadRewardedAd(activity);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d(tag, "Ad was dismissed.");
                    rewardedAd = null;
                    loadRewardedAd(activity);
                }
            };
            rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);

            OnUserEarnedRewardListener onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {

                    // The key is read from the static premiumKey and rewarded_position at reward
                    // time, and the value stored is true, the opposite of what showRewardedAd
                    // writes.
                    editor.putBoolean(PremiumMessagesActivity.premiumKey + PremiumMessagesActivity.rewarded_position, true);
                    editor.commit();
                    // One lock is removed per earned reward; this line does not check the count
                    // against any lower bound.
                    PremiumMessagesActivity.lockedcount = PremiumMessagesActivity.lockedcount - 1;
                }
            };
            rewardedAd.show(activity, onUserEarnedRewardListener);
        } else {
            // With no ad held, it logs "<actname>_Try_Again" and shows the retry toast, just as
            // the other two methods do.
            Map<String, String> flurryParams = new HashMap<>();
            Bundle bundle = new Bundle();
            flurryParams.put("ads", actname + "_Try_Again");
            bundle.putString("ads", actname + "_Try_Again");
            MyApplication.eventAnalytics.trackEvent("Reward_Lock", "ads", actname + "_Try_Again", false, false);
            FlurryAgent.logEvent("Reward_Lock", flurryParams);
            Toast.makeText(activity, activity.getString(R.string.retry), Toast.LENGTH_SHORT).show();
        }
    }
}
