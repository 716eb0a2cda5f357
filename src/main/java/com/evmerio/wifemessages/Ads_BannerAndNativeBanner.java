/*
 * Builds one screen's ads. Both slots are hidden first. An adaptive banner is created in the
 * FrameLayout and loaded. A native ad is then requested with the same AdRequest, and its headline
 * is added to the RelativeLayout below the banner. The request is non-personalized when the stored
 * preference googleads_consent_np is true. LoadNativeANDBannerAds must run before the adsOn*
 * methods, because they forward the screen's lifecycle to the AdView created there and release the
 * last native ad.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A screen's adaptive banner (in its FrameLayout) and native banner (added to its RelativeLayout,
 * the ads area that also holds the FrameLayout in the screens' layouts). Each slot stays hidden
 * until its ad has loaded, so failed loads leave nothing on screen.
 */
public class Ads_BannerAndNativeBanner {
    /**
     * Labels the Log.d output of both failure listeners, so banner and native failures can be told
     * apart by their prefixes.
     */
    private String tag = "BannerAndNativeBanner";
    private AdView adView;
    /**
     * Holds the last native ad that was shown, so adsOnDestroy can release it. It stays null until
     * one loads.
     */
    private NativeAd nativeAd;

    public void LoadNativeANDBannerAds(final Activity activity, final RelativeLayout nativeLayout, final FrameLayout bannerLayout) {
        // A missing googleads_consent_np key reads as false and gives a plain request.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        AdRequest adRequest;
        if (!sharedPreferences.getBoolean("googleads_consent_np", false)) {
            adRequest = new AdRequest.Builder().build();
        } else {
            Bundle extras = new Bundle();
            // "npa" = "1" asks AdMob for non-personalized ads.
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }

        // Both slots start hidden on every call, and only the load callbacks make them visible. A
        // failed or pending load therefore leaves them gone.
        nativeLayout.setVisibility(View.GONE);
        bannerLayout.setVisibility(View.GONE);
        adView = new AdView(activity);
        adView.setAdUnitId(MyApplication.AD_UNIT_ID_BANNER);
        // Adaptive banner: the screen's width in dp.
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        // Example: 1080 px at density 2.75 gives 392 dp, since the cast truncates 392.7. The SDK
        // picks the banner height for that width in the current orientation.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerLayout.setVisibility(View.VISIBLE);
                // The banner's FrameLayout sits in the ads area, which is shown with it.
                nativeLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(tag, "Banner: " + loadAdError.getMessage());
            }
        });
        // Clearing first keeps a repeated call from stacking a second AdView in the same frame.
        bannerLayout.removeAllViews();
        bannerLayout.addView(adView);
        adView.loadAd(adRequest);

        AdLoader adLoader = new AdLoader.Builder(activity, MyApplication.AD_UNIT_ID_NATIVEBANNER)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // The screen may be gone by the time the ad arrives.
                        if (activity.isDestroyed()) {
                            ad.destroy();
                            return;
                        }
                        // Kept so adsOnDestroy can release it together with the screen.
                        nativeAd = ad;
                        TextView headline = new TextView(activity);
                        headline.setText(ad.getHeadline());
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // Places the headline under the banner inside the shared ads area.
                        // RelativeLayout resolves BELOW only against a sibling with an id, so
                        // bannerLayout must have an id and be a child of nativeLayout.
                        params.addRule(RelativeLayout.BELOW, bannerLayout.getId());
                        nativeLayout.addView(headline, params);
                        nativeLayout.setVisibility(View.VISIBLE);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(tag, "Native banner: " + loadAdError.getMessage());
                    }
                }).build();
        // Uses the same request as the banner, so the non-personalized choice applies to both ads.
        adLoader.loadAd(adRequest);
    }

    /**
     * Forwards resume to the banner. adView exists only after LoadNativeANDBannerAds, so this must
     * not be called before it.
     */
    public void adsOnResume() {
        adView.resume();
    }

    public void adsOnPause() {
        adView.pause();
    }

    /**
     * Releases the banner and, if one arrived, the native ad. No field is reset, so the object
     * should not be used after this.
     */
    public void adsOnDestroy() {
        adView.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
