/*
 * Builds a settings screen that lists two labelled rows in a vertical RecyclerView and turns taps
 * into actions. The first row opens a privacy policy page in a browser, and the second shows the
 * ad consent form through UmpUtilKt using the shared consent manager. onCreate loads the font and
 * sets up the preferences, consent objects and list on the activity. The inner adapter reads the
 * activity's typeface, consent manager and activity fields when it binds rows, so onCreate must
 * finish before any row is bound.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flurry.android.FlurryAgent;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.ads.MobileAds;
import com.evmerio.wifemessages.ump.GoogleMobileAdsConsentManager;
import com.evmerio.wifemessages.ump.UmpUtilKt;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Settings screen with a fixed two-row list. The adapter decides what a click does by row
 * position, so the order of entries in rows drives behaviour.
 */
public class SettingsActivity extends AppCompatActivity {


    private RecyclerView recyclerView;
    private SettingsAdapter mAdapter;
    public ArrayList<String> rows;
    Typeface typeface;
    int sw;
    int sh;
    ConsentInformation consentInformation;
    String[] publisherIds;
    GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        activity=this;

        // The check is true on every API level above 9, and the policy built here permits all
        // operations on the calling thread.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }


        rows = new ArrayList<String>();


        // Index 0 is the row that opens the privacy page and index 1 is the consent row, so
        // inserting an entry before them shifts which action a tap runs.
        rows.add("Privacy Policy");

        rows.add("Update Consent Status");



        Log.e("AAAAAAAAAAAA",""+rows);

        // The consent manager is a shared instance obtained once here and handed to the consent
        // form when row 1 is tapped.
        googleMobileAdsConsentManager=GoogleMobileAdsConsentManager.Companion.getInstance(this);

        sharedPreferences = getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();



        // The font is loaded once from assets and reused for every bound row; a missing asset
        // makes createFromAsset throw, so onCreate fails.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/CormorantGaramond-Regular.ttf");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        sw = displayMetrics.widthPixels;
        sh = displayMetrics.heightPixels;

        // This is the application-wide consent instance, and the debug geography set next asks it
        // to treat requests as coming from the EEA, which the log line below reports.
        consentInformation= ConsentInformation.getInstance(getApplicationContext());
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);

        publisherIds = new String[] {"pub-0000000000000000"};
        Log.e("AAAAAAAAAAAA","***********"+consentInformation.isRequestLocationInEeaOrUnknown());


        recyclerView = findViewById(R.id.recycler_view);

        // The adapter keeps a reference to rows itself, so later changes to rows need a notify call
        // on the adapter to show.
        mAdapter = new SettingsAdapter(this, rows);


        // Rows are stacked vertically, which matches the vertical divider decoration added below.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(linearLayoutManager);


        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(mAdapter);





    }

    /**
     * Binds each string of the list to a settings_items row, sizes its text by screen class and
     * wires a tap action chosen by position.
     */
    public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.MyViewHolder> {

        Activity context;
        private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);


        private ArrayList<String> arrlist;



        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView label;



            public MyViewHolder(View view) {
                super(view);

                label = view.findViewById(R.id.textsettings);


            }
        }

        public SettingsAdapter(Activity context, ArrayList<String> arrlist) {
            this.context = context;
            this.arrlist = arrlist;


        }

        @Override
        public SettingsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.settings_items, parent, false);

            return new SettingsAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SettingsAdapter.MyViewHolder holder, final int position) {

            holder.label.setText(arrlist.get(position));



            // Sizes are in scaled pixels: 34 on extra-large screens, 26 on large, and 18 on every
            // other size class, including small, normal and undefined; every class gets the same
            // typeface.
            if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

                holder.label.setTypeface(typeface);
                holder.label.setTextSize(34);


            }
            else if ((getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

                holder.label.setTypeface(typeface);
                holder.label.setTextSize(26);

            } else {

                holder.label.setTypeface(typeface);
                holder.label.setTextSize(18);



            }
            
            // The listener closes over the position given at bind time, so a tap runs the action
            // for where the row sat when it was last bound.
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(position==0)
                    {
                        FlurryAgent.logEvent("Privacy Policy Item Clicked");
                        // ACTION_VIEW with an http Uri hands the page to whichever app handles web
                        // links; if none does, startActivity throws ActivityNotFoundException.
                        Uri uri = Uri.parse("http://www.appmaker.example/privacy/");
                        Intent i=new Intent(Intent.ACTION_VIEW,uri);
                        activity.startActivity(i);
                        
                    }
                    else  if(position==1)
                    {

                        // Any position other than 0 or 1 does nothing on tap.
                        UmpUtilKt.showprivacyform(activity,googleMobileAdsConsentManager);
                    }
                }
            });




        }

        @Override
        public int getItemCount() {
            Log.e("AAAAAAAAAAAA",""+arrlist.size());
            return arrlist.size();
        }

        private void initializeMobileAdsSdk() {
            if (isMobileAdsInitializeCalled.getAndSet(true)) {
                return;
            }

            MobileAds.initialize(context);

            
           
        }




    }
}
