/*
 * Application startup that runs before any activity. It installs MultiDex, initializes AppLovin,
 * and configures Firebase Remote Config, whose fetched valentine flag is copied into the
 * "ABtesting" preferences when the fetch succeeds. It then assigns the static ad unit IDs and the
 * Flurry key that activities read later, and creates the shared app-open manager and the event
 * analytics instance. Because these statics stay empty until onCreate assigns them, their readers
 * must run after it.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.multidex.MultiDex;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;

public class MyApplication extends Application {
    /**
     * Empty until onCreate assigns it. GifSubCategoryActivity reads it in onStart.
     */
    public static String Flurry_APIKEY = "";
    public static String AD_UNIT_ID_INTER = "";
    public static String AD_UNIT_ID_INTER_EXIT = "";

    public static String AD_UNIT_ID_REWARDS = "";
    static String AD_UNIT_ID_BANNER = "";
    static String AD_UNIT_ID_NATIVEBANNER = "";
    static String AD_UNIT_ID_OPEN_AD = "";

    static String ADMOBADS_APP_ID = "";
    static String PLACEMENT_ID_NATIVE_AD = "";

    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

    /**
     * Created in onCreate with the application context and shared statically.
     */
    public static EventAnalytics eventAnalytics;

    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public FirebaseRemoteConfigSettings configSettings;
    public SharedPreferences sharedPreferencesRemoteConfig;
    public SharedPreferences.Editor editorRemoteConfig;


    public final static String appurl = "https://play.google.com/store/apps/details?id=" +
            "com.evmerio.wifemessages";

    static final String icon_URL = "http://apps.example/android/icon_xml/wifemessages.xml";
    public static String icon_URL_Popup = "http://apps.example/android/popupbanner_xml/wifemessages.xml";
    static final String privacyPolicy = "http://www.publisher.example/privacy/";



    public static AppOpenManager appOpenManager;


    @Override
    public void onCreate() {
        try {
            // Loads AsyncTask early so that its static initialization runs on the main thread. Any
            // failure is swallowed.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
            // ignored
        }
        super.onCreate();

        AppLovinSdk.initializeSdk(this);


        // The "valentine" key in this file holds the remote flag as of the last successful fetch.
        sharedPreferencesRemoteConfig = getSharedPreferences("ABtesting", MODE_PRIVATE);
        editorRemoteConfig = sharedPreferencesRemoteConfig.edit();

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        HashMap<String, Object> addDefaultForNA = new HashMap<>();
        // Default of false, used when no fetched value exists for the key.
        addDefaultForNA.put("wife_gp_show_valentine", false);
        mFirebaseRemoteConfig.setDefaultsAsync(addDefaultForNA);

        // Runs asynchronously, and the listener writes the preference only on success, so a failed
        // fetch leaves the previous stored value in place.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean showValentine = mFirebaseRemoteConfig.getBoolean("wife_gp_show_valentine");
                            editorRemoteConfig.putBoolean("valentine", showValentine);
                            editorRemoteConfig.commit();
                        }
                    }
                });


        // These are assigned after super.onCreate and before AppOpenManager is constructed.
        ADMOBADS_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
        AD_UNIT_ID_INTER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AD_UNIT_ID_INTER_EXIT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AD_UNIT_ID_REWARDS = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AD_UNIT_ID_BANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AD_UNIT_ID_NATIVEBANNER = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        AD_UNIT_ID_OPEN_AD = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        Flurry_APIKEY = "YOUR_FLURRY_API_KEY";
        PLACEMENT_ID_NATIVE_AD = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

        // Static, so it lives for the whole process.
        appOpenManager = new AppOpenManager(this);


        eventAnalytics = new EventAnalytics(getApplicationContext());
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network, and true only when that network is
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded once onCreate
        // starts.
        MultiDex.install(base);
    }
}
