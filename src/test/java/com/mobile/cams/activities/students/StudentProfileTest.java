/*
 * Robolectric tests that drive the student's dashboard, settings and login screens against the
 * fake server held by AppTest. Each test logs a student in, opens a screen, acts on its views and
 * then waits for a toast, a view's content or a change in the server's state, because replies
 * arrive after the action. Photo and signature uploads go through two helpers that answer the same
 * chooser dialog: shoot() takes its camera item and returns request code 1, while pick() takes its
 * gallery item and returns request code 2. image() writes a one-colour PNG, and showsPicture()
 * samples that colour to prove the uploaded picture came back. The password tests cover the field
 * checks made on the device and the messages from the server.
 */
package com.mobile.cams.activities.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import com.mobile.cams.AppTest;
import com.mobile.cams.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

/** Student jobs on the profile: dashboard, photo, signature and password. */
public class StudentProfileTest extends AppTest {

    @Test
    public void dashboardShowsTheProfile() throws Exception {
        loginStudent("101", "STU1001");
        MainDashboard dashboard = open(MainDashboard.class);
        // The name is waited for first, and the other fields are then read without waiting, so
        // they are expected to be filled by the same reply.
        waitFor(() -> text(dashboard, R.id.student_name).equals("Name: Amit Kumar"));
        assertEquals("Roll: 12", text(dashboard, R.id.student_roll));
        assertEquals("Course: B.Sc.", text(dashboard, R.id.student_course));
        assertEquals("Subject: Physics, Chemistry, Mathematics", text(dashboard, R.id.student_subject));
        assertEquals("Year: 1st Year [ 2024-25 ]", text(dashboard, R.id.student_batch));
    }

    @Test
    public void dashboardOfAnUnknownStudentLogsOut() throws Exception {
        loginStudent("999", "STU9999");
        MainDashboard dashboard = open(MainDashboard.class);
        // An unknown id ends the dashboard. The test then checks the toast, that the login screen
        // was started and that the "stuid" session key is gone.
        waitFor(dashboard::isFinishing);
        assertEquals("Student not found", ShadowToast.getTextOfLatestToast());
        assertEquals(StudentLogin.class.getName(), started(dashboard).getComponent().getClassName());
        assertNull(app.session.getData("stuid"));
    }

