// Stand-in for the AppLovin SDK (not served): no ad network here, so there is nothing to start.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static void initializeSdk(Context context) {
    }
}
