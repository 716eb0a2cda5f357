/*
 * Builds the greeting editor. It stores the card views in public statics, constructs
 * cm_CustomFeature over the background and message views, fills a one-row tab strip and shows the
 * first tab's options. Because the statics are overwritten on every onCreate, they always hold the
 * views of the editor opened last. Save and share snapshot InnerRelative through cm_CustomFeature
 * and pass the picture on. Gallery picks and filter thumbnails come back here and are handed to
 * cm_CustomFeature.
 */
package com.evmerio.wifemessages.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.Ads_BannerAndNativeBanner;
import com.evmerio.wifemessages.Ads_Interstitial;
import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.Utils;
import com.evmerio.wifemessages.adapters.cm_TabAdapter;
import com.evmerio.wifemessages.cm_CustomFeature;
import com.evmerio.wifemessages.fragment.cm_AlignmentFragment;
import com.evmerio.wifemessages.fragment.cm_BgBlurFragment;
import com.evmerio.wifemessages.fragment.cm_BgChangeFragment;
import com.evmerio.wifemessages.fragment.cm_BgFilterFragment;
import com.evmerio.wifemessages.fragment.cm_FontColorFragment;
import com.evmerio.wifemessages.fragment.cm_FontStyleFragment;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;

/**
 * Greeting editor: the card (InnerRelative, whose background colour and padding are the border,
 * holding the background picture and the message) inside OuterRelative, a strip of option tabs
 * and the fragment of the chosen tab. The tab fragments reach the card through the statics.
 */
public class cm_CustomActivity extends AppCompatActivity implements ThumbnailCallback {
    /**
     * Assigned in onCreate from this editor's layout and replaced each time an editor opens.
     */
    public static TextView messageTextView;
    public static ImageView messageBgImageView;
    public static RelativeLayout InnerRelative, OuterRelative;
    /**
     * The blur tab's fragment once it has been shown in this editor; null before.
     */
    public static cm_BgBlurFragment cmBgBlurFragment;
    /**
     * One icon per tab, in the order ChangeOptionScreen takes positions.
     */
    static final Integer[] tabIcons = {R.drawable.cm_tab_background, R.drawable.cm_tab_filter,
            R.drawable.cm_tab_blur, R.drawable.cm_tab_fontcolor, R.drawable.cm_tab_fontstyle,
            R.drawable.cm_tab_alignment};
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_activity_custom);
        cm_DemoActivity.showTitle(this);
        OuterRelative = findViewById(R.id.OuterRelative);
        InnerRelative = findViewById(R.id.InnerRelative);
        messageBgImageView = findViewById(R.id.messageBgImageView);
        messageTextView = findViewById(R.id.messageTextView);
        messageTextView.setText(getIntent().getStringExtra("msg"));
        // Cleared so that a blur fragment from an earlier editor is not taken for this one's.
        cmBgBlurFragment = null;
        // The instance is not kept; only the call to its constructor matters here.
        new cm_CustomFeature(this, messageBgImageView, messageTextView);

        RecyclerView tabRecycler = findViewById(R.id.tabRecycler);
        // The span equals the number of tabs, so all icons share one row.
        tabRecycler.setLayoutManager(new GridLayoutManager(this, tabIcons.length));
        tabRecycler.setAdapter(new cm_TabAdapter(this, tabIcons));
        // The first tab is the highlighted one; its fragment loads the first background.
        ChangeOptionScreen(this, 0);

        View.OnClickListener saveOrShare = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only InnerRelative is captured, so the area of OuterRelative around the card is
                // left out of the picture.
                cm_CustomFeature.SaveCurrentView(InnerRelative);
                // The two buttons differ only in the flag passed on, which is true for the share
                // button.
                Utils.SavePicture(cm_CustomActivity.this, cm_CustomFeature.SavedViewImage, v.getId() == R.id.sharebtn);
            }
        };
        findViewById(R.id.savebtn).setOnClickListener(saveOrShare);
        findViewById(R.id.sharebtn).setOnClickListener(saveOrShare);

        RelativeLayout relativeLayout = findViewById(R.id.adslayoutq);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, relativeLayout, frameLayout);
    }

    /**
     * Shows the fragment of tab position: background, filter, blur and border, font colour,
     * font style, then alignment, size and shadow.
     */
    public static void ChangeOptionScreen(AppCompatActivity activity, int position) {
        Fragment fragment;
        // Positions 5 and above, and any negative value, fall through to the alignment fragment.
        switch (position) {
            case 0:
                fragment = new cm_BgChangeFragment();
                break;
            case 1:
                fragment = new cm_BgFilterFragment();
                break;
            case 2:
                // Only the blur fragment is kept in the static, and a new one replaces it each
                // time its tab is shown.
                fragment = cmBgBlurFragment = new cm_BgBlurFragment();
                break;
            case 3:
                fragment = new cm_FontColorFragment();
                break;
            case 4:
                fragment = new cm_FontStyleFragment();
                break;
            default:
                fragment = new cm_AlignmentFragment();
                break;
        }
        // replace leaves a single option fragment in the container; commit schedules the change
        // instead of running it at once.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.optionContainer, fragment).commit();
    }

    @Override
    public void onThumbnailClick(Filter filter) {
        // The filter picked among the thumbnails is stored first, then ExecuteAfterChange is
        // called to act on it.
        cm_CustomFeature.selectedfilter = filter;
        cm_CustomFeature.ExecuteAfterChange();
    }

    /**
     * Request RESULT_LOAD_IMG is cm_CustomFeature.OpenSelectImage: the picked picture becomes the
     * background.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an unreadable picture leaves the background and the settings as they
        // were.
        if (requestCode == cm_CustomFeature.RESULT_LOAD_IMG && resultCode == RESULT_OK) {
            Bitmap picked = cm_DemoActivity.decodePicked(this, data);
            if (picked != null) {
                // The flag and the picture are stored and shown before ResetAllFeature is called.
                cm_CustomFeature.isBgImgFromDevice = true;
                cm_CustomFeature.selectedbgimg = picked;
                messageBgImageView.setImageBitmap(picked);
                cm_CustomFeature.ResetAllFeature(this);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Ads_Interstitial.INSTANCE.displayInterstitial(this);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        Ads_Interstitial.INSTANCE.adsOnResume(this);
        ads_bannerAndNativeBanner.adsOnResume();
    }

    @Override
    public void onPause() {
        ads_bannerAndNativeBanner.adsOnPause();
        Ads_Interstitial.INSTANCE.adsOnPause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        ads_bannerAndNativeBanner.adsOnDestroy();
        super.onDestroy();
    }
}
