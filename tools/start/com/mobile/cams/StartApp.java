/*
 * Starts a local college server from a JSON stub on the port named in the app's server base URL,
 * then runs the launcher activity and whichever activity it starts next under Robolectric. It
 * prints the visible texts of that second screen. The server and Firebase instances are torn down
 * in finally, so neither outlives the run when a step throws.
 */
package com.mobile.cams;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;

import collegeserver.CollegeServer;

/**
 * The start (README): runs the college server's replacement from stubs/, then the app's launcher
 * activity, taken from the manifest, under Robolectric; waits past the 3 s splash and prints which
 * screen opened and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Cams app = (Cams) RuntimeEnvironment.getApplication();
        // Only the port of the configured URL is used; a base URL with no explicit port gives -1.
        CollegeServer server = CollegeServer.start(URI.create(app.getString(R.string.server_base_url)).getPort(),
                Paths.get("stubs/college-data.json"));
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("Launcher: " + launcher.getSimpleName());
            // Advancing the main looper clock 3100 ms, 100 ms past the splash delay, runs the
            // delayed start; getNextStartedActivity only records the intent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
            Intent next = shadowOf(splash).getNextStartedActivity();
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Robolectric does not launch the recorded intent itself, so the screen is built here
            // with that same intent to keep its extras.
            Activity opened = Robolectric.buildActivity(screen, next).setup().get();
            // 100 real sleeps of 30 ms, about 3 s, let background threads post results, which each
            // idle then runs on the main thread.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Opened: " + screen.getSimpleName());
            printTexts(opened.getWindow().getDecorView());
        } finally {
            server.stop();
            // Resets FirebaseApp's static registry so another test in the same JVM can initialize
            // it again.
            FirebaseApp.clearInstancesForTest();
        }
    }

    /**
     * Walks depth-first; an INVISIBLE or GONE view skips its whole subtree, and an empty TextView
     * prints its bracketed hint, or nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
