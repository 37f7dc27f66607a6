/*
 * Tests the screens shown before login against the per-test college server: the splash screen's
 * routing by session flags, the college header that StudentLogin, ForgotPasswordActivity and
 * NewUserActivity load into their views and into the session, student and teacher login,
 * registering the device token after a student logs in, the new-user password request and the
 * forgot-password request. Most tests type into the login fields only after the header has loaded,
 * then tap a button and wait for a toast or for the screen to finish. The last tests use failRoute
 * to make routes answer 500, and check that each screen shows the status text and stays open,
 * except when saving the device token fails.
 */
package com.mobile.cams.activities.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.mobile.cams.AppTest;
import com.mobile.cams.R;
import com.mobile.cams.activities.teachers.TeacherMainDashboard;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Launch, the college header, both logins, new user and forgot password (the screens before login). */
public class PreLoginTest extends AppTest {

    /**
     * Opens the splash screen, moves the main looper's clock on by 3.1 seconds so that work the
     * splash posted with a delay up to that long runs, and returns the intent it started.
     */
    private Intent afterSplash() {
        SplashScreen splash = open(SplashScreen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        return started(splash);
    }

    /**
     * The camera and storage permissions are granted before the screen opens, so no permission
     * request is started. The test waits for the college name so that the header request has
     * finished before the fields are filled.
     */
    private StudentLogin loginScreen(String user, String password) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StudentLogin login = open(StudentLogin.class);
        waitFor(() -> "Riverside College".equals(text(login, R.id.collegeNameText)));
        ((EditText) login.findViewById(R.id.studentId)).setText(user);
        ((EditText) login.findViewById(R.id.studentPassword)).setText(password);
        return login;
    }

    @Test
    public void splashRoutesByTheSession() {
        // With an empty session the splash goes to the login screen.
        assertEquals(StudentLogin.class.getName(), afterSplash().getComponent().getClassName());
        loginStudent("101", "STU1001");
        assertEquals(MainDashboard.class.getName(), afterSplash().getComponent().getClassName());
        // loginTeacher leaves "logged" true and adds the "teacher" flag, and that flag alone turns
        // the route to the teacher dashboard.
        loginTeacher("11", "rsharma");
        assertEquals(TeacherMainDashboard.class.getName(), afterSplash().getComponent().getClassName());
    }

    @Test
    public void loginShowsTheCollegeHeaderAndKeepsItInTheSession() throws Exception {
        StudentLogin login = open(StudentLogin.class);
        waitFor(() -> "Riverside College".equals(text(login, R.id.collegeNameText)));
        assertEquals("Riverside College", text(login, R.id.collegeNameText));
        assertEquals("12 College Road, Riverside 700001", text(login, R.id.textaddress1));
        assertEquals("033-2400-1100", text(login, R.id.phno));
        assertEquals("1800-200-300", text(login, R.id.email));
        // Besides filling the views, the header reply stores the college code and name in the
        // session for later screens.
        assertEquals("RVC01", app.session.getData("collegeCode"));
        assertEquals("Riverside College", app.session.getData("collegeName"));
        ImageView logo = login.findViewById(R.id.collegeImageLogo);
        // the placeholder gives way to the logo's bytes
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable
                && shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.ic_library);

