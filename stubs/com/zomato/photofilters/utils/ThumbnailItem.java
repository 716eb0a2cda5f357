// Stand-in for the photofilters library's ThumbnailItem (not served): a picture and its filter.
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image;
    /**
     * Null until set in this stub, unlike the library, which starts it as an empty Filter.
     */
    public Filter filter;
}
