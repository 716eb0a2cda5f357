// Stand-in for the photofilters library's ThumbnailsManager (not served): keeps the added items and
// turns each one's picture into a small thumbnail with its filter applied.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {
    private static final List<ThumbnailItem> thumbs = new ArrayList<>();

    public static void clearThumbs() {
        thumbs.clear();
    }

    public static void addThumb(ThumbnailItem item) {
        thumbs.add(item);
    }

    /** The items in the order added, each image now a filtered thumbnail at most 100 dp a side. */
    public static List<ThumbnailItem> processThumbs(Context context) {
        int size = Math.round(100 * context.getResources().getDisplayMetrics().density);
        for (ThumbnailItem item : thumbs) {
            float scale = Math.min(1f, (float) size / Math.max(item.image.getWidth(), item.image.getHeight()));
            Bitmap small = Bitmap.createScaledBitmap(item.image, Math.max(1, Math.round(item.image.getWidth() * scale)),
                    Math.max(1, Math.round(item.image.getHeight() * scale)), true);
            item.image = item.filter.processFilter(small);
        }
        return new ArrayList<>(thumbs);
    }
}
