// Stand-in for the photofilters library's ThumbnailCallback (not served): a filter thumbnail was picked.
package com.zomato.photofilters.utils;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
