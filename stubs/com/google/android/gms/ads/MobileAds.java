// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served): no ad network here, so every
// load fails with no fill, unless a test's own call to fillNextLoads lets the next loads fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.function.Consumer;

public class MobileAds {
    private static int fillsLeft;

    /**
     * Does nothing here, unlike the SDK, which starts initializing its adapters.
     */
    public static void initialize(Context context) {
    }

    /** No mediation adapters here: the listener gets an empty adapter map. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs synchronously inside initialize, unlike the SDK, which calls it once
        // initialization has completed.
        listener.onInitializationComplete(Collections::emptyMap);
    }

    /** Test hook (only tests call it): the next {@code loads} ad loads of any kind fill. */
    public static void fillNextLoads(int loads) {
        fillsLeft = loads;
    }

    /** Used by the stand-in ads: decides a load now and answers it on the main thread. */
    public static void answerLoad(Runnable filled, Consumer<LoadAdError> failed) {
        boolean fill = fillsLeft > 0;
        if (fill) {
            fillsLeft--;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                filled.run();
            } else {
                failed.accept(new LoadAdError("No fill: no ad network is reachable"));
            }
        });
    }
}
