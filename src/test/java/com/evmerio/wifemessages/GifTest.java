/*
 * Follows the Love Gifs path from the home grid through GifSubCategoryActivity and GifViewActivity
 * to GifFavoriteActivity, each activity built by next from the intent the previous one started.
 * list measures and lays out a RecyclerView in a 1080 by 20000 box so all rows of these short
 * lists are attached; row then reads controls through findViewHolderForAdapterPosition. The tests
 * check the every-fourth lock pattern and the retry toast, the rate dialog on back, where a loaded
 * native ad is inserted, and a favourite added and removed through the database.
 */
package com.evmerio.wifemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Love Gifs from the home grid to the GIF rows and the favourite GIFs. */
@RunWith(RobolectricTestRunner.class)
public class GifTest {

    /**
     * Measure must come before layout; without a layout no holders exist and
     * findViewHolderForAdapterPosition returns null. The 20000 height keeps every row, up to the
     * nine of the ad test, on screen at once.
     */
    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static View row(RecyclerView rv, int position, int viewId) {
        // Throws NullPointerException when the position is not laid out, so lists must go through
        // list first.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Consumes the next started intent and checks its target before building the activity from
        // it, so the new activity sees the caller's extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Home -> "Love Gifs" tile -> subcategory list; taps the given subcategory row. */
    private static GifSubCategoryActivity tapSubcategory(int position, String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Love Gifs tile is found by its fixed position 8 rather than by title, so reordering
        // the home tiles breaks these tests.
        list(main, R.id.gridview).findViewHolderForAdapterPosition(8).itemView.performClick();
        GifSubCategoryActivity sub = next(main, GifSubCategoryActivity.class);
        RecyclerView rv = list(sub, R.id.subcategory_recyclerview);
        assertEquals(5, rv.getAdapter().getItemCount());
        // The name is checked before the click, so a wrong position fails on the title rather than
        // opening another subcategory.
        TextView title = (TextView) row(rv, position, R.id.gifsubcategory_name);
        assertEquals(name, title.getText().toString());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return sub;
    }

    private static GifViewActivity openSubcategory(int position, String name) {
        return next(tapSubcategory(position, name), GifViewActivity.class);
    }

    /**
     * Eight GIFs; rows whose 1-based number is a multiple of four are locked, so rows 3 and 7 show
     * the lock and the rest hide it.
     */
    @Test
    public void loveGifsListGifsWithEveryFourthOldGifLockedAndRateOnBack() {
        GifViewActivity gifs = openSubcategory(1, "Romantic Gifs");
        RecyclerView rv = list(gifs, R.id.gifview_recyclerview);
        assertEquals(8, rv.getAdapter().getItemCount());
        assertEquals("You are my everything", ((TextView) row(rv, 0, R.id.gifview_text)).getText().toString());
        for (int i = 0; i < 8; i++) {
            int expected = (i + 1) % 4 == 0 ? View.VISIBLE : View.GONE;
            assertEquals("lock of row " + i, expected, row(rv, i, R.id.gifview_locklayout).getVisibility());
        }

        // No rewarded ad is loaded, so tapping a lock asks to retry.
        row(rv, 3, R.id.gifview_locklayout).performClick();
        // The lock tap sets the static GifViewActivity.rewardads_gif flag even though no ad shows.
        assertTrue(GifViewActivity.rewardads_gif);
        assertEquals(gifs.getString(R.string.retry), ShadowToast.getTextOfLatestToast());

        // Back does not simply finish here; it shows the rate dialog, identified by its btn_yes
        // button.
        gifs.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(rate.findViewById(R.id.btn_yes) != null);
    }

    /** Of the five native ads only the first fills: once the last one fails, the loaded ad goes in at row 2. */
    @Test
    public void loadedNativeAdGoesInWhenTheLastOfTheBatchFails() {
        GifSubCategoryActivity sub = tapSubcategory(1, "Romantic Gifs");
        // Allowed fills are set after the subcategory tap and before GifViewActivity is built, so
        // the ad loads it starts see them; idling delivers the callbacks. The nine items are the
        // eight GIFs plus the ad at index 2. The ad pushes the fourth GIF from row 3 to row 4,
        // where it still shows its lock, so the lock follows the GIF, not the row.
        MobileAds.fillNextLoads(1);
        GifViewActivity gifs = next(sub, GifViewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list(gifs, R.id.gifview_recyclerview);
        assertEquals(9, rv.getAdapter().getItemCount());
        assertTrue(gifs.mRecyclerViewItems.get(2) instanceof NativeAd);
        assertEquals(View.VISIBLE, row(rv, 4, R.id.gifview_locklayout).getVisibility());
    }

    /**
     * Favouriting row 1 of Kiss Gifs also leaves rateagain at 1 in MYPREFERENCE. The favourite
     * list reuses the gifview_recyclerview id. Removing its only GIF there empties the list, shows
     * the heading text and leaves no favourite IDs in GifDataBaseHelper.
     */
    @Test
    public void favouriteGifRoundTrip() {
        GifViewActivity gifs = openSubcategory(2, "Kiss Gifs");
        RecyclerView rv = list(gifs, R.id.gifview_recyclerview);
        row(rv, 1, R.id.gifview_favorite).performClick();
        assertEquals(1, gifs.getSharedPreferences("MYPREFERENCE", 0).getInt("rateagain", 0));

        shadowOf(gifs).clickMenuItem(R.id.favmenu);
        GifFavoriteActivity favs = next(gifs, GifFavoriteActivity.class);
        TextView empty = favs.findViewById(R.id.giffavorite_headingtextview);
        RecyclerView favList = list(favs, R.id.gifview_recyclerview);
        assertEquals(1, favList.getAdapter().getItemCount());
        assertEquals("Sealed with a kiss", ((TextView) row(favList, 0, R.id.gifview_text)).getText().toString());
        assertEquals(View.GONE, empty.getVisibility());

        row(favList, 0, R.id.gifview_favorite).performClick();
        assertEquals(0, favList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, new GifDataBaseHelper(favs).GetAllFavoriteGifID().size());
    }
}
