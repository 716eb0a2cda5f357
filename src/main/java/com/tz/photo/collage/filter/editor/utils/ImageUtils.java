package com.tz.photo.collage.filter.editor.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tz.photo.collage.filter.editor.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picture helpers of the collage screens: loading previews, decoding picked photos, drawing them
 * cropped into a frame, and saving / sharing the result.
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
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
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
        float scale = Math.max(dst.width() / bitmap.getWidth(), dst.height() / bitmap.getHeight());
        int w = Math.round(dst.width() / scale), h = Math.round(dst.height() / scale);
        int x = (bitmap.getWidth() - w) / 2, y = (bitmap.getHeight() - h) / 2;
        canvas.drawBitmap(bitmap, new Rect(x, y, x + w, y + h), dst, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    /**
     * Saves the picture as a JPEG in Pictures/&lt;app name&gt; (toast ImageSave) and, when share is set,
     * offers the saved picture to other apps. Returns its Uri, or null when it could not be saved.
     */
    public static Uri saveAndShare(Activity activity, Bitmap picture, boolean share) {
        Uri uri = picture == null ? null : save(activity, picture);
        if (uri == null) {
            Toast.makeText(activity, activity.getString(R.string.collage_not_saved), Toast.LENGTH_LONG).show();
            return null;
        }
        Toast.makeText(activity, activity.getString(R.string.ImageSave), Toast.LENGTH_LONG).show();
        if (share) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("image/jpeg");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share) + " \n"
                    + "https://play.google.com/store/apps/details?id=com.evmerio.wifemessages");
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.app_name)));
        }
        return uri;
    }

    private static Uri save(Context context, Bitmap picture) {
        ContentResolver resolver = context.getContentResolver();
        String name = "collage_" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Needs the storage permission there, which the manifest asks for up to API 28.
            String url = MediaStore.Images.Media.insertImage(resolver, picture, name, null);
            return url == null ? null : Uri.parse(url);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name));
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null && picture.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                return uri;
            }
        } catch (IOException e) {
            Log.e("ImageUtils", "save", e);
        }
        resolver.delete(uri, null, null);
        return null;
    }
}
