/*
 * Covers the message screens reached from home: each test builds MainActivity, taps a tile found
 * by its title in MainActivity.pg_title, and builds the activity from the intent it started. Rows
 * are read from the laid-out lists through findViewHolderForAdapterPosition. They are wrapped in
 * the generated view binding classes to reach the copy, share, save, favourite and lock controls
 * by field. The tests cover a category list, the favourite round trip through DataBaseHelper, the
 * locked best messages, and the Valentine button switched on by a stored flag.
 */
package com.evmerio.wifemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.activity.cm_SelectGreetingActivity;
import com.evmerio.wifemessages.databinding.ActivityPremiumItemBinding;
import com.evmerio.wifemessages.databinding.Messageitem1Binding;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** Messages from the app's start: home tiles, favourites, best messages with locks, Valentine. */
@RunWith(RobolectricTestRunner.class)
public class HomeMessagesTest {

    private static MainActivity home() {
        // setup takes the activity through create, start and resume, so its lists are populated
        // and laid out.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the home tile with this title and returns the intent it starts. */
    @SuppressWarnings("unchecked")
    private static Intent tap(MainActivity main, String title) {
        // Same direct binding as in the collage tests, but on the caller's MainActivity, so a test
        // can later use that same activity's menu.
        RecyclerView grid = main.findViewById(R.id.gridview);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        int position = MainActivity.pg_title.indexOf(title);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static View row(AppCompatActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Relies on the list having been laid out during setup; a position with no holder throws
        // NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(AppCompatActivity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String barTitle(AppCompatActivity activity) {
        // The title lives in the action bar's custom view; an activity without one throws here.
        return ((TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title)).getText().toString();
    }

    @Test
    public void categoryTileShowsMessagesWithWorkingRowControls() {
        MainActivity main = home();
        Intent intent = tap(main, "Romantic Messages");
        assertEquals(MessagesActivity.class.getName(), intent.getComponent().getClassName());
        MessagesActivity activity = Robolectric.buildActivity(MessagesActivity.class, intent).setup().get();
        assertEquals("Romantic Messages", barTitle(activity));
        assertEquals(5, count(activity, R.id.recylerview));
        Messageitem1Binding row = Messageitem1Binding.bind(row(activity, R.id.recylerview, 0));
        String msg = "You are the best part of every day I live.";
        assertEquals(msg, row.msgimg.getText().toString());

        row.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(msg, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.ClipboardCopied), ShadowToast.getTextOfLatestToast());

        row.share.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(msg, share.getStringExtra(Intent.EXTRA_TEXT));

        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Restarting insert ids at 0 makes the save insert land at row 1, where the registered
        // stream collects the picture bytes.
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // Concatenating "/1" builds the same URI as appending the path segment 1.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), picture);
        row.save.performClick();
        ShadowContentResolver.InsertStatement saved = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("image/jpeg", saved.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertTrue(saved.getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH).startsWith("Pictures"));
        assertEquals(activity.getString(R.string.ImageSave), ShadowToast.getTextOfLatestToast());
        byte[] jpeg = picture.toByteArray();
        // 0xFF 0xD8 is the JPEG start-of-image marker, matching the image/jpeg MIME type stored
        // with the insert.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);

        // Hands the message and its category to cm_SelectGreetingActivity, the same extras
        // GreetingTest supplies itself.
        row.personalized.performClick();
        Intent greet = shadowOf(activity).getNextStartedActivity();
        assertEquals(cm_SelectGreetingActivity.class.getName(), greet.getComponent().getClassName());
        assertEquals(msg, greet.getStringExtra("msg"));
        assertEquals("Romantic Messages", greet.getStringExtra("category"));
    }

    /**
     * Favouriting row 1 of Love Quotes selects its heart. The menu is clicked on the original
     * MainActivity, and FavoriteActivity reads the favourite back from the database. Unfavouriting
     * there empties the list, shows no_favorite_text and leaves getFavoriteMessages empty.
     */
    @Test
    public void favouriteRoundTripThroughDatabase() {
        MainActivity main = home();
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, tap(main, "Love Quotes")).setup().get();
        Messageitem1Binding row = Messageitem1Binding.bind(row(messages, R.id.recylerview, 1));
        row.imgfav.performClick();
        assertTrue(row.imgfav.isSelected());

        shadowOf(main).clickMenuItem(R.id.favmenu);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FavoriteActivity.class.getName(), intent.getComponent().getClassName());
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, intent).setup().get();
        View noFavoriteText = favorites.findViewById(R.id.no_favorite_text);
        assertEquals(1, count(favorites, R.id.favlist));
        assertEquals(View.GONE, noFavoriteText.getVisibility());
        Messageitem1Binding favRow = Messageitem1Binding.bind(row(favorites, R.id.favlist, 0));
        assertEquals("In all the world, there is no heart for me like yours.", favRow.msgimg.getText().toString());

        favRow.imgfav.performClick();
        assertEquals(0, count(favorites, R.id.favlist));
        assertEquals(View.VISIBLE, noFavoriteText.getVisibility());
        assertTrue(new DataBaseHelper(favorites).getFavoriteMessages().isEmpty());
    }

    /**
     * Best Messages starts PremiumMessagesActivity with cat_id 659. Of six rows the static
     * lockedcount reports 3. Row 0 is free; row 1 is locked, with its text INVISIBLE so the row
     * keeps its size while the text is hidden. Tapping the lock records row 1 in the static
     * rewarded_position before the missing ad makes it toast retry.
     */
    @Test
    public void bestMessagesTileShowsLockedRowsAndAsksForAnAd() {
        Intent intent = tap(home(), "Best Messages");
        assertEquals(PremiumMessagesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(659, intent.getIntExtra("cat_id", 0));
        PremiumMessagesActivity activity = Robolectric.buildActivity(PremiumMessagesActivity.class, intent).setup().get();
        assertEquals(6, count(activity, R.id.recylerview));
        assertEquals(3, PremiumMessagesActivity.lockedcount);
        ActivityPremiumItemBinding free = ActivityPremiumItemBinding.bind(row(activity, R.id.recylerview, 0));
        ActivityPremiumItemBinding locked = ActivityPremiumItemBinding.bind(row(activity, R.id.recylerview, 1));
        assertEquals(View.GONE, free.myImageLock.getVisibility());
        assertEquals(View.VISIBLE, free.msgimg.getVisibility());
        assertEquals(View.VISIBLE, locked.myImageLock.getVisibility());
        assertEquals(View.INVISIBLE, locked.msgimg.getVisibility());

        locked.myImageLock.performClick();
        assertEquals(1, PremiumMessagesActivity.rewarded_position);
        assertEquals(activity.getString(R.string.retry), ShadowToast.getTextOfLatestToast());

    }

    /**
     * The valentine flag in the ABtesting preferences is committed before home is built, so
     * MainActivity sees it when it starts. beginBtn then opens ValentineActivity, with five
     * messages under the Valentine Messages title.
     */
    @Test
    public void valentineBannerOpensValentineMessages() {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("ABtesting", Context.MODE_PRIVATE).edit().putBoolean("valentine", true).commit();
        MainActivity main = home();
        main.findViewById(R.id.beginBtn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ValentineActivity activity = Robolectric.buildActivity(ValentineActivity.class, intent).setup().get();
        assertEquals("Valentine Messages", barTitle(activity));
        assertEquals(5, count(activity, R.id.recylerview));
        assertEquals("Happy Valentine's Day to the love of my life.",
                Messageitem1Binding.bind(row(activity, R.id.recylerview, 0)).msgimg.getText().toString());
    }
}
