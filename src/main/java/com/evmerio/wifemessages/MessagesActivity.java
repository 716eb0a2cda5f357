/*
 * Shows one category's messages as a vertical list and runs the ad slots around it. onCreate opens
 * the database and calls setContent, which reads the category through categoryId and
 * categoryTitle, loads its messages, builds the adapter through createAdapter and passes
 * everything to show. Subclasses change only those three hooks, so the lifecycle, ad and back
 * handling stay here. show must run inside onCreate, because onResume, onPause and onDestroy use
 * the ad holder it creates.
 */
package com.evmerio.wifemessages;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.databinding.ActionBarTitleBinding;
import com.evmerio.wifemessages.databinding.ActivityMessagesBinding;

import java.util.ArrayList;

/**
 * The messages of one category ("pg_id", "pg_title"), one messageitem1 row each. The other message
 * screens extend it: they name another category or show another list.
 */
public class MessagesActivity extends AppCompatActivity {
    /**
     * Opened in onCreate before setContent, so the hooks can already use it, as ValentineActivity
     * does to look its id up.
     */
    protected DataBaseHelper db;
    /**
     * Set by show, not by createAdapter, and kept so subclasses can refresh the list later.
     */
    protected MessagesAdapter adapter;
    private Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new DataBaseHelper(this);
        setContent();
    }

    protected void setContent() {
        ActivityMessagesBinding binding = ActivityMessagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title is read once and used both for the adapter and for the action bar.
        String title = categoryTitle();
        // The hooks run inside super.onCreate of any subclass, so they must not rely on fields
        // that the subclass's own onCreate sets after that call.
        show(title, binding.recylerview, createAdapter(db.getMessages(categoryId()), title),
                binding.adslayoutq, binding.flAdplaceholder);
    }

    protected String categoryId() {
        return getIntent().getStringExtra("pg_id");
    }

    protected String categoryTitle() {
        return getIntent().getStringExtra("pg_title");
    }

    protected MessagesAdapter createAdapter(ArrayList<Msg_Item> items, String title) {
        return new MessagesAdapter(this, items, title, null, null);
    }

    /** Title in the action bar, the list, and the ad slots. */
    protected void show(String title, RecyclerView list, MessagesAdapter adapter, RelativeLayout adsLayout, FrameLayout bannerLayout) {
        ActionBarTitleBinding bar = ActionBarTitleBinding.inflate(getLayoutInflater());
        bar.actionBarTitle.setText(title);
        bar.actionBarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CormorantGaramond-Bold.ttf"));
        // The inflated view replaces the default title, which is hidden on the next lines; the up
        // arrow is routed to onBackPressed by onOptionsItemSelected.
        getSupportActionBar().setCustomView(bar.getRoot());
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.adapter = adapter;
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, adsLayout, bannerLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before the screen closes, so both the toolbar arrow and
        // the system back button pass through it.
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        ads_bannerAndNativeBanner.adsOnResume();
    }

    @Override
    protected void onPause() {
        // Ads are paused before super.onPause, mirroring onResume, where they resume after
        // super.onResume.
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        ads_bannerAndNativeBanner.adsOnPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }
}
