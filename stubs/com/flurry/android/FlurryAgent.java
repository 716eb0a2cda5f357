// Stand-in for the Flurry analytics SDK (not served): events and sessions go to the log only.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void logEvent(String eventId) {
        Log.i(TAG, eventId);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, eventId + " " + parameters);
    }

    public static void onStartSession(Context context) {
        Log.i(TAG, "session start: " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session end: " + context.getClass().getSimpleName());
    }

    public static class Builder {
        /**
         * The API key is ignored and nothing starts here, unlike Flurry, whose build initializes
         * the agent with that key.
         */
        public void build(Context context, String apiKey) {
            Log.i(TAG, "agent built");
        }
    }
}
