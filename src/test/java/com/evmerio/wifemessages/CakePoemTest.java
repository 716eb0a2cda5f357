/*
 * Robolectric tests for two home features: a typed name written on a cake picture, and
 * ResultActivity's love poem drawn on a downloaded background. They run with native graphics so
 * drawing produces real pixels. Each goes from a home grid tile through the started intents to the
 * final screen and checks drawn text by counting pure white pixels. An ImageHostServer on port
 * 8765 serves poem backgrounds. Other tests cover how cake locks are stored and what happens when
 * the background host never answers.
 */
package com.evmerio.wifemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmerio.wifemessages.namepoem.NamePoemSecondActivity;
import com.evmerio.wifemessages.namepoem.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import imagehost.ImageHostServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CakePoemTest {

    /** Name on cake: home tile 13 -> cake grid -> a free cake -> the typed name is drawn on it; save, share. */
    @Test
    public void nameOnCakeFromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tile 13 of the home grid opens NameCakeActivity.
        tile(main.findViewById(R.id.gridview), 13).itemView.performClick();
        Intent cakeIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(NameCakeActivity.class.getName(), cakeIntent.getComponent().getClassName());

        NameCakeActivity cakes = Robolectric.buildActivity(NameCakeActivity.class, cakeIntent).setup().get();
        DisplayAdapter.ViewHolder cake = (DisplayAdapter.ViewHolder) tile(cakes.findViewById(R.id.recycler_view), 2);
        // Clicking cake 2 stores NewKey + 2 as true and starts SecondActivity with index 2.
        cake.image.performClick();
        assertTrue(NameCakeActivity.sharedPreferences.getBoolean(NameCakeActivity.NewKey + 2, false));
        Intent cakeDetail = shadowOf(cakes).getNextStartedActivity();
        assertEquals(2, cakeDetail.getIntExtra("index", -1));

        SecondActivity second = Robolectric.buildActivity(SecondActivity.class, cakeDetail).setup().get();
        ImageView picture = second.findViewById(R.id.cakeimage);
        // Captured before any name is typed; it has no white pixel, which is what makes the later
        // comparison meaningful.
        Bitmap plain = await(picture, false);
        ((EditText) second.findViewById(R.id.cakename)).setText("Anna");
        // Read straight after setText with no looper run, so the name is drawn synchronously on
        // text change; the same width and more than 20 white pixels show it was painted onto the
        // cake.
        Bitmap named = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        assertEquals(plain.getWidth(), named.getWidth());
        assertTrue(whitePixels(named) > 20 && whitePixels(plain) == 0);

        second.findViewById(R.id.savecake).performClick();
        // Saving shows the ImageSave toast, and sharing starts an ACTION_SEND with a stream extra.
        assertEquals(second.getString(R.string.ImageSave), ShadowToast.getTextOfLatestToast());
        second.findViewById(R.id.sharecake).performClick();
        Intent share = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Free cakes are stored unlocked on start; locked ones keep their flag (a reward's false stays). */
    @Test
    public void cakeLocksOnStart() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MYPREFERENCE", 0);
        // Mode 0 is MODE_PRIVATE on the same file the activity reads; commit writes synchronously,
        // so cake 10's false flag is in place before the activity starts.
        prefs.edit().putBoolean(NameCakeActivity.islocked + 10, false).commit();
        NameCakeActivity cakes = Robolectric.buildActivity(NameCakeActivity.class,
                new Intent().putExtra("category", "Name On Birthday Cake")).setup().get();
        RecyclerView grid = cakes.findViewById(R.id.recycler_view);
        // The category has 20 cakes. Cake 0 is stored unlocked and cake 5 gets no entry. Cake 10
        // keeps the false it was given and shows no lock. Cake 17 shows no lock and cake 19 does.
        assertEquals(20, grid.getAdapter().getItemCount());
        assertFalse(prefs.getBoolean(NameCakeActivity.islocked + 0, true));
        assertFalse(prefs.contains(NameCakeActivity.islocked + 5));
        assertEquals(View.INVISIBLE, ((DisplayAdapter.ViewHolder) tile(grid, 0)).locklayout.getVisibility());
        assertEquals(View.VISIBLE, ((DisplayAdapter.ViewHolder) tile(grid, 5)).locklayout.getVisibility());
        assertEquals(View.INVISIBLE, ((DisplayAdapter.ViewHolder) tile(grid, 10)).locklayout.getVisibility());
        assertEquals(View.INVISIBLE, ((DisplayAdapter.ViewHolder) tile(grid, 17)).locklayout.getVisibility());
        assertEquals(View.VISIBLE, ((DisplayAdapter.ViewHolder) tile(grid, 19)).locklayout.getVisibility());
    }

    /** Love name poem: home tile 15 -> name + background -> ResultActivity draws the poem on the fetched picture. */
    @Test
    public void namePoemFromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tile(main.findViewById(R.id.gridview), 15).itemView.performClick();
        Intent poemIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NamePoemSecondActivity poem = Robolectric.buildActivity(NamePoemSecondActivity.class, poemIntent).setup().get();

        poem.findViewById(R.id.resultbtn).performClick();
        // An empty name only shows the enter_name toast and starts nothing.
        assertEquals(poem.getString(R.string.enter_name), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(poem).getNextStartedActivity());

        ((EditText) poem.findViewById(R.id.editname)).setText("Anna");
        GridView backgrounds = poem.findViewById(R.id.bggrid);
        // Background position 2 yields bg3.png, so background file numbers count from 1; the text
        // colour extra is white.
        backgrounds.performItemClick(null, 2, 2);
        poem.findViewById(R.id.resultbtn).performClick();
        Intent resultIntent = shadowOf(poem).getNextStartedActivity();
        assertTrue(resultIntent.getStringExtra("bgimg").endsWith("/bg3.png"));
        assertEquals("white", resultIntent.getStringExtra("color"));

        // Started before ResultActivity, which downloads its background from it, and stopped in
        // finally so port 8765 is free for the next test.
        ImageHostServer host = new ImageHostServer(new File("stubs/imagehost"), 8765);
        host.start();
        try {
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class, resultIntent).setup().get();
            Bitmap drawn = await(result.findViewById(R.id.bgimg), true);
            // More than 100 white pixels show the poem was drawn on the downloaded background, and
            // the screen stays open.
            assertTrue(whitePixels(drawn) > 100);
            assertFalse(result.isFinishing());
        } finally {
            host.stop();
        }
    }

    /** One poem line per character: a space and a digit (no line in the data) get empty lines. */
    @Test
    public void poemLinesPerLetter() throws Exception {
        // The space and the digit have no poem line of their own, which is what this name
        // exercises.
        Intent resultIntent = poemResultIntent("Jo 2");

        ImageHostServer host = new ImageHostServer(new File("stubs/imagehost"), 8765);
        host.start();
        try {
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class, resultIntent).setup().get();
            await(result.findViewById(R.id.bgimg), true);
            List<String> lines = new ArrayList<>();
            // Records the text of every drawText(String, float, float, Paint) call instead of
            // drawing it; other drawText overloads are not recorded.
            Canvas recorder = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    lines.add(text);
                }
            };
            // MyCanvas is an inner class, so it is built on the result instance. Its draw gives
            // the uppercased title "JO 2", then one line per character with the letter padded
            // before its line, then a closing line "JO2, my forever love" with the spaces removed.
            result.new MyCanvas(result).draw(recorder);
            assertEquals(Arrays.asList("JO 2", "J   Joy of my life", "O   Only you for me", "    ", "2   ",
                    "JO2, my forever love"), lines);
        } finally {
            host.stop();
        }
    }

    /** A background host that takes the connection and never answers: the download gives up, says so and closes. */
    @Test
    public void stalledBackgroundDownloadGivesUp() throws Exception {
        Intent resultIntent = poemResultIntent("Anna");
        // Port 0 takes any free port; with a backlog of 1 the system completes the connection, but
        // accept is never called, so no byte ever comes back.
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            resultIntent.putExtra("bgimg", "http://127.0.0.1:" + stalled.getLocalPort() + "/namepoem/bg1.png");
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class, resultIntent).setup().get();
            // Up to 300 rounds of 100 ms looper time plus 100 ms real sleep, about 30 s of each,
            // ending as soon as the activity is finishing.
            for (int i = 0; i < 300 && !result.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            assertTrue(result.isFinishing());
            assertEquals("Error Please Try Again", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The poem screen with this name typed: the intent its result button starts. */
    private static Intent poemResultIntent(String name) {
        // Built with no intent, and no background is clicked, so the returned intent carries
        // whatever background the screen starts with.
        NamePoemSecondActivity poem = Robolectric.buildActivity(NamePoemSecondActivity.class).setup().get();
        ((EditText) poem.findViewById(R.id.editname)).setText(name);
        poem.findViewById(R.id.resultbtn).performClick();
        return shadowOf(poem).getNextStartedActivity();
    }

    /** Lays the whole list out so that the holder at position exists, and returns it. */
    private static RecyclerView.ViewHolder tile(RecyclerView grid, int position) {
        // An exact 1080 by 20000 pixel size lets the list lay out every row at once; only laid-out
        // positions have a holder, and any other position returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        return grid.findViewHolderForAdapterPosition(position);
    }

    /** Runs the main looper until the view shows a bitmap (with white text drawn on it, if asked). */
    private static Bitmap await(ImageView view, boolean withText) throws InterruptedException {
        // Up to 400 rounds of 20 ms looper time and 20 ms real sleep, about 8 s of each; with
        // withText a bitmap counts only once it has at least one white pixel.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (view.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                if (!withText || whitePixels(bitmap) > 0) {
                    return bitmap;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no picture shown");
    }

    private static int whitePixels(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Only exact opaque white matches, so anti-aliased text edges are not counted.
                if (bitmap.getPixel(x, y) == Color.WHITE) {
                    count++;
                }
            }
        }
        return count;
    }
}
