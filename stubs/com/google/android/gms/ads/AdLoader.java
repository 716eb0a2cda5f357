// Stand-in for Google Mobile Ads' AdLoader (the SDK is not served): native loads fail with no fill
// unless a test made MobileAds fill; isLoading stays true until every requested ad has answered.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private int pending;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.nativeAdListener = nativeAdListener;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(AdRequest adRequest, int count) {
        pending += count;
        for (int i = 0; i < count; i++) {
            MobileAds.answerLoad(() -> {
                pending--;
                nativeAdListener.onNativeAdLoaded(new NativeAd("Test ad"));
            }, error -> {
                pending--;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            });
        }
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored here, so no load depends on them, unlike the SDK,
         * whose loader requests ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdListener, adListener);
        }
    }
}
