// Stand-in for the photofilters library's Filter (not served): a named colour matrix applied to every
// pixel. Row i (red, green, blue) of the matrix is m[4i]*r + m[4i+1]*g + m[4i+2]*b + m[4i+3];
// a null matrix changes nothing.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {
    private final String name;
    private final float[] matrix;

    public Filter(String name, float[] matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public String getName() {
        return name;
    }

    /** Returns a new filtered bitmap; the input is left as it was. */
    public Bitmap processFilter(Bitmap input) {
        int width = input.getWidth();
        int height = input.getHeight();
        int[] pixels = new int[width * height];
        input.getPixels(pixels, 0, width, 0, 0, width, height);
        if (matrix != null) {
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                pixels[i] = (p & 0xff000000) | channel(0, r, g, b) << 16 | channel(1, r, g, b) << 8 | channel(2, r, g, b);
            }
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    private int channel(int row, int r, int g, int b) {
        float v = matrix[row * 4] * r + matrix[row * 4 + 1] * g + matrix[row * 4 + 2] * b + matrix[row * 4 + 3];
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
