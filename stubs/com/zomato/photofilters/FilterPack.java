// Stand-in for the photofilters library's FilterPack (not served): "Normal" (no change) first, then a
// few colour filters.
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        // The library's pack has no "Normal" filter; this stub puts one first, whose null matrix
        // leaves colours unchanged.
        filters.add(new Filter("Normal", null));
        filters.add(new Filter("Mono", new float[]{
                0.30f, 0.59f, 0.11f, 0, 0.30f, 0.59f, 0.11f, 0, 0.30f, 0.59f, 0.11f, 0}));
        filters.add(new Filter("Sepia", new float[]{
                0.39f, 0.77f, 0.19f, 0, 0.35f, 0.69f, 0.17f, 0, 0.27f, 0.53f, 0.13f, 0}));
        filters.add(new Filter("Warm", new float[]{
                1.1f, 0, 0, 20, 0, 1, 0, 5, 0, 0, 0.9f, -10}));
        filters.add(new Filter("Cool", new float[]{
                0.9f, 0, 0, -10, 0, 1, 0, 5, 0, 0, 1.1f, 20}));
        filters.add(new Filter("Invert", new float[]{
                -1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255}));
        return filters;
    }
}
