/*
 * Starts the app the way a launcher does and records what its first screen shows. It resolves the
 * launcher activity from the package's manifest and builds it through Robolectric with the launch
 * intent. After waiting for background picture loads, it walks the window's view tree printing
 * every visible non-empty text. It then draws the decor view into a PNG under target. It asserts
 * nothing, so its output is meant to be read.
 */
package com.evmerio.wifemessages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The host's start, as a phone's launcher does it: MyApplication is created first, the launcher
 * activity is looked up in the manifest and started; the texts of its first screen are printed and
 * a picture of it is written to target/start-screen.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The package is set on the intent so only this app's activities match, and the first
        // match is taken.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        String name = found.get(0).activityInfo.name;
        launch.setClassName(app, name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        // pictures load on background threads: let them reach the screen before drawing it
        for (int i = 0; i < 20; i++) {
            // The real sleep lets loader threads work, and idle then runs what they posted to the
            // main looper; 20 rounds of 100 ms give them about two seconds.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + app.getClass().getSimpleName() + " / " + name);
        printTexts(root);

        // Under the w360dp-h640dp-xhdpi qualifiers the decor view is laid out at twice its dp
        // size, 720 by 1280 pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File out = new File("target/start-screen.png");
        // Creates target if it is missing, so the stream can open.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree, so only texts a
        // user could see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
