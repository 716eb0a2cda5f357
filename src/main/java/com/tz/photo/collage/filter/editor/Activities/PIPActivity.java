/*
 * Decodes the photo once at 720 px, works out the template's group from its number, and fills the
 * strip with that group's templates. Every tap, including the first one made from onCreate, goes
 * through onPreviewTemplateClick. A locked number starts the rewarded ad; a free one becomes the
 * selection, and compose redraws the picture that save and share write out. The rewarded ad helper
 * is a static field of the strip's adapter, shared with ThumbListActivity.
 */
package com.tz.photo.collage.filter.editor.Activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.MyApplication;
import com.evmerio.wifemessages.RewardLockAds;
import com.evmerio.wifemessages.Utils;
import com.tz.photo.collage.filter.editor.R;
import com.tz.photo.collage.filter.editor.adapter.HorizontalPreviewTemplateAdapter;
import com.tz.photo.collage.filter.editor.model.TemplateItem;
import com.tz.photo.collage.filter.editor.utils.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Puts the picked photo (extra "photo", a Uri) into the chosen PIP frame (extra "template", its
 * number): the photo fills the picture, dimmed, and shows again inside the frame in the middle. The
 * strip below switches between the frames of the template's group.
 */
public class PIPActivity extends AppCompatActivity implements HorizontalPreviewTemplateAdapter.OnPreviewTemplateClickListener {
    public static final String EXTRA_TEMPLATE = "template";
    public static final String EXTRA_PHOTO = "photo";
    /** First template number ("pip" lock key) of each group; the numbers between groups are headers'. */
    static final int[] FIRST_NUMBER = {1, 23, 44};
    /**
     * This runs parallel to FIRST_NUMBER: group 0 covers 1 to 21, group 1 covers 23 to 42, and
     * group 2 covers 44 to 48.
     */
    static final int[] GROUP_SIZE = {21, 20, 5};
    /**
     * This is the side of the square output and also the size passed when decoding the photo.
     */
    private static final int SIZE = 720;
    /**
     * These lists are built during static initialisation, so FIRST_NUMBER and GROUP_SIZE must be
     * declared above them to be set when frames runs.
     */
    public static ArrayList<String> horizantal_template_1 = frames(0);
    public static ArrayList<String> horizantal_template_2 = frames(1);
    public static ArrayList<String> horizantal_template_3 = frames(2);
    private ArrayList<TemplateItem> strip;
    private HorizontalPreviewTemplateAdapter stripAdapter;
    private ImageView pictureView;
    private Bitmap photo;
    private Bitmap picture;

    /**
     * The numbers run on from the group's first number; for example, group 2 gives 44, 45, 46, 47
     * and 48. ThumbListActivity builds its grid from this method as well.
     */
    static ArrayList<TemplateItem> templates(int group) {
        ArrayList<TemplateItem> items = new ArrayList<>();
        for (int i = 0; i < GROUP_SIZE[group]; i++) {
            items.add(new TemplateItem(FIRST_NUMBER[group] + i));
        }
        return items;
    }

    /** The frame previews of a group, as Glide loads them. */
    private static ArrayList<String> frames(int group) {
        ArrayList<String> frames = new ArrayList<>();
        for (TemplateItem item : templates(group)) {
            frames.add(item.getPreview().replace("assets://", "file:///android_asset/"));
        }
        return frames;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pip);
        setTitle(R.string.pip_collage);
        photo = ImageUtils.decode(this, (Uri) getIntent().getParcelableExtra(EXTRA_PHOTO), SIZE);
        // When decoding gives null, the activity finishes before any view or ad is set up.
        if (photo == null) {
            Toast.makeText(this, R.string.collage_no_photo, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // An instance left by ThumbListActivity is reused; a new one is made only when none
        // exists. It is loaded in both cases so that a tap can show it.
        if (HorizontalPreviewTemplateAdapter.rewardedAd == null) {
            HorizontalPreviewTemplateAdapter.rewardedAd = new RewardLockAds();
        }
        HorizontalPreviewTemplateAdapter.rewardedAd.loadRewardedAd(this);
        pictureView = findViewById(R.id.picture);
        // Without the extra, the number defaults to 1, the first template of group 0.
        int number = getIntent().getIntExtra(EXTRA_TEMPLATE, 1);
        // The group comes from the first-number boundaries; for example, 30 is at least 23 but
        // less than 44, so it falls in group 1.
        int group = number >= FIRST_NUMBER[2] ? 2 : number >= FIRST_NUMBER[1] ? 1 : 0;
        strip = templates(group);
        stripAdapter = new HorizontalPreviewTemplateAdapter(strip, this, false, null);
        RecyclerView stripView = findViewById(R.id.strip);
        stripView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stripView.setAdapter(stripAdapter);
        // The first selection takes the same path as a tap; for example, number 30 in group 1 is
        // strip index 30 - 23 = 7.
        onPreviewTemplateClick(strip.get(number - FIRST_NUMBER[group]));

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save and share both write whichever bitmap compose produced last.
                Utils.SavePicture(PIPActivity.this, picture, false);
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.SavePicture(PIPActivity.this, picture, true);
            }
        });
    }

    @Override
    public void onPreviewTemplateClick(TemplateItem item) {
        // A tap on a frame the strip shows locked asks for the rewarded ad instead.
        String number = String.valueOf(item.getNumber());
        // The key "pip" + number holds true while the frame is locked, and a missing key counts as
        // free.
        if (getSharedPreferences("MYPREFERENCE", MODE_PRIVATE).getBoolean("pip" + number, false)) {
            HorizontalPreviewTemplateAdapter.rewardedAd.showRewardedAd(this, "PIP_Collage", number, "pip", MyApplication.AD_UNIT_ID_REWARDS);
            // The method returns without changing the selection or the picture, so the previous
            // frame stays on screen.
            return;
        }
        for (TemplateItem templateItem : strip) {
            // Items are compared by identity, so only the tapped item from this same list is
            // marked.
            templateItem.setSelected(templateItem == item);
        }
        stripAdapter.notifyDataSetChanged();
        picture = compose(item);
        pictureView.setImageBitmap(picture);
    }

    private Bitmap compose(TemplateItem item) {
        Bitmap out = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The layer order matters: the photo fills the square, the dark wash goes over it, the
        // photo is drawn again in the middle, and the frame goes on top.
        ImageUtils.drawCropped(canvas, photo, new RectF(0, 0, SIZE, SIZE));
        // An alpha of 0x99, about 60% opaque black, darkens only what has been drawn so far.
        canvas.drawColor(0x99000000);
        // This is the middle 70%; on 720 px it spans 108 to 612 on both axes.
        RectF frame = new RectF(SIZE * 0.15f, SIZE * 0.15f, SIZE * 0.85f, SIZE * 0.85f);
        ImageUtils.drawCropped(canvas, photo, frame);
        try (InputStream in = getAssets().open(item.getPreview().substring("assets://".length()))) {
            // The frame is scaled into the same rectangle as the inner photo, with filtering to
            // smooth the resize.
            canvas.drawBitmap(BitmapFactory.decodeStream(in), null, frame, new Paint(Paint.FILTER_BITMAP_FLAG));
        } catch (IOException e) {
            Log.e("PIPActivity", "frame " + item.getPreview(), e);
        }
        return out;
    }
}
