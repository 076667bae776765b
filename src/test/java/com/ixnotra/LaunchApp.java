/*
 * Boots the app in Robolectric against a local replacement server and reports where the splash
 * screen routes. start() launches the server and points the ixnotra.baseUrl system property at it.
 * It then builds SplashActivity through its lifecycle and advances the main looper so delayed work
 * runs. Finally it prints the next started activity, if any, and the visible screen, and renders
 * the window to a PNG. screen() finds the visible screen through a NavHostFragment among the
 * activity's fragments, and the finally block stops the server even when a step throws.
 */
package com.ixnotra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.ixnotra.server.ReplacementServer;
import com.ixnotra.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the replacement server on this machine, then the launcher
 * activity. Prints which screen shows once the splash screen has routed on, and writes a picture of
 * it to target/screens/. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        // Set before the activity is built, so the property already holds the server's address
        // when the app's startup code runs.
        System.setProperty("ixnotra.baseUrl", server.baseUrl());
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Robolectric's main looper only runs delayed messages when its clock is advanced;
            // idling for 3 seconds of virtual time runs everything posted with a delay up to that
            // length.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Robolectric records an activity the splash starts instead of launching it; null here
            // means the splash is still the screen, showing a fragment of its own.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                System.out.println("Started: " + next.getComponent().getClassName());
            }
            System.out.println("Screen: " + screen(activity));
            View root = activity.getWindow().getDecorView();
            // setup() has laid the decor view out, so its size comes from the configured 360x640
            // dp screen at xhdpi, 2 pixels per dp.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File("target/screens/launch.png");
            // Creates target/screens, relative to the working directory, on the first run.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Returns the simple class name of the navigation host's primary child fragment, which is the
     * destination on screen. Returns "none" when the host has no primary fragment yet, and the
     * activity's own name when no NavHostFragment is among its top-level fragments. The cast
     * requires a FragmentActivity.
     */
    private static String screen(Activity activity) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NavHostFragment) {
                Fragment shown = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
                return shown == null ? "none" : shown.getClass().getSimpleName();
            }
        }
        return activity.getClass().getSimpleName();
    }
}
