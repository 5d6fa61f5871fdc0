/*
 * Starts the app as the launcher does and checks the screen it opens. The launch intent comes from
 * the package manager, the activity it names is built, and 600 ms of main-looper time pass; that
 * activity must by then have finished and started MainActivity. MainActivity is built from that
 * intent and must show one window with back and forward disabled. Its drawn screen is then written
 * out as a PNG.
 */
package com.elrezo.brower_huanyuliulanqi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrezo.brower_huanyuliulanqi2.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, as Android does it: the manifest's launcher activity, then the screen it opens.
 * Run alone (see README) it also saves that screen to target/screen/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashOpensMainWithOneWindow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest, not named in code, so the test follows any
        // change of launcher activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // idleFor moves the paused looper's clock on by 600 ms and runs everything due by then, so
        // the splash's delayed start must fall inside that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The window counter shows 1 because MainActivity opens exactly one window at start.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_window_num)).getText().toString());
        // A new window has no history, so both history buttons start disabled.
        assertFalse(main.findViewById(R.id.btn_back).isEnabled());
        assertFalse(main.findViewById(R.id.btn_forward).isEnabled());

        View screen = main.getWindow().getDecorView();
        // The decor view has a size after setup; a width or height of 0 would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screen/main.png");
        // The path is relative to the working directory; mkdirs's result is not checked, so any
        // failure appears as an exception from FileOutputStream.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // The quality value has no effect for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
