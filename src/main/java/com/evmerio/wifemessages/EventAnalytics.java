/*
 * Sends each tracked event to both Flurry and Firebase Analytics. The constructor fills a static
 * Firebase field shared by all instances and starts Flurry with MyApplication's key, so it must
 * run before trackEvent.
 */
package com.evmerio.wifemessages;

import android.content.Context;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class EventAnalytics {
    private static FirebaseAnalytics mFirebaseAnalytics;

    EventAnalytics(Context context){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        new FlurryAgent.Builder()
                .build(context, MyApplication.Flurry_APIKEY);
    }

    public void trackEvent(String name, String key, String value,boolean fromOnBackPressEvent,boolean enableTime) {
        // With a null key the event is logged with no parameters; otherwise exactly one key/value
        // pair goes to both services. Neither boolean parameter is read.
        if(key == null) {
            FlurryAgent.logEvent(name);
            mFirebaseAnalytics.logEvent(name, null);
        }
        else{
            HashMap<String, String> eventParameters = new HashMap<String, String>();
            eventParameters.put(key, value);
            FlurryAgent.logEvent(name, eventParameters);

            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            mFirebaseAnalytics.logEvent(name, bundle);
        }
    }
}
