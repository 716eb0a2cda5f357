// Stand-in for Google Mobile Ads' banner AdView (the SDK is not served): a FrameLayout whose loads
// fail with no fill unless a test made MobileAds fill; a filled banner takes its size's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The ad unit id is never checked here, while the SDK requires both the size and the ad unit
     * id to be set before loadAd.
     */
    public void loadAd(AdRequest adRequest) {
        MobileAds.answerLoad(() -> {
            setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /** Nothing refreshes here, so pausing and resuming have nothing to stop or restart. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
