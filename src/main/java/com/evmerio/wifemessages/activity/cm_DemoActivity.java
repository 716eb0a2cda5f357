/*
 * Lays out a greeting template from the extras of its intent. Glide loads the background picture,
 * and the message is coloured and placed. When photos are asked for, up to two photo places open
 * the gallery when tapped. Each place starts its pick with its own request code, and
 * onActivityResult maps the code back to that place and decodes the picture into it. showTitle and
 * decodePicked are static so cm_CustomActivity reuses them. Save and share snapshot demoCard
 * through cm_CustomFeature and hand the picture to Utils.SavePicture.
 */
package com.evmerio.wifemessages.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evmerio.wifemessages.Ads_BannerAndNativeBanner;
import com.evmerio.wifemessages.Ads_Interstitial;
import com.evmerio.wifemessages.R;
import com.evmerio.wifemessages.Utils;
import com.evmerio.wifemessages.cm_CustomFeature;

import java.io.InputStream;

/**
 * A greeting template with the message over it, placed by "textalign" and coloured by
 * "txtcolor"; when "images" is "yes", "imgcount" photo places at "imgalign" are filled from the
 * gallery. The card can be saved to Pictures and shared.
 */
public class cm_DemoActivity extends AppCompatActivity {
    /**
     * Read by cm_SelectGreetingActivity's back handling; the template grid clears it whenever it
     * opens this screen.
     */
    public static boolean change_bg;
    /**
     * Photo places in order; the gallery request for place i uses request code i + 1.
     */
    static final int[] PHOTO_PLACES = {R.id.photoPlace1, R.id.photoPlace2};
    /**
     * The card that save and share capture: template, message and photos together.
     */
    RelativeLayout demoCard;
    Ads_BannerAndNativeBanner ads_bannerAndNativeBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cm_activity_demo);
        showTitle(this);
        // Every template setting comes from these extras and is read where it is used.
        Bundle b = getIntent().getExtras();
        demoCard = findViewById(R.id.demoCard);

        // The placeholder shows until the template picture arrives.
        Glide.with(this)
                .load(b.getString("ImageUrl"))
                .placeholder(R.drawable.cm_bgloading)
                .into((ImageView) findViewById(R.id.templateImage));

        TextView message = findViewById(R.id.demoMessage);
        message.setText(b.getString("msg"));
        // Only "white" gives white text; any other value, or none, gives black.
        message.setTextColor("white".equals(b.getString("txtcolor")) ? Color.WHITE : Color.BLACK);
        place(message, b.getString("textalign"));

        // Photo places appear only for the exact value "yes"; otherwise they keep the layout's
        // visibility.
        if ("yes".equals(b.getString("images"))) {
            View photoPlaces = findViewById(R.id.photoPlaces);
            photoPlaces.setVisibility(View.VISIBLE);
            place(photoPlaces, b.getString("imgalign"));
            // imgcount sets how many places are shown, counted from the first entry of
            // PHOTO_PLACES.
            for (int i = 0; i < b.getInt("imgcount"); i++) {
                // A final copy for the listener to capture; the first place uses code 1 and the
                // second uses code 2.
                final int requestCode = i + 1;
                View photoPlace = findViewById(PHOTO_PLACES[i]);
                photoPlace.setVisibility(View.VISIBLE);
                photoPlace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                        galleryIntent.setType("image/*");
                        startActivityForResult(galleryIntent, requestCode);
                    }
                });
            }
        }

        View.OnClickListener saveOrShare = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The snapshot holds the template, the message and the photos as they are placed
                // at that moment.
                cm_CustomFeature.SaveCurrentView(demoCard);
                Utils.SavePicture(cm_DemoActivity.this, cm_CustomFeature.SavedViewImage, v.getId() == R.id.sharebtn);
            }
        };
        findViewById(R.id.savebtn).setOnClickListener(saveOrShare);
        findViewById(R.id.sharebtn).setOnClickListener(saveOrShare);

        RelativeLayout relativeLayout = findViewById(R.id.adslayoutq);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        ads_bannerAndNativeBanner = new Ads_BannerAndNativeBanner();
        ads_bannerAndNativeBanner.LoadNativeANDBannerAds(this, relativeLayout, frameLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range check ignores results that no photo place started; for example, code 2 fills
        // PHOTO_PLACES[1].
        if (resultCode == RESULT_OK && requestCode >= 1 && requestCode <= PHOTO_PLACES.length) {
            Bitmap picked = decodePicked(this, data);
            if (picked != null) {
                ((ImageView) findViewById(PHOTO_PLACES[requestCode - 1])).setImageBitmap(picked);
            }
        }
    }

    /**
     * Puts a child of the card at its top, its bottom or (any other value) its middle.
     */
    static void place(View view, String align) {
        // The cast requires a RelativeLayout parent; the rule is added to the rules the layout
        // already set, not put in their place.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if ("top".equals(align)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if ("bottom".equals(align)) {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            params.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        // Setting the params back makes the layout apply the new rule.
        view.setLayoutParams(params);
    }

    /**
     * The action bar title of the greeting screens, as cm_SelectGreetingActivity shows it.
     */
    static void showTitle(AppCompatActivity activity) {
        // Inflated without a parent, because the action bar takes the view as it is.
        View titleView = activity.getLayoutInflater().inflate(R.layout.actionitem, null);
        TextView title = titleView.findViewById(R.id.textview1);
        title.setText(activity.getResources().getString(R.string.persGreet));
        title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/customfeature/lato.ttf"));
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setCustomView(titleView);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The picture picked in the gallery, or null when none came back or it cannot be read.
     */
    static Bitmap decodePicked(Activity activity, Intent data) {
        // A result without a picture URI counts as no pick.
        if (data == null || data.getData() == null) {
            return null;
        }
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null for data it cannot decode, which callers treat the same as
            // no pick.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // Any failure while opening or reading, such as a missing file or a refused read, is
            // logged and reported as null.
            Log.e("PickImage", e.toString());
            return null;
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
        // Ads pause before super.onPause, mirroring onResume, where they resume after
        // super.onResume.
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
