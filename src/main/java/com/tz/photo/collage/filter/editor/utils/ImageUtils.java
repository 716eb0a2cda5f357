/*
 * Static picture helpers with no shared state. One hands asset paths or other strings to Glide for
 * a view. One decodes a content Uri to a bitmap sized for the collage. One paints a bitmap
 * centre-cropped into a rectangle of a canvas. StartActivity calls decode for every picked photo,
 * then drawCropped for each grid cell.
 */
package com.tz.photo.collage.filter.editor.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tz.photo.collage.filter.editor.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picture helpers of the collage screens: loading previews, decoding picked photos, drawing them
 * cropped into a frame.
 */
public class ImageUtils {
    private static final String ASSET_PREFIX = "assets://";

    /** Loads an "assets://" path (under src/main/assets) or a URL into the view, through Glide. */
    public static void loadImageWithPicasso(Context context, ImageView imageView, String path) {
        if (path.startsWith(ASSET_PREFIX)) {
            path = "file:///android_asset/" + path.substring(ASSET_PREFIX.length());
        }
        Glide.with(context).load(path).placeholder(R.drawable.loading2).into(imageView);
    }

    /** Decodes a picked photo, sampled down by powers of two to about maxSide a side; null if unreadable. */
    public static Bitmap decode(Context context, Uri uri, int maxSide) {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // The first pass reads only the size and allocates no pixels; it uses up the stream,
            // so a second open follows.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Doubles the sample size while halving again would still leave the longest side at
            // least maxSide: 4000 by 3000 with maxSide 512 goes 2000, 1000, then 500 < 512, so
            // inSampleSize 4 gives 1000 by 750. A picture already under maxSide is decoded at full
            // size.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            Log.e("ImageUtils", "decode " + uri, e);
            return null;
        }
    }

    /** Draws the bitmap into dst, scaled to fill it and cropped to its centre. */
    public static void drawCropped(Canvas canvas, Bitmap bitmap, RectF dst) {
        // The larger ratio makes the bitmap cover dst in both directions: a 1000 by 750 photo into
        // a 320 by 488 cell gives scale max(0.32, 0.65) = 0.65, a 492 by 750 source strip, x =
        // 254, y = 0.
        float scale = Math.max(dst.width() / bitmap.getWidth(), dst.height() / bitmap.getHeight());
        int w = Math.round(dst.width() / scale), h = Math.round(dst.height() / scale);
        int x = (bitmap.getWidth() - w) / 2, y = (bitmap.getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, new Rect(x, y, x + w, y + h), dst, new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
