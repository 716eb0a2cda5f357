// Stand-in for Google Mobile Ads' NativeAd (the SDK is not served): holds a loaded native ad.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    /** Releases the ad: it has nothing left to show. */
    public void destroy() {
        headline = null;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
