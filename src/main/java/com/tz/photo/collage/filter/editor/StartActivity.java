/*
 * Builds a square collage from photos the user picks. CustomGalleryActivity is the picker. Its
 * static isScrap is set first so it allows several photos, and it opens on first creation and from
 * the pick button. Its Uri list comes back in onActivityResult. compose decodes each photo through
 * ImageUtils and draws them into a grid. The result becomes the picture field, which both the
 * image view and the save and share buttons read.
 */
package com.tz.photo.collage.filter.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evmerio.wifemessages.Utils;
import com.tz.photo.collage.filter.editor.gallery.CustomGalleryActivity;
import com.tz.photo.collage.filter.editor.utils.ImageUtils;

import java.util.ArrayList;

/**
 * Photo collage: the user picks photos (the picker opens at once, and again from the plus button)
 * and sees them laid out together in one square frame, which can be saved and shared.
 */
public class StartActivity extends AppCompatActivity {
    private static final int PICK_PHOTOS = 1;
    /**
     * Side of the square output in pixels; each photo is decoded at about half of it, SIZE / 2 =
     * 512.
     */
    private static final int SIZE = 1024;
    /**
     * Pixels of frame colour left around the grid and between neighbouring cells.
     */
    private static final int GAP = 16;
    private ImageView pictureView;
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        setTitle(R.string.photocollage);
        pictureView = findViewById(R.id.picture);
        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhotos();
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save and share both pass the current picture and differ only in the last flag.
                Utils.SavePicture(StartActivity.this, picture, false);
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.SavePicture(StartActivity.this, picture, true);
            }
        });
        // Only on first creation, so a recreated activity, for example after rotation, does not
        // open the picker a second time.
        if (savedInstanceState == null) {
            pickPhotos();
        }
    }

    private void pickPhotos() {
        // The gallery reads this static flag in its onCreate, so it has to be set before the
        // start.
        CustomGalleryActivity.isScrap = true;
        startActivityForResult(new Intent(this, CustomGalleryActivity.class), PICK_PHOTOS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery answers RESULT_OK only with a non-empty Uri list, so data and uris are
        // present here; a cancelled pick changes nothing.
        if (requestCode == PICK_PHOTOS && resultCode == RESULT_OK) {
            ArrayList<Uri> uris = data.getParcelableArrayListExtra(CustomGalleryActivity.EXTRA_URIS);
            Bitmap collage = compose(uris);
            // Null when none of the picked photos could be decoded; the previous collage then
            // stays on screen.
            if (collage != null) {
                picture = collage;
                pictureView.setImageBitmap(picture);
            }
        }
    }

    /** A grid of about as many columns as rows on the frame colour, each photo cropped to its cell. */
    private Bitmap compose(ArrayList<Uri> uris) {
        ArrayList<Bitmap> photos = new ArrayList<>();
        for (Uri uri : uris) {
            Bitmap photo = ImageUtils.decode(this, uri, SIZE / 2);
            if (photo != null) {
                photos.add(photo);
            }
        }
        if (photos.isEmpty()) {
            return null;
        }
        // Picks the smallest near-square grid that holds every photo: 5 photos give ceil(sqrt(5))
        // = 3 columns and (5 + 2) / 3 = 2 rows, so cells are 1008 / 3 = 336 by 1008 / 2 = 504 and
        // one cell stays frame colour.
        int columns = (int) Math.ceil(Math.sqrt(photos.size()));
        int rows = (photos.size() + columns - 1) / columns;
        float cellWidth = (SIZE - GAP) / (float) columns;
        float cellHeight = (SIZE - GAP) / (float) rows;
        Bitmap out = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(ContextCompat.getColor(this, R.color.colorPrimary));
        for (int i = 0; i < photos.size(); i++) {
            // Each cell is inset by GAP on its left and top and shortened by GAP on its right and
            // bottom, which gives GAP between cells and at every outer edge: with 5 photos, i = 4
            // sits in column 1, row 1 at left 352, top 520, right 672, bottom 1008.
            float left = (i % columns) * cellWidth + GAP;
            float top = (i / columns) * cellHeight + GAP;
            ImageUtils.drawCropped(canvas, photos.get(i), new RectF(left, top, left + cellWidth - GAP, top + cellHeight - GAP));
        }
        return out;
    }
}
