/*
 * Loads the chosen cake picture and keeps two bitmaps: the untouched cake and a copy with the
 * current name drawn on it. Glide delivers the cake asynchronously, and until then writeName does
 * nothing. After that, every text change redraws the name on a fresh copy of the cake, so old text
 * never builds up. Save and share both hand the latest drawn picture to Utils.SavePicture and
 * differ only in its last flag.
 */
package com.evmerio.wifemessages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;


/**
 * Shows the cake picked in NameCakeActivity ("image", its grid "index") and writes the typed name
 * on it. Save puts the picture in Pictures/<app name>; share sends it as an image.
 */
public class SecondActivity extends AppCompatActivity {
    ImageView cakeImage;
    EditText cakeName;
    String image;
    int index;
    /** The cake as loaded, and the cake with the name written on it (what save and share use). */
    Bitmap cake, picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        image = getIntent().getStringExtra("image");
        index = getIntent().getIntExtra("index", 0);
        getSupportActionBar().setTitle(R.string.namecake);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cakeImage = findViewById(R.id.cakeimage);
        cakeName = findViewById(R.id.cakename);
        // ARGB_8888 with hardware config disallowed yields a software bitmap that can be copied
        // and drawn on with a Canvas.
        Glide.with(this).asBitmap().load(image).format(DecodeFormat.PREFER_ARGB_8888)
                .disallowHardwareConfig().into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A private copy is kept, so later drawing does not depend on the bitmap
                        // that Glide manages.
                        cake = resource.copy(Bitmap.Config.ARGB_8888, false);
                        // Draws any name typed before the cake arrived.
                        writeName();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        cakeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Redraws after every edit, deletions down to an empty field included.
                writeName();
            }
        });
        findViewById(R.id.savecake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // picture stays null until the cake has loaded.
                Utils.SavePicture(SecondActivity.this, picture, false);
            }
        });
        findViewById(R.id.sharecake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.SavePicture(SecondActivity.this, picture, true);
            }
        });
    }

    /** Draws the typed name across the middle of the cake, shrunk to fit its width. */
    void writeName() {
        if (cake == null) {
            return;
        }
        // Each call starts from a mutable copy of the clean cake, which erases the previous name.
        picture = cake.copy(Bitmap.Config.ARGB_8888, true);
        // Surrounding spaces are dropped, and a blank name leaves the plain cake.
        String name = cakeName.getText().toString().trim();
        if (!name.isEmpty()) {
            Canvas canvas = new Canvas(picture);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
            // For example, a 700-pixel-wide cake starts at text size 100, with a limit of 560
            // pixels.
            paint.setTextSize(picture.getWidth() / 7f);
            float maxWidth = picture.getWidth() * 0.8f;
            if (paint.measureText(name) > maxWidth) {
                // Text width grows in proportion to size, so scaling by limit over width makes it
                // fit: a name measuring 800 at size 100 becomes size 70, about 560 wide.
                paint.setTextSize(paint.getTextSize() * maxWidth / paint.measureText(name));
            }
            // CENTER alignment makes x the middle of the text; the baseline sits at 65% of the
            // height.
            canvas.drawText(name, picture.getWidth() / 2f, picture.getHeight() * 0.65f, paint);
        }
        // Shown even when no name was drawn, so clearing the field restores the plain cake.
        cakeImage.setImageBitmap(picture);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
