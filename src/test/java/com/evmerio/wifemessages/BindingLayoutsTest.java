/*
 * Checks every view binding class against its layout. It lists the files ending in Binding.java in
 * the binding package's folder under src/main/java, loads each class and calls its static
 * inflate(LayoutInflater) by reflection. The count is fixed at 36, so adding or removing a binding
 * means changing that number.
 */
package com.evmerio.wifemessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.evmerio.wifemessages.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

/** Every binding class inflates its layout and bind() finds each required view with its type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String pkg = ActivityMainBinding.class.getPackage().getName();
        // Relative to the working directory, which has to be the module folder for the listing to
        // find the sources.
        String[] names = new File("src/main/java/" + pkg.replace('.', '/')).list((d, n) -> n.endsWith("Binding.java"));
        Arrays.sort(names);
        assertEquals(36, names.length);
        for (String name : names) {
            Class<?> c = Class.forName(pkg + "." + name.replace(".java", ""));
            // Static method, so the receiver is null; a missing view or a type mismatch surfaces
            // as an exception from invoke.
            ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, b.getRoot());
        }
    }
}
