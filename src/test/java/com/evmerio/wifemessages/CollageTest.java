/*
 * Drives the photo collage and PIP collage flows under Robolectric with native graphics, so
 * bitmaps the app writes can be decoded and their pixels read. Each test taps a home tile through
 * tile and builds the started activity from that intent. It then plays the gallery round trip with
 * pick and ends in saveAndShare, which captures the bytes of the save insert and checks the share
 * intent. Photos are one-colour PNGs in a temporary folder, so pixels can be matched to known
 * colours with the tolerant assertNear. List items are bound straight through the adapter by
 * bound, so any position can be inspected without a layout pass.
 */
package com.evmerio.wifemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.tz.photo.collage.filter.editor.Activities.PIPActivity;
import com.tz.photo.collage.filter.editor.Activities.ThumbListActivity;
import com.tz.photo.collage.filter.editor.StartActivity;
import com.tz.photo.collage.filter.editor.gallery.CustomGalleryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** Photo collage and PIP collage, from the home tiles; the PIP lock keys per spinner group. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /**
     * A fresh folder per test, removed afterwards; photo files live there so Uri.fromFile points
     * at real files the app can open and decode.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A photo on the device: a file of one colour. */
    private Uri photo(int color) throws IOException {
        // PNG is lossless, so every pixel of the file reads back as exactly the erased colour;
        // only what the app does to the picture afterwards can shift it.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Each newFile call gives a distinct empty file, so the red and blue photos of one test
        // get different URIs.
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the home tile with this title and returns the intent it starts. */
    private static Intent tile(String title) {
        // setup runs the activity to resumed, so the grid has its adapter. The tile position comes
        // from MainActivity.pg_title.indexOf(title); a title not in that list gives -1 and binding
        // fails, so titles must match the list text exactly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tile = bound(main.findViewById(R.id.gridview), MainActivity.pg_title.indexOf(title)).itemView;
        tile.performClick();
        // Takes the intent off the shadow's queue of started activities; it is null if the click
        // started nothing, and callers then fail on getComponent.
        return shadowOf(main).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        // Creates a holder of the item's view type and binds it directly, without attaching it to
        // the list or running a layout; clicks on its views still run the listeners the adapter
        // set while binding.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static View template(ThumbListActivity activity, int position) {
        // Each call binds a fresh holder, so a lock state read after a spinner change or a reward
        // reflects the adapter's current data.
        return bound(activity.findViewById(R.id.templates), position).itemView;
    }

    private static boolean locked(ThumbListActivity activity, int position) {
        // Only VISIBLE counts as locked; GONE and INVISIBLE both read as free.
        return template(activity, position).findViewById(R.id.locklayout).getVisibility() == View.VISIBLE;
    }

    private static void spinner(ThumbListActivity activity, int value) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(value);
        // The spinner's selection callback goes through the main looper; idling runs it, and the
        // assert confirms the listener stored the chosen group in the static
        // ThumbListActivity.spinnerValue before any template is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(value, ThumbListActivity.spinnerValue);
    }

    /** Plays the user in the gallery the caller opened: these photos are picked and handed back. */
    private static void pick(Activity caller, Uri... photos) {
        // Takes the request the caller made with startActivityForResult; the first one queued must
        // target CustomGalleryActivity.
        ShadowActivity.IntentForResult opened = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(CustomGalleryActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Built from the caller's own intent, so the gallery sees its extras. It then asks the
        // system with ACTION_GET_CONTENT and allows several picks only when more than one photo is
        // passed, so a caller must pass as many photos as the flow wants.
        CustomGalleryActivity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, opened.intent).setup().get();
        Intent picker = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals(photos.length > 1, picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent();
        // One photo goes back as the intent data. Several go in a ClipData, the first as its
        // raw-URI item and the rest appended, so red then blue give two items in that order.
        if (photos.length == 1) {
            picked.setData(photos[0]);
        } else {
            ClipData clip = ClipData.newRawUri("", photos[0]);
            for (int i = 1; i < photos.length; i++) {
                clip.addItem(new ClipData.Item(photos[i]));
            }
            picked.setClipData(clip);
        }
        // The gallery must finish itself on this result; its stored result code and intent are
        // then forwarded to the caller against the original request, as the system does after the
        // gallery closes.
        shadowOf(gallery).receiveResult(picker, Activity.RESULT_OK, picked);
        assertTrue(gallery.isFinishing());
        shadowOf(caller).receiveResult(opened.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
    }

    private static Bitmap shown(Activity activity) {
        // Throws ClassCastException if the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.picture)).getDrawable()).getBitmap();
    }

    /** Save writes the shown picture into Pictures; share then offers the saved picture. */
    private static Bitmap saveAndShare(Activity activity) {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Output streams are registered for rows 1 and 2 under EXTERNAL_CONTENT_URI: the save
        // insert is expected at 1 and the share insert at 2. Only the save bytes are kept; the
        // second stream just gives the share write somewhere to go.
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2"), new ByteArrayOutputStream());
        activity.findViewById(R.id.save).performClick();
        // The first insert is the save's, and its RELATIVE_PATH puts the file in Pictures under
        // the app's name.
        assertEquals("Pictures/" + activity.getString(R.string.app_name),
                resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals(activity.getString(R.string.ImageSave), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.share).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share sends row 2, the picture inserted after the save, not the saved row 1.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Decodes what save wrote; if nothing was written, decodeByteArray returns null and
        // callers fail on getWidth.
        return BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
    }

    private static int distance(int color, int other) {
        // Sum of per-channel RGB differences, alpha ignored, ranging from 0 to 765; red against
        // blue gives 255 + 0 + 255 = 510.
        return Math.abs(Color.red(color) - Color.red(other)) + Math.abs(Color.green(color) - Color.green(other))
                + Math.abs(Color.blue(color) - Color.blue(other));
    }

    private static void assertNear(int expected, int actual) {
        // Passes below 60: pure red read back as 0xFFF01008 differs by 15 + 16 + 8 = 39 and
        // passes. The failure message shows the actual colour in hex.
        assertTrue(Integer.toHexString(actual), distance(expected, actual) < 60);
    }

    /**
     * Two photos are picked together, so the gallery is asked with multiple picks allowed. The
     * saved picture is 1024 wide, with red around the left quarter (x 260) and blue around the
     * right quarter (x 764) at mid-height 512. The corner pixel at 4,4 must be the app's
     * colorPrimary, so the photos do not reach the edge.
     */
    @Test
    public void photoCollageSavesPickedPhotosTogether() throws IOException {
        Intent intent = tile("Photo Collage");
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        StartActivity collage = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        pick(collage, photo(Color.RED), photo(Color.BLUE));

        Bitmap saved = saveAndShare(collage);
        assertEquals(1024, saved.getWidth());
        assertNear(Color.RED, saved.getPixel(260, 512));
        assertNear(Color.BLUE, saved.getPixel(764, 512));
        assertNear(collage.getColor(R.color.colorPrimary), saved.getPixel(4, 4));
    }

    /**
     * The PIP tile starts ThumbListActivity with methodType 2. Spinner group 0 shows all groups
     * with a header at 0, so position 1 is the first template, which is free, and position 3 is
     * the third, which is locked. A locked tap without a loaded reward only toasts retry.
     */
    @Test
    public void pipCollagePutsPhotoInChosenFrame() throws IOException {
        Intent intent = tile("PIP Collage");
        assertEquals(ThumbListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("methodType", 0));
        ThumbListActivity thumbs = Robolectric.buildActivity(ThumbListActivity.class, intent).setup().get();
        spinner(thumbs, 0);
        // Three headers and 21 + 20 + 5 templates; every third template of a group is locked.
        assertEquals(49, ((RecyclerView) thumbs.findViewById(R.id.templates)).getAdapter().getItemCount());
        assertFalse(locked(thumbs, 1));
        assertTrue(locked(thumbs, 3));
        template(thumbs, 3).findViewById(R.id.imageView).performClick();
        assertEquals(thumbs.getString(R.string.retry), ShadowToast.getTextOfLatestToast());
        // Nothing started since the tile.
        assertEquals(ThumbListActivity.class.getName(),
                shadowOf(thumbs).peekNextStartedActivityForResult().intent.getComponent().getClassName());

        // A free template asks the gallery for one photo; once it comes back, ThumbListActivity
        // starts PIPActivity with EXTRA_TEMPLATE equal to the tapped position, 1.
        template(thumbs, 1).findViewById(R.id.imageView).performClick();
        pick(thumbs, photo(Color.GREEN));
        Intent opened = shadowOf(thumbs).getNextStartedActivity();
        assertEquals(1, opened.getIntExtra(PIPActivity.EXTRA_TEMPLATE, 0));
        PIPActivity pip = Robolectric.buildActivity(PIPActivity.class, opened).setup().get();

        // The photo fills the middle of the frame; the frame's ring is pip1's colour.
        Bitmap first = shown(pip);
        // The middle pixel at 360,360 shows the photo; 130,360 lies on the frame ring, which must
        // be far from green to prove it is frame, not photo.
        assertNear(Color.GREEN, first.getPixel(360, 360));
        int ring = first.getPixel(130, 360);
        assertTrue(distance(Color.GREEN, ring) > 60);
        RecyclerView strip = pip.findViewById(R.id.strip);
        // 21 items, as many as the first group has templates in ThumbListActivity.
        assertEquals(21, strip.getAdapter().getItemCount());
        // The strip shows the lock of "pip3" (position 2), and none on the free "pip2".
        assertEquals(View.VISIBLE, bound(strip, 2).itemView.findViewById(R.id.locklayout).getVisibility());
        assertEquals(View.GONE, bound(strip, 1).itemView.findViewById(R.id.locklayout).getVisibility());
        // Tapping the free pip2 redraws the picture: the photo stays in the middle while the ring
        // colour at 130,360 moves by more than 60.
        bound(strip, 1).itemView.findViewById(R.id.imageView).performClick();
        Bitmap second = shown(pip);
        assertNear(Color.GREEN, second.getPixel(360, 360));
        assertTrue(distance(ring, second.getPixel(130, 360)) > 60);

        // The saved picture is 720 wide and its ring pixel matches the second frame's, so save
        // writes the frame chosen last, not the first.
        Bitmap saved = saveAndShare(pip);
        assertEquals(720, saved.getWidth());
        assertNear(second.getPixel(130, 360), saved.getPixel(130, 360));
    }

    /**
     * The lock key is "pip" plus the template's position in the all-groups list, whichever group
     * the spinner shows. Group 2's header sits at 22 in that list, so its position 3 maps to 22 +
     * 3 = 25, "pip25". A key stored as false in MYPREFERENCE frees that template.
     */
    @Test
    public void lockKeysFollowSpinnerGroups() {
        Intent intent = tile("PIP Collage");
        // Set before the activity is built so the rewarded ad it loads at start fills. Idling
        // delivers the load callback, so the later locked tap can show the reward.
        MobileAds.fillNextLoads(1);
        ThumbListActivity thumbs = Robolectric.buildActivity(ThumbListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Group 2 alone: its third template (position 3 under the header) is "pip25"; the reward frees it.
        spinner(thumbs, 2);
        assertTrue(locked(thumbs, 3));
        template(thumbs, 3).findViewById(R.id.imageView).performClick();
        SharedPreferences sp = thumbs.getSharedPreferences("MYPREFERENCE", Activity.MODE_PRIVATE);
        // The reward has stored pip25 as false; with the default true, an absent key would fail
        // this check.
        assertFalse(sp.getBoolean("pip25", true));
        assertFalse(locked(thumbs, 3));
        template(thumbs, 3).findViewById(R.id.imageView).performClick();
        // Freed, the same template now opens the gallery instead of asking for a reward.
        assertEquals(CustomGalleryActivity.class.getName(),
                shadowOf(thumbs).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The same position is "pip3" in group 1 and "pip46" in group 3, both still locked.
        spinner(thumbs, 1);
        // Group 1 alone puts pip3 at position 3 and group 3 alone puts pip46 there; neither is
        // freed by the pip25 reward, so the key depends on the group, not just the position.
        assertTrue(locked(thumbs, 3));
        spinner(thumbs, 3);
        assertTrue(locked(thumbs, 3));
        // Position 2 in group 3 is its second template, which the every-third rule leaves free.
        assertFalse(locked(thumbs, 2));
        // All groups, headers at 0, 22 and 43: position 25 is "pip25" (freed), 46 is "pip46".
        spinner(thumbs, 0);
        // In the all-groups list the freed pip25 stays free at 25 while pip46 at 46 stays locked,
        // the same keys as in the single-group views.
        assertFalse(locked(thumbs, 25));
        assertTrue(locked(thumbs, 46));
    }
}
