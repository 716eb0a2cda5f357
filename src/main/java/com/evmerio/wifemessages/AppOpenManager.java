/*
 * Shows an app-open ad whenever the app goes from no started activity to one. The constructor
 * registers for lifecycle callbacks, so onActivityStarted can count started activities and track
 * currentActivity. When the count reaches 1, showAdIfAvailable shows the cached ad on that
 * activity, or calls fetchAd when there is none. isLoadingAd and appOpenAd allow at most one load
 * in flight and one ad cached. The show callbacks drop the used ad and fetch the next one.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * App-open ad: loaded with AD_UNIT_ID_OPEN_AD, shown over the current activity when the app comes
 * to the foreground (its first started activity). With no ad loaded nothing is shown and a load
 * starts instead.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static final String tag = "AppOpenManager";
    private final Application myApplication;
    private AppOpenAd appOpenAd;
    /**
     * True from the start of a load until either load callback runs. It blocks parallel loads.
     */
    private boolean isLoadingAd;
    /**
     * Set when the ad appears and cleared on dismiss or on a failed show. It stops a second show
     * over the first.
     */
    private boolean isShowingAd;
    private Activity currentActivity;
    /**
     * Counts activities between onStart and onStop. Example: moving from A to B starts B before A
     * stops, so the count goes 1, 2, 1 and never returns to 1 from 0. No ad appears for in-app
     * navigation.
     */
    private int startedActivities;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        // Starts loading at construction so an ad may already be ready by the first foregrounding.
        fetchAd();
    }

    private void fetchAd() {
        // Returns early while a load is running or an ad is waiting, so repeated foregrounding
        // never stacks requests.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(myApplication, MyApplication.AD_UNIT_ID_OPEN_AD, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                        Log.d(tag, loadAdError.getMessage());
                    }
                });
    }

    private void showAdIfAvailable() {
        // While an ad is on screen, or none is cached, nothing is shown. fetchAd itself ignores
        // the call when a load is already running or an ad is cached.
        if (isShowingAd || appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show discards the ad, so the next foregrounding gets a freshly loaded
                // one.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // An ad is shown once; the next foregrounding needs a new one.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }
        });
        // The target is the activity just started, because onActivityStarted sets currentActivity
        // before calling this.
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        startedActivities++;
        if (startedActivities == 1) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the tracked one, so a newer target is kept.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
