/*
 * Tests the personalised greeting screens, starting at cm_SelectGreetingActivity with the msg and
 * category extras that a message row's personalised button sends. Native graphics give bitmaps
 * real sizes. pickPhoto answers the app's ACTION_PICK with a 7 by 5 PNG served by the shadow
 * content resolver, so a width of 7 proves the picked picture was loaded. The editor's message
 * view, background view and saved bitmap are static fields of cm_CustomActivity and
 * cm_CustomFeature, which the tests read directly after each tap. Lock state comes from boolean
 * keys in MYPREFERENCE named after the template position.
 */
package com.evmerio.wifemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.activity.cm_CustomActivity;
import com.evmerio.wifemessages.activity.cm_DemoActivity;
import com.evmerio.wifemessages.activity.cm_SelectGreetingActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Personalised greeting: template grid and its locks, the demo card, the editor with its tabs, gallery and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingTest {
    /**
     * The demo card and the editor must both show this exact text.
     */
    private static final String MSG = "You make every ordinary day feel special.";

    /**
     * Built straight from an intent rather than from a message row, so these tests need no home
     * screen.
     */
    private static cm_SelectGreetingActivity templates() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cm_SelectGreetingActivity.class)
                .putExtra("msg", MSG).putExtra("category", "Romantic Messages");
        return Robolectric.buildActivity(cm_SelectGreetingActivity.class, intent).setup().get();
    }

    /** Binds the item at position of a list on screen and returns its view. */
    @SuppressWarnings("unchecked")
    private static View item(Activity activity, int listId, int position) {
        // Same direct adapter binding as in the collage tests: the holder is not attached to the
        // list, but its click listeners are live.
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Answers the gallery request just made with a 7x5 picture. */
    private static void pickPhoto(Activity activity) throws Exception {
        // Consumes the request, so each pick needs a fresh ACTION_PICK from the app.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The pixels stay blank; the tests check only the width, 7.
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Any content URI works; registerInputStream makes the resolver return these PNG bytes
        // when the app opens it.
        Uri uri = Uri.parse("content://media/external/images/media/42");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Answered against the same pick intent, so the activity's result handler matches its own
        // request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static int pictureWidth(ImageView view) {
        // Assumes a BitmapDrawable in the view; a width of 7 means the picked picture is the one
        // shown.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    /**
     * The grid holds 53 templates. The tapped photo place asks the gallery and shows the 7-wide
     * result. Share first renders the card: SavedViewImage is as wide as demoCard, and the stream
     * sent lies under EXTERNAL_CONTENT_URI, so it was inserted into MediaStore.
     */
    @Test
    public void templateOpensDemoWithMessagePlacedAndPickedPhoto() throws Exception {
        cm_SelectGreetingActivity select = templates();
        assertEquals(53, ((RecyclerView) select.findViewById(R.id.greetingCards)).getAdapter().getItemCount());
        // Template 3: white text at the bottom, one photo place at the top.
        item(select, R.id.greetingCards, 2).findViewById(R.id.categoryimage).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        cm_DemoActivity demo = Robolectric.buildActivity(cm_DemoActivity.class, next).setup().get();

        TextView message = demo.findViewById(R.id.demoMessage);
        assertEquals(MSG, message.getText().toString());
        assertEquals(Color.WHITE, message.getCurrentTextColor());
        RelativeLayout.LayoutParams textPlace = (RelativeLayout.LayoutParams) message.getLayoutParams();
        // getRules holds RelativeLayout.TRUE for a verb that is set and 0 otherwise, so these
        // checks prove bottom and top alignment.
        assertEquals(RelativeLayout.TRUE, textPlace.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        View photos = demo.findViewById(R.id.photoPlaces);
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) photos.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(View.GONE, demo.findViewById(R.id.photoPlace2).getVisibility());

        ImageView place = demo.findViewById(R.id.photoPlace1);
        place.performClick();
        pickPhoto(demo);
        assertEquals(7, pictureWidth(place));

        demo.findViewById(R.id.sharebtn).performClick();
        Intent share = shadowOf(demo).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(demo.findViewById(R.id.demoCard).getWidth(), cm_CustomFeature.SavedViewImage.getWidth());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    /**
     * createNew opens the editor with the same message. Each tab button sits at a fixed position
     * of tabRecycler: 3 for font colour and 4 for font style. Idling after the tap lets the tab's
     * list appear before its items are bound.
     */
    @Test
    public void editorTabsChangeCardAndGalleryPictureBecomesBackground() throws Exception {
        cm_SelectGreetingActivity select = templates();
        select.findViewById(R.id.createNew).performClick();
        cm_CustomActivity editor = Robolectric.buildActivity(cm_CustomActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        assertEquals(MSG, cm_CustomActivity.messageTextView.getText().toString());

        // Background tab (shown first): the upload tile opens the gallery.
        item(editor, R.id.bgImgsReycler, 0).findViewById(R.id.OpenImgRelate).performClick();
        // isBgImgFromDevice records that the background came from the device, and
        // messageBgImageView shows the 7-wide picture.
        pickPhoto(editor);
        assertTrue(cm_CustomFeature.isBgImgFromDevice);
        assertEquals(7, pictureWidth(cm_CustomActivity.messageBgImageView));

        // Font colour tab: the sixth swatch colours the message.
        item(editor, R.id.tabRecycler, 3).findViewById(R.id.tab_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Swatch position 5 gives btn6, so swatch colours are numbered from 1.
        item(editor, R.id.fontColorReycler, 5).findViewById(R.id.bgImage).performClick();
        assertEquals(ContextCompat.getColor(editor, R.color.btn6), cm_CustomActivity.messageTextView.getCurrentTextColor());

        // Font style tab: the fonts under assets/fonts/customfeature/; a tap sets one on the message.
        item(editor, R.id.tabRecycler, 4).findViewById(R.id.tab_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RecyclerView) editor.findViewById(R.id.fontStyleReycler)).getAdapter().getItemCount() > 1);
        Typeface before = cm_CustomActivity.messageTextView.getTypeface();
        item(editor, R.id.fontStyleReycler, 1).findViewById(R.id.sampleText).performClick();
        // assertNotSame compares references, so any new Typeface object passes, even for the same
        // font file.
        assertNotSame(before, cm_CustomActivity.messageTextView.getTypeface());

        // Save writes the card's picture into Pictures.
        editor.findViewById(R.id.savebtn).performClick();
        assertEquals("Pictures/" + editor.getString(R.string.app_name),
                shadowOf(editor.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        assertEquals(cm_CustomActivity.InnerRelative.getWidth(), cm_CustomFeature.SavedViewImage.getWidth());
        assertEquals(editor.getString(R.string.ImageSave), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Keys are "greeting" plus the adapter position, and true means locked. Position 2 shows no
     * lock despite greeting2 being true, while greeting4 set to false hides the lock of position
     * 4. Locks use INVISIBLE, not GONE. commit writes synchronously, before the activity reads the
     * preferences.
     */
    @Test
    public void lockedTemplatesShowLockUntilUnlocked() {
        Context context = RuntimeEnvironment.getApplication();
        // A free template is freed again whatever is stored; a locked one keeps its stored unlock.
        context.getSharedPreferences("MYPREFERENCE", Context.MODE_PRIVATE).edit()
                .putBoolean("greeting2", true).putBoolean("greeting4", false).commit();
        cm_SelectGreetingActivity select = templates();
        View free = item(select, R.id.greetingCards, 2).findViewById(R.id.locklayout);
        View locked = item(select, R.id.greetingCards, 3).findViewById(R.id.locklayout);
        View unlocked = item(select, R.id.greetingCards, 4).findViewById(R.id.locklayout);
        assertEquals(View.INVISIBLE, free.getVisibility());
        assertEquals(View.VISIBLE, locked.getVisibility());
        assertEquals(View.INVISIBLE, unlocked.getVisibility());
        // No rewarded ad is loaded: the lock asks to retry and stays.
        locked.performClick();
        assertEquals(select.getString(R.string.retry), ShadowToast.getTextOfLatestToast());
        // Reads through the static cm_SelectGreetingActivity.sharedPreferences; with the default
        // true, a missing key also passes.
        assertTrue(cm_SelectGreetingActivity.sharedPreferences.getBoolean("greeting3", true));
    }
}
