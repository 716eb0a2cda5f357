package com.evmerio.wifemessages;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.io.OutputStream;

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
        Glide.with(this).asBitmap().load(image).format(DecodeFormat.PREFER_ARGB_8888)
                .disallowHardwareConfig().into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        cake = resource.copy(Bitmap.Config.ARGB_8888, false);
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
                writeName();
            }
        });
        findViewById(R.id.savecake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storePicture() != null) {
                    Toast.makeText(SecondActivity.this, getString(R.string.ImageSave), Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.sharecake).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = storePicture();
                if (uri != null) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("image/png");
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(sharingIntent);
                }
            }
        });
    }

    /** Draws the typed name across the middle of the cake, shrunk to fit its width. */
    void writeName() {
        if (cake == null) {
            return;
        }
        picture = cake.copy(Bitmap.Config.ARGB_8888, true);
        String name = cakeName.getText().toString().trim();
        if (!name.isEmpty()) {
            Canvas canvas = new Canvas(picture);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
            paint.setTextSize(picture.getWidth() / 7f);
            float maxWidth = picture.getWidth() * 0.8f;
            if (paint.measureText(name) > maxWidth) {
                paint.setTextSize(paint.getTextSize() * maxWidth / paint.measureText(name));
            }
            canvas.drawText(name, picture.getWidth() / 2f, picture.getHeight() * 0.65f, paint);
        }
        cakeImage.setImageBitmap(picture);
    }

    /** Writes the picture to Pictures/<app name> through MediaStore; null (and a toast) on failure. */
    Uri storePicture() {
        if (picture == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "cake" + index + "_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + getString(R.string.app_name));
        }
        try {
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("no MediaStore row");
            }
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                if (out == null || !picture.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("picture not written");
                }
            }
            return uri;
        } catch (IOException | SecurityException e) {
            Log.e("SecondActivity", "storePicture", e);
            Toast.makeText(this, "Error Please Try Again", Toast.LENGTH_SHORT).show();
            return null;
        }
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