        // The forgot-password and new-user screens load and show the same college header.
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        waitFor(() -> "Riverside College".equals(text(forgot, R.id.collegeNameText)));
        NewUserActivity newUser = open(NewUserActivity.class);
        waitFor(() -> "Riverside College".equals(text(newUser, R.id.collegeNameText)));
    }

    @Test
    public void loginWithoutCollegeDetailsSaysSoAndClosesTheLoadingDialog() throws Exception {
        server.state.college = null; // the server answers with an empty body
        open(StudentLogin.class);
        waitFor(() -> "College Data Not Found".equals(ShadowToast.getTextOfLatestToast()));
        // The empty body must still close the loading dialog, not just show the toast.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void studentLogsInAndSendsTheDeviceToken() throws Exception {
        // The push token is put in the session under "reg_id" before login, because the login
        // sends whatever is stored there.
        app.session.putData("reg_id", "token-42");
        StudentLogin login = loginScreen("amit", "amit123");
        login.findViewById(R.id.student_login_btn).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals(MainDashboard.class.getName(), started(login).getComponent().getClassName());
        // A student login stores the numeric autoid and the student id in the session, sets
        // "logged", and leaves "teacher" false.
        assertEquals("101", app.session.getData("autoid"));
        assertEquals("STU1001", app.session.getData("stuid"));
        assertTrue(app.session.getBoolean("logged"));
        assertFalse(app.session.getBoolean("teacher"));
        // the server stores the token before it answers, so wait for the answer's toast
        waitFor(() -> "Device registered for notifications".equals(ShadowToast.getTextOfLatestToast()));
        // The first student in the server's state is amit.
        assertEquals("token-42", server.state.students.get(0).devicetoken);

        // before the push service issues a token, the login goes on and says none was registered
        app.session.putData("reg_id", null);
        // priya is the second student; the login still finishes, but her devicetoken stays null
        // because no save request is made.
        StudentLogin second = loginScreen("priya", "priya123");
        second.findViewById(R.id.student_login_btn).performClick();
        waitFor(() -> "No device token was registered for notifications".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(second.isFinishing());
        assertNull(server.state.students.get(1).devicetoken);
    }

    @Test
    public void studentLoginErrors() throws Exception {
        StudentLogin login = loginScreen("", "");
        login.findViewById(R.id.student_login_btn).performClick();
        // The id is checked before the password, so with both fields empty only the id field has
        // an error at first.
        assertEquals("Please enter your student id", ((EditText) login.findViewById(R.id.studentId)).getError().toString());
        ((EditText) login.findViewById(R.id.studentId)).setText("amit");
        login.findViewById(R.id.student_login_btn).performClick();
        assertEquals("Please enter your password", ((EditText) login.findViewById(R.id.studentPassword)).getError().toString());

        ((EditText) login.findViewById(R.id.studentPassword)).setText("wrong");
        login.findViewById(R.id.student_login_btn).performClick();
        // The test waits for any toast and then compares it, so a different message fails with its
        // own text instead of a timeout.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid user id or password", ShadowToast.getTextOfLatestToast());
        assertFalse(app.session.getBoolean("logged"));
        // A rejected login starts no screen and leaves the session logged out.
        assertNull(started(login));
    }

    @Test
    public void teacherLogsIn() throws Exception {
        StudentLogin login = loginScreen("rsharma", "teach123");
        // Teachers use the same login screen with a separate button; the reply's id and the typed
        // username go into the session.
        login.findViewById(R.id.teacher_login_btn).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals(TeacherMainDashboard.class.getName(), started(login).getComponent().getClassName());
        assertEquals("11", app.session.getData("id"));
        assertEquals("rsharma", app.session.getData("username"));
        assertTrue(app.session.getBoolean("teacher"));
        assertTrue(app.session.getBoolean("logged"));
    }

    @Test
    public void newUserGetsAnIdAndPasswordThatLogIn() throws Exception {
        NewUserActivity newUser = open(NewUserActivity.class);
        waitFor(() -> "Riverside College".equals(text(newUser, R.id.collegeNameText)));
        ((EditText) newUser.findViewById(R.id.studentNameId)).setText("Rahul Sen");
        ((EditText) newUser.findViewById(R.id.studentRegId)).setText("HS2021003");
        newUser.findViewById(R.id.request_password_btn).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The server creates a third student for the new user and makes up the password, so the
        // expected text is read back from its state.
        String password = server.state.students.get(2).password;
        assertEquals("Your userid is stu1003 and password is " + password,
                shadowOf(dialog).getMessage().toString());
        // Confirming the dialog starts the login screen; idle runs the work that the click posted
        // before the started intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = started(newUser);
        assertEquals(StudentLogin.class.getName(), next.getComponent().getClassName());

        StudentLogin login = open(StudentLogin.class, next);
        // The new id and password come to the login screen through the intent and are already in
        // its fields.
        assertEquals("stu1003", ((EditText) login.findViewById(R.id.studentId)).getText().toString());
        assertEquals(password, ((EditText) login.findViewById(R.id.studentPassword)).getText().toString());
    }

    @Test
    public void newUserUnknownShowsTheServersMessage() throws Exception {
        NewUserActivity newUser = open(NewUserActivity.class);
        waitFor(() -> "Riverside College".equals(text(newUser, R.id.collegeNameText)));
        ((EditText) newUser.findViewById(R.id.studentNameId)).setText("Nobody");
        ((EditText) newUser.findViewById(R.id.studentRegId)).setText("X1");
        newUser.findViewById(R.id.request_password_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the server's own message, and no credentials dialog appears.
        assertEquals("No student with this name and registration number", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void forgotPasswordClosesOnlyForAKnownStudent() throws Exception {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        waitFor(() -> "Riverside College".equals(text(forgot, R.id.collegeNameText)));
        EditText id = forgot.findViewById(R.id.studentId);
        Button request = forgot.findViewById(R.id.request_password_btn);
        id.setText("nobody");
        request.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Student not found", ShadowToast.getTextOfLatestToast());
        // An unknown id keeps the screen open so the user can type again.
        assertFalse(forgot.isFinishing());

        id.setText("amit");
        request.performClick();
        waitFor(forgot::isFinishing);
        // Only a known student closes the screen; the toast starts with the student's name, and
        // the server marks the reset request.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Password reset request recorded for Amit Kumar"));
        assertTrue(server.state.students.get(0).resetRequested);
        // The college name loaded by the header is still in the session after the request.
        assertNotNull(app.session.getData("collegeName"));
    }

    @Test
    public void serverErrorsBeforeLoginAreShown() throws Exception {
        // a server error (500) has no body: the screens tell its status and the user stays
        failRoute("/validateStudentLogin");
        // The teacher route is failed as well, so both login buttons meet a 500.
        failRoute("/teacher/login");
        StudentLogin login = loginScreen("amit", "amit123");
        login.findViewById(R.id.student_login_btn).performClick();
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is cleared so that the teacher wait needs a new toast of its own.
        ShadowToast.reset();
        login.findViewById(R.id.teacher_login_btn).performClick();
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // Neither failed login may set the session.
        assertFalse(app.session.getBoolean("logged"));

        failRoute("/validateStudentLogin/forgotPassword");
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);
        ((EditText) forgot.findViewById(R.id.studentId)).setText("amit");
        ShadowToast.reset();
        forgot.findViewById(R.id.request_password_btn).performClick();
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forgot.isFinishing());

        // The new-user route is failed last, after the forgot-password check, and no credentials
        // dialog may appear.
        failRoute("/validateStudentLogin/retrievePassword");
        NewUserActivity newUser = open(NewUserActivity.class);
        ((EditText) newUser.findViewById(R.id.studentNameId)).setText("Rahul Sen");
        ((EditText) newUser.findViewById(R.id.studentRegId)).setText("HS2021003");
        ShadowToast.reset();
        newUser.findViewById(R.id.request_password_btn).performClick();
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loginGoesOnWhenTheDeviceTokenIsNotStored() throws Exception {
        app.session.putData("reg_id", "token-42");
        // Only the token save fails; the login itself has already succeeded.
        failRoute("/validateStudentLogin/saveDeviceToken");
        StudentLogin login = loginScreen("amit", "amit123");
        login.findViewById(R.id.student_login_btn).performClick();
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // The failed save only shows its status: the login still finishes and goes to the
        // dashboard.
        assertTrue(login.isFinishing());
        assertEquals(MainDashboard.class.getName(), started(login).getComponent().getClassName());
    }
}