    @Test
    public void dashboardWithAnEmptyProfileReplySaysSo() throws Exception {
        loginStudent("101", "STU1001");
        // Unlike an unknown student, an empty profile reply only gives a toast and leaves the
        // dashboard open.
        emptyRoute("/student/info/*");
        MainDashboard dashboard = open(MainDashboard.class);
        waitFor(() -> "Student Data Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void galleryPhotoIsUploadedAndComesBack() throws Exception {
        loginStudent("101", "STU1001");
        MainDashboard dashboard = open(MainDashboard.class);
        // The picture is chosen only once the profile is shown, so the upload starts after the
        // profile reply has arrived.
        waitFor(() -> text(dashboard, R.id.student_name).startsWith("Name:"));
        pick(dashboard, R.id.user_Image, image("photo.png", 60, 40));
        waitFor(() -> "Successfully Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        // Student 101 is the first record on the fake server, so a photo set there shows that the
        // upload reached the server.
        assertNotNull(server.state.students.get(0).photo);
        waitFor(() -> showsPicture(dashboard, R.id.user_Image));

        // A fresh dashboard must show the picture again, so it has to be loaded back from the
        // server rather than kept only in the first screen's view.
        MainDashboard again = open(MainDashboard.class);
        waitFor(() -> text(again, R.id.student_name).startsWith("Name:"));
        waitFor(() -> showsPicture(again, R.id.user_Image));
    }

    @Test
    public void galleryPhotoOver30KbIsRefused() throws Exception {
        loginStudent("101", "STU1001");
        MainDashboard dashboard = open(MainDashboard.class);
        waitFor(() -> text(dashboard, R.id.student_name).startsWith("Name:"));
        File big = image("big.png", 60, 40);
        // Growing the PNG to 30721 bytes (30 × 1024 + 1) pads it with zero bytes past the limit.
        // The refusal toast is read straight after pick with no wait, and no photo may reach the
        // server.
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(30 * 1024 + 1); // one byte over the limit
        }
        pick(dashboard, R.id.user_Image, big);
        assertEquals("Max image size will be less than or equal to 30 KB", ShadowToast.getTextOfLatestToast());
        assertNull(server.state.students.get(0).photo);
    }

    @Test
    public void cameraPhotoIsUploaded() throws Exception {
        loginStudent("101", "STU1001");
        MainDashboard dashboard = open(MainDashboard.class);
        waitFor(() -> text(dashboard, R.id.student_name).startsWith("Name:"));
        shoot(dashboard, R.id.user_Image);
        waitFor(() -> "Successfully Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.state.students.get(0).photo);
        waitFor(() -> showsPicture(dashboard, R.id.user_Image));
    }

    @Test
    public void cameraSignatureIsUploaded() throws Exception {
        loginStudent("101", "STU1001");
        SettingsActivity settings = open(SettingsActivity.class);
        shoot(settings, R.id.upload_signature_btn);
        waitFor(() -> "Successfully Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.state.students.get(0).sign);
    }

    /** Taps the view that opens ImageUploadClass's chooser, chooses the camera and hands back its photo as the camera app would. */
    private void shoot(Activity screen, int viewId) throws Exception {
        // The chooser dialog lists the camera as item 0 and the gallery as item 1.
        screen.findViewById(viewId).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app must hand the camera an output uri from its FileProvider, because camera results
        // here carry no picture of their own.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.mobile.cams.fileprovider", output.getAuthority());
        // the camera app writes its photo where the provider's uri points: the app's cache
        assertEquals("camera_images", output.getPathSegments().get(0));
        // Writing the test PNG into the cache under the uri's last segment stands in for the
        // camera's shot. REPLACE_EXISTING keeps the copy from failing if a file already exists at
        // that name.
        Files.copy(image("shot.png", 60, 40).toPath(), new File(app.getCacheDir(), output.getLastPathSegment()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // The result passes null data, so the app has to read the photo from the output uri it
        // chose.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Running the main looper lets the work queued by the result start before the caller waits
        // for the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signatureIsUploadedAndShownFromTheServer() throws Exception {
        loginStudent("101", "STU1001");
        SettingsActivity settings = open(SettingsActivity.class);
        pick(settings, R.id.upload_signature_btn, image("sign.png", 60, 40));
        waitFor(() -> "Successfully Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.state.students.get(0).sign);

        // A second settings screen loads the signature from the server, which proves the upload
        // was stored and can be served back.
        SettingsActivity again = open(SettingsActivity.class);
        waitFor(() -> showsPicture(again, R.id.signature_image));
    }

    @Test
    public void passwordChangeNeedsTheNewPasswordAtLogin() throws Exception {
        loginStudent("101", "STU1001");
        SettingsActivity settings = open(SettingsActivity.class);
        type(settings, R.id.old_password, "amit123");
        type(settings, R.id.new_password, "n3w-pass");
        type(settings, R.id.confirm_password, "n3w-pass");
        settings.findViewById(R.id.password_change_btn).performClick();
        waitFor(() -> "Password updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful change the old-password field is cleared.
        assertEquals("", text(settings, R.id.old_password));
        assertNull(settings.oldPassword); // the stored password never reaches the app

        // Clearing the session means the login below must succeed on its own credentials.
        app.session.clear();
        StudentLogin login = open(StudentLogin.class);
        type(login, R.id.studentId, "amit");
        type(login, R.id.studentPassword, "amit123");
        login.findViewById(R.id.student_login_btn).performClick();
        // The old password is rejected once the change has gone through.
        waitFor(() -> "Invalid user id or password".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.studentPassword, "n3w-pass");
        login.findViewById(R.id.student_login_btn).performClick();
        // Only the new password logs in, and the session's "autoid" becomes "101".
        waitFor(() -> "101".equals(app.session.getData("autoid")));
    }

    @Test
    public void passwordChecksGiveTheirMessages() throws Exception {
        loginStudent("101", "STU1001");
        SettingsActivity settings = open(SettingsActivity.class);
        // Each case leaves exactly one field wrong. Column 3 names the field whose error is read,
        // and column 4 holds the expected text.
        Object[][] cases = { // old, new, confirm, the field that tells, its message
                {"", "n", "n", R.id.old_password, "Old Password is required"},
                {"amit123", "", "n", R.id.new_password, "New Password is required"},
                {"amit123", "n", "", R.id.confirm_password, "Confirm Password is required"},
                {"amit123", "n", "m", R.id.confirm_password, "Confirm Password not matched"},
        };
        int[] fields = {R.id.old_password, R.id.new_password, R.id.confirm_password};
        for (Object[] c : cases) {
            for (int i = 0; i < 3; i++) {
                // Errors are cleared before each click, so the error read afterwards belongs to
                // this case and not to the one before.
                type(settings, fields[i], (String) c[i]);
                ((EditText) settings.findViewById(fields[i])).setError(null);
            }
            settings.findViewById(R.id.password_change_btn).performClick();
            // getError returns a CharSequence, hence String.valueOf. A missing error becomes
            // "null" and fails the comparison.
            assertEquals(c[4], String.valueOf(((EditText) settings.findViewById((int) c[3])).getError()));
        }
        // the server checks the old password
        type(settings, R.id.old_password, "wrong");
        type(settings, R.id.new_password, "n");
        type(settings, R.id.confirm_password, "n");
        settings.findViewById(R.id.password_change_btn).performClick();
        waitFor(() -> "Old Password not match".equals(ShadowToast.getTextOfLatestToast()));
        // a server error (500) has no body
        failRoute("/student/updatePassword");
        // Only the old password is retyped, because the new and confirm fields still hold "n" from
        // the step above.
        type(settings, R.id.old_password, "amit123");
        settings.findViewById(R.id.password_change_btn).performClick();
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // Neither the wrong old password nor the server error changes the stored password.
        assertEquals("amit123", server.state.students.get(0).password);
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** Taps the view that opens ImageUploadClass's chooser, chooses the gallery and hands back the file as the gallery would. */
    private static void pick(Activity screen, int viewId, File file) {
        screen.findViewById(viewId).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(1);
        // The gallery request must be an ACTION_PICK on external images with request code 2. The
        // reply hands back a file uri as its data.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(2, gallery.requestCode);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Whether the view shows the picture made by image() (its colour, give or take JPEG's rounding). */
    static boolean showsPicture(Activity screen, int viewId) {
        Drawable d = ((ImageView) screen.findViewById(viewId)).getDrawable();
        // A placeholder that is not a bitmap counts as no picture.
        if (!(d instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // The summed channel gap from 0x33, 0x66 and 0xcc must stay under 12. For example, a pixel
        // of (0x35, 0x64, 0xcd) gives 2 + 2 + 1 = 5 and passes, which allows for JPEG's rounding.
        return Math.abs(Color.red(c) - 0x33) + Math.abs(Color.green(c) - 0x66) + Math.abs(Color.blue(c) - 0xcc) < 12;
    }

    /** A small PNG of one colour. */
    private File image(String name, int width, int height) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) img.setRGB(x, y, 0x3366cc);
        // The file goes to the app's external files directory, where the tests' file uris point.
        File file = new File(app.getExternalFilesDir(null), name);
        ImageIO.write(img, "png", file);
        return file;
    }
}
