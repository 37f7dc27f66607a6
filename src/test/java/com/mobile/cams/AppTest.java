package com.mobile.cams;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import collegeserver.CollegeServer;

/** Base of the tests: a fresh college server replacement for each test, and ways to wait for its replies. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected CollegeServer server;
    protected Cams app;

    @Before
    public void startServer() throws Exception {
        app = (Cams) RuntimeEnvironment.getApplication();
        int port = URI.create(app.getString(R.string.server_base_url)).getPort();
        // the port is the app's setting: wait while another run on this machine holds it
        for (int i = 0; server == null; i++) {
            try {
                server = CollegeServer.start(port, Paths.get("stubs/college-data.json"));
            } catch (java.net.BindException e) {
                if (i == 3000) throw e;
                Thread.sleep(100);
            }
        }
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        FirebaseApp.clearInstancesForTest();
        // FileProvider keeps the folders it found in the first test's data folder; each test has its own
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen and waits for its toast; the loading dialog is gone. */
    protected static void saysNotFound(Class<? extends Activity> screen, Intent intent, String toast) throws Exception {
        ShadowToast.reset();
        open(screen, intent);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    protected static void saysNotFound(Class<? extends Activity> screen, String toast) throws Exception {
        saysNotFound(screen, new Intent(RuntimeEnvironment.getApplication(), screen), toast);
    }

    protected static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of a view in a shown row of a list. */
    protected static String cell(RecyclerView list, int row, int id) {
        return text(list.getChildAt(row), id);
    }

    /** What a GET of the URL brings, as DownloadManager would fetch it. */
    protected static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Makes the server answer the route (a pattern given to CollegeServer.post) with a server error, status 500. */
    protected void failRoute(String pattern) {
        server.post(pattern, r -> {
            throw new IllegalStateException("server fault");
        });
    }

    /** Makes the server answer the route with success and an empty body. */
    protected void emptyRoute(String pattern) {
        server.post(pattern, r -> null);
    }

    /** The screen the activity started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected void loginStudent(String autoid, String stuid) {
        app.session.putData("autoid", autoid);
        app.session.putData("stuid", stuid);
        app.session.putBoolean("logged", true);
    }

    protected void loginTeacher(String id, String username) {
        app.session.putData("id", id);
        app.session.putData("username", username);
        app.session.putBoolean("logged", true);
        app.session.putBoolean("teacher", true);
    }
}
