/*
 * Holds the editing state as static fields: the background image, its blurred copy, the chosen
 * filter, the colour, alignment and image indices, and the ImageView, TextView and Activity they
 * act on. The constructor must run first, because it stores those views and the activity, resets
 * every selection to its default and creates the bitmap cache that the static methods use.
 * Background edits flow from selectedbgimg through an optional blur into editedBgImg, and
 * ExecuteAfterChange then applies selectedfilter and shows the result. changeTextSize maps a 1 to
 * 100 value to a text size by screen class.
 */
package com.evmerio.wifemessages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.LruCache;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmerio.wifemessages.activity.cm_CustomActivity;
import com.evmerio.wifemessages.fragment.cm_BgBlurFragment;
import com.zomato.photofilters.imageprocessors.Filter;

public class cm_CustomFeature {
    Context mContext;

    /**
     * Static, so all instances share one cache, and each constructor call replaces it and drops
     * every entry.
     */
    private static LruCache<String, Bitmap> memoryCache;

    //⭐️ UI refference
    static ImageView messageBgImageView;
    /**
     * These static references point at whatever views the latest constructor received, and they
     * outlive any one activity.
     */
    static TextView messageTextView;

    //⭐️ initialize
    public cm_CustomFeature(Context packageContext, ImageView messageBgImageView, TextView messageTextView) {
        mContext = packageContext;
        // The context must be an Activity, or this cast throws ClassCastException.
        cm_CustomFeature.mActivity = (Activity) packageContext;

        cm_CustomFeature.messageBgImageView = messageBgImageView;
        cm_CustomFeature.messageTextView = messageTextView;

        // Every construction resets the shared selections, so a new instance discards the previous
        // choices; the image index starts at 1 while the other indices start at 0.
        bgFolderPath = "landscape";
        selectedfilter = null;
        isBgImgFromDevice = false;
        selectedbgimg = null;
        editedBgImg = null;
        selectedBgImageIndex = 1;
        selectedBorderColorIndex = 0;
        selectedFontColorIndex = 0;
        selectedBgFilterIndex = 0;
        selectedAlignment = "center";

        // Get max available VM memory, exceeding this amount will throw an OutOfMemory exception
        // Stored in kilobytes as LruCache takes an integer in its constructor.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;

        // Initialize memory cache
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            // Example: with 256 MB of heap the cache gets 262144 / 8 = 32768 KB, and a 1080x1920
            // ARGB_8888 bitmap counts 8294400 / 1024 = 8100 KB, so four such bitmaps fit before
            // the least recently used one is evicted. A bitmap under 1024 bytes counts as 0.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    //⭐️ Bitmap memory cache
    public static void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Stores only when the key is absent, so a repeated key keeps the first bitmap; the lookup
        // also marks an existing entry as recently used.
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }
    public static Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }

    //⭐️ Reset edits, keeping the current blur
    public static void ResetAllFeature(Context packageContext) {
        // Restarts from the original background, then reapplies the blur only when the blur
        // fragment and its seek bar exist and the bar reads 1 to 25, the range the blur radius
        // accepts. Example: progress 0 leaves the original, and progress 10 blurs it with radius
        // 10.
        editedBgImg = selectedbgimg;

        if (cm_CustomActivity.cmBgBlurFragment != null && cm_BgBlurFragment.bgblur_seekbar != null) {
            int blurvalue = cm_BgBlurFragment.bgblur_seekbar.getProgress();
            if (blurvalue > 0 && blurvalue <= 25 && selectedbgimg != null) {
                editedBgImg = blurRenderScript(packageContext, blurvalue);
                messageBgImageView.setImageBitmap(editedBgImg);
            }
        }
        // selectedfilter is not cleared, so the filter is shown again on top of the reset image.
        ExecuteAfterChange();
    }

    //⭐️ Save Current View
    public static Bitmap SavedViewImage;

    public static void SaveCurrentView(RelativeLayout view) {
        // A view that has not been laid out has zero size and is skipped, which leaves
        // SavedViewImage at its previous value, possibly null.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.setDrawingCacheEnabled(true);
            cm_CustomFeature.SavedViewImage = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(cm_CustomFeature.SavedViewImage);
            view.draw(c);
        }
    }

    //⭐️ Show edited background with the selected filter
    public static Bitmap editedBgImg;
    public static Filter selectedfilter = null;

    public static void ExecuteAfterChange() {
        // editedBgImg wins when set, otherwise the original is used; with both null and no filter
        // the image view is cleared, and with a filter the size lookups throw.
        Bitmap selectedImg = editedBgImg;
        if (editedBgImg == null) {
            selectedImg = cm_CustomFeature.selectedbgimg;
        }
        if (cm_CustomFeature.selectedfilter != null) {
            // The filtered bitmap is shown but not stored, so editedBgImg stays unfiltered and the
            // next call filters it again from scratch.
            selectedImg = cm_CustomFeature.selectedfilter.processFilter(Bitmap.createScaledBitmap(selectedImg, selectedImg.getWidth(), selectedImg.getHeight(),
                    false));
            messageBgImageView.setImageBitmap(selectedImg);
        } else {
            messageBgImageView.setImageBitmap(selectedImg);
        }
    }

    //⭐️ Gallery Image ----------------------------------------------------------------
    public static final int RESULT_LOAD_IMG = 1;

    public static void OpenSelectImage() {

        // The chosen picture comes back to mActivity's onActivityResult with request code
        // RESULT_LOAD_IMG.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");
        mActivity.startActivityForResult(galleryIntent, RESULT_LOAD_IMG);
    }

    public static boolean isBgImgFromDevice = false;
    public static Bitmap selectedbgimg;

    public static Bitmap blurRenderScript(Context context, int blurvalue) {
        // Always starts from the untouched original, never from editedBgImg, so repeated blurs do
        // not stack.
        Bitmap smallBitmap = selectedbgimg;
        try {
            // The U8_4 blur works on four-byte pixels, so the source is first copied to ARGB_8888;
            // if that copy throws, the original bitmap is used as it is.
            smallBitmap = RGB565toARGB888(smallBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bitmap bitmap = Bitmap.createBitmap(smallBitmap.getWidth(), smallBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        // A RenderScript context is created and destroyed on each call, so every blur pays the
        // setup cost.
        RenderScript renderScript = RenderScript.create(context);

        Allocation blurInput = Allocation.createFromBitmap(renderScript, smallBitmap);
        Allocation blurOutput = Allocation.createFromBitmap(renderScript, bitmap);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript,
                Element.U8_4(renderScript));
        blur.setInput(blurInput);
        blur.setRadius(blurvalue); // radius must be 0 < r <= 25
        blur.forEach(blurOutput);

        blurOutput.copyTo(bitmap);
        renderScript.destroy();

        return bitmap;

    }

    private static Bitmap RGB565toARGB888(Bitmap img) throws Exception {
        // Copies every pixel through an int array, so memory grows with area: a 1000x800 image
        // needs 800000 ints, about 3.2 MB, plus the new bitmap. getPixels returns ARGB ints
        // whatever the source config, so setPixels can fill the ARGB_8888 result directly.
        int numPixels = img.getWidth() * img.getHeight();
        int[] pixels = new int[numPixels];

        // Get pixels. Each int is the color values for one pixel.
        img.getPixels(pixels, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());

        // Create a Bitmap of the appropriate format.
        Bitmap result = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);

        // Set RGB pixels.
        result.setPixels(pixels, 0, result.getWidth(), 0, 0, result.getWidth(), result.getHeight());
        return result;
    }

    //⭐️ Filters
    public static int selectedBgFilterIndex = 0;

    //⭐️ Font color
    public static int selectedFontColorIndex = 0;

    //⭐️ Font align
    public static String selectedAlignment = "center";

    //⭐️ Font size
    public static void changeTextSize(Context packageContext, int size) {
        // size is read in buckets of seven (1–7, 8–14, up to 92–100), each one 0.5 larger.
        // Example: 50 falls in 50–56 and gives 17.5 on extra-large screens, 24 on large and 18 on
        // the rest; values of 0 or below, or above 100, leave the size unchanged.
        if ((packageContext.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            if (size > 0 && size <= 7) {
                messageTextView.setTextSize(14f);
            }
            if (size > 7 && size <= 14) {
                messageTextView.setTextSize(14.5f);
            }
            if (size > 14 && size <= 21) {
                messageTextView.setTextSize(15f);
            }
            if (size > 21 && size <= 28) {
                messageTextView.setTextSize(15.5f);
            }
            if (size > 28 && size <= 35) {
                messageTextView.setTextSize(16f);
            }
            if (size > 35 && size <= 42) {
                messageTextView.setTextSize(16.5f);
            }
            if (size > 42 && size <= 49) {
                messageTextView.setTextSize(17f);
            }
            if (size > 49 && size <= 56) {
                messageTextView.setTextSize(17.5f);
            }
            if (size > 56 && size <= 63) {
                messageTextView.setTextSize(18f);
            }
            if (size > 63 && size <= 70) {
                messageTextView.setTextSize(18.5f);
            }
            if (size > 70 && size <= 77) {
                messageTextView.setTextSize(19f);
            }
            if (size > 77 && size <= 84) {
                messageTextView.setTextSize(19.5f);
            }
            if (size > 84 && size <= 91) {
                messageTextView.setTextSize(20f);
            }
            if (size > 91 && size <= 100) {
                messageTextView.setTextSize(20.5f);
            }
        } else if ((packageContext.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // Large screens run higher, from 20.5 for 1–7 up to 27 for 92–100.
            if (size > 0 && size <= 7) {
                messageTextView.setTextSize(20.5f);
            }
            if (size > 7 && size <= 14) {
                messageTextView.setTextSize(21f);
            }
            if (size > 14 && size <= 21) {
                messageTextView.setTextSize(21.5f);
            }
            if (size > 21 && size <= 28) {
                messageTextView.setTextSize(22f);
            }
            if (size > 28 && size <= 35) {
                messageTextView.setTextSize(22.5f);
            }
            if (size > 35 && size <= 42) {
                messageTextView.setTextSize(23f);
            }
            if (size > 42 && size <= 49) {
                messageTextView.setTextSize(23.5f);
            }
            if (size > 49 && size <= 56) {
                messageTextView.setTextSize(24f);
            }
            if (size > 56 && size <= 63) {
                messageTextView.setTextSize(24.5f);
            }
            if (size > 63 && size <= 70) {
                messageTextView.setTextSize(25f);
            }
            if (size > 70 && size <= 77) {
                messageTextView.setTextSize(25.5f);
            }
            if (size > 77 && size <= 84) {
                messageTextView.setTextSize(26f);
            }
            if (size > 84 && size <= 91) {
                messageTextView.setTextSize(26.5f);
            }
            if (size > 91 && size <= 100) {
                messageTextView.setTextSize(27f);
            }
        } else {
            // Other screens run from 14.5 to 21; the first bucket is a separate if, but its range
            // does not overlap the chain below, so only one size is set.
            if (size > 0 && size <= 7) {
                messageTextView.setTextSize(14.5f);
            }
            if (size > 7 && size <= 14) {
                messageTextView.setTextSize(15f);
            } else if (size > 14 && size <= 21) {
                messageTextView.setTextSize(15.5f);
            } else if (size > 21 && size <= 28) {
                messageTextView.setTextSize(16f);
            } else if (size > 28 && size <= 35) {
                messageTextView.setTextSize(16.5f);
            } else if (size > 35 && size <= 42) {
                messageTextView.setTextSize(17f);
            } else if (size > 42 && size <= 49) {
                messageTextView.setTextSize(17.5f);
            } else if (size > 49 && size <= 56) {
                messageTextView.setTextSize(18f);
            } else if (size > 56 && size <= 63) {
                messageTextView.setTextSize(18.5f);
            } else if (size > 63 && size <= 70) {
                messageTextView.setTextSize(19f);
            } else if (size > 70 && size <= 77) {
                messageTextView.setTextSize(19.5f);
            } else if (size > 77 && size <= 84) {
                messageTextView.setTextSize(20f);
            } else if (size > 84 && size <= 91) {
                messageTextView.setTextSize(20.5f);
            } else if (size > 91 && size <= 100) {
                messageTextView.setTextSize(21f);
            }

        }
    }

    //⭐️ Font border size and color
    public static int selectedBorderColorIndex = 0;

    /**
     * Holds 28 colour resource ids, so valid indices are 0 to 27; the entries are ids, not colour
     * values, and must be resolved through resources.
     */
    public static Integer[] colorArray = {R.color.btn1, R.color.btn2, R.color.btn3, R.color.btn4, R.color.btn5,
            R.color.btn6, R.color.btn7, R.color.btn8, R.color.btn9, R.color.btn10, R.color.btn11,
            R.color.btn12, R.color.btn13, R.color.btn14, R.color.btn15, R.color.btn16, R.color.btn17,
            R.color.btn18, R.color.btn19, R.color.btn20, R.color.btn21, R.color.btn22,
            R.color.btn23, R.color.btn24, R.color.btn25, R.color.btn26, R.color.btn27, R.color.btn28};

    //⭐️ Background image and activity refference
    public static String bgFolderPath = "landscape";
    public static int selectedBgImageIndex = 1;
    public static Activity mActivity;

}
