/*
 * Robolectric tests of the launcher screen and of Utils.CopyStream. The first test starts the
 * launcher activity through setup() and checks the action bar title. It then checks the static
 * lists that MainActivity leaves behind, pg_title and mRecyclerViewItems. Next it lays the grid
 * out at a fixed size so its view holders exist, and checks the tile count, the first tile's text
 * and each tile's drawable. Last, it writes a preference and launches a second activity to see the
 * valentine layout appear. The second test feeds CopyStream a stream that fails after ten bytes.
 */
package com.evmerio.wifemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Resolves the package's launcher activity and asserts that it is MainActivity before building
     * it, so a changed launcher entry fails here rather than testing another screen; get(0) throws
     * if no launcher activity is declared.
     */
    private MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), name);
        // setup() runs create, start and resume and makes the activity visible; every call builds
        // a new activity, which the valentine check depends on.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    @Test
    public void homeGridShowsDatabaseTitlesWithInsertedTilesInOrder() {
        MainActivity home = launch();
        assertTrue(MyApplication.appOpenManager != null);

        TextView title = (TextView) home.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals(home.getString(R.string.appname), title.getText().toString());

        // pg_title is static, so it holds what the latest launch filled; its 18th, empty title
        // lines up with index 17 of mRecyclerViewItems.
        assertEquals(Arrays.asList("Romantic Messages", "Good Morning Messages", "Good Night Messages",
                "Birthday Wishes", "Anniversary Wishes", "Sorry Messages", "Miss You Messages", "Love Quotes",
                "Love Gifs", "Best Messages", "Sweet Messages", "Photo Collage", "Flirty Messages",
                "Name On Birthday Cake", "Thank You Messages", "Love Name Poem", "PIP Collage", ""),
                MainActivity.pg_title);
        // The entry at index 17 is a HashMap, yet the adapter still counts it among the 18 items
        // checked below.
        assertTrue(MainActivity.mRecyclerViewItems.get(17) instanceof HashMap);

        RecyclerView grid = home.findViewById(R.id.gridview);
        // A RecyclerView creates view holders only after measure and layout; without these two
        // calls, findViewHolderForAdapterPosition(0) returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(18, grid.getAdapter().getItemCount());
        TextView first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
        assertEquals("Romantic Messages", first.getText().toString());
        // Icon names come from titles, so "Good Morning Messages" becomes good_morning_messages;
        // getIdentifier gives 0 when no such drawable exists, and "Love Gifs" is exempt. Only the
        // first 17 titles are checked, since the empty 18th would give an empty name.
        for (String tile : MainActivity.pg_title.subList(0, 17)) {
            String icon = tile.replace(" ", "_").toLowerCase();
            assertTrue(icon, home.getResources().getIdentifier(icon, "drawable", home.getPackageName()) != 0
                    || tile.equals("Love Gifs"));
        }

        assertEquals(View.GONE, home.findViewById(R.id.valentineLayout).getVisibility());
        // commit() writes before returning, so the new activity from launch() reads valentine as
        // true.
        home.getSharedPreferences("ABtesting", Context.MODE_PRIVATE).edit().putBoolean("valentine", true).commit();
        assertEquals(View.VISIBLE, launch().findViewById(R.id.valentineLayout).getVisibility());
    }

    /** The database copy's stream copy: a read that fails partway reaches the caller. */
    @Test(expected = IOException.class)
    public void copyFailingPartwayReachesCaller() throws IOException {
        InputStream failing = new InputStream() {
            int read;

            @Override
            public int read() throws IOException {
                // Returns 'a' for the first ten reads and throws on the eleventh, so the failure
                // comes after some data has been copied.
                if (read++ < 10) {
                    return 'a';
                }
                throw new IOException("disk error");
            }
        };
        Utils.CopyStream(failing, new ByteArrayOutputStream());
    }
}
