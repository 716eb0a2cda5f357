// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served): loads fail with no fill
// unless a test made MobileAds fill; a loaded ad's show() is shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;

public class InterstitialAd {
    /**
     * Always names AdMobAdapter here; in the SDK this is the adapter that served the ad.
     */
    private final ResponseInfo responseInfo = new ResponseInfo(AdMobAdapter.class.getName());
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback) {
        MobileAds.answerLoad(() -> callback.onAdLoaded(new InterstitialAd()), callback::onAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            // Both callbacks fire synchronously and nothing is displayed, unlike the SDK, which
            // dismisses when the user closes the ad.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
