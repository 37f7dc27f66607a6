/*
 * Checks that every screen can be reached the way a user gets to it: drawer menus for student and
 * teacher, dashboard cards, login links, list and form buttons, logout, and the notification bell.
 * Each move taps a view or performs a menu action, then reads the intent started from the screen.
 * The test opens that intent and asserts the target's content view sits inside the drawer layout
 * next to a toolbar. Logins switch the session role within a test, so later screens read the new
 * role.
 */
package com.mobile.cams.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;
import com.mobile.cams.AppTest;
import com.mobile.cams.R;
import com.mobile.cams.activities.students.AllLiveClassesActivity;
import com.mobile.cams.activities.students.AssignmentsActivity;
import com.mobile.cams.activities.students.CcStudentFeedbackActivity;
import com.mobile.cams.activities.students.FeesDetailsActivity;
import com.mobile.cams.activities.students.FeesPaymentActivity;
import com.mobile.cams.activities.students.ForgotPasswordActivity;
import com.mobile.cams.activities.students.MainDashboard;
import com.mobile.cams.activities.students.NewUserActivity;
import com.mobile.cams.activities.students.NotificationActivity;
import com.mobile.cams.activities.students.PayFeesActivity;
import com.mobile.cams.activities.students.SettingsActivity;
import com.mobile.cams.activities.students.SplashScreen;
import com.mobile.cams.activities.students.StudentLogin;
import com.mobile.cams.activities.students.StudyMaterialsActivity;
import com.mobile.cams.activities.students.UploadAssignmentActivity;
import com.mobile.cams.activities.students.UploadedAssignmentsActivity;
import com.mobile.cams.activities.teachers.CcAttendenceActivity;
import com.mobile.cams.activities.teachers.CcAttendenceStudentsActivity;
import com.mobile.cams.activities.teachers.CcFeedbackActivity;
import com.mobile.cams.activities.teachers.ChapterCreationActivity;
import com.mobile.cams.activities.teachers.SetupLiveClassActivity;
import com.mobile.cams.activities.teachers.TeacherMainDashboard;
import com.mobile.cams.activities.teachers.TeacherUploadedAssignmentActivity;
import com.mobile.cams.activities.teachers.TeacherUploadedStudyMatActivity;
import com.mobile.cams.activities.teachers.TeacherViewChapterActivity;
import com.mobile.cams.activities.teachers.UploadTeacherAssignmentActivity;
import com.mobile.cams.activities.teachers.UploadTeacherStudyMatActivity;
import com.mobile.cams.models.students.AppNotification;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every screen is reached the way a user reaches it, inside the drawer and toolbar shell. */
public class NavigationTest extends AppTest {

    @Test
    public void studentDrawerListsTheStudentsScreensAndEachItemOpensItsScreen() {
        loginStudent("101", "STU1001");
        MainDashboard home = open(MainDashboard.class);
        // The titles and their order are checked exactly, Logout included; each item except Logout
        // is then walked.
        assertEquals(Arrays.asList("Dashboard", "Study Material", "Assignments", "Uploaded Assignments", "Live Classes",
                "Pay Fees", "Online Fee Payment", "CC Feedback", "Notifications", "Settings", "Logout"), drawerTitles(home));
        // The online-fees row passes 0 because that screen shows a bare WebView instead of the
        // shell.
        walkDrawer(home, new Object[][]{
                {R.id.nav_dashboard, MainDashboard.class, R.id.student_name},
                {R.id.nav_study_material, StudyMaterialsActivity.class, R.id.not_study_material_view},
                {R.id.nav_assignments, AssignmentsActivity.class, R.id.not_assignment_view},
                {R.id.nav_uploaded_assignments, UploadedAssignmentsActivity.class, R.id.not_assignment_view},
                {R.id.nav_live_classes, AllLiveClassesActivity.class, R.id.class_live},
                {R.id.nav_pay_fees, PayFeesActivity.class, R.id.all_pending_payments},
                {R.id.nav_online_fees, FeesPaymentActivity.class, 0},
                {R.id.nav_cc_feedback, CcStudentFeedbackActivity.class, R.id.cc_studentfeedback_view},
                {R.id.nav_notifications, NotificationActivity.class, R.id.not_recycler_view},
                {R.id.nav_settings, SettingsActivity.class, R.id.signature_image}});
    }

    @Test
    public void teacherDrawerListsTheTeachersScreensAndEachItemOpensItsScreen() {
        loginTeacher("11", "rsharma");
        TeacherMainDashboard home = open(TeacherMainDashboard.class);
        assertEquals(Arrays.asList("Dashboard", "Chapters", "Assignments", "Upload Study Material", "Live Classes",
                "CC Attendance", "CC Feedback", "Logout"), drawerTitles(home));
        // Each row here is checked against a control that only that teacher screen's content
        // layout has.
        walkDrawer(home, new Object[][]{
                {R.id.nav_teacher_dashboard, TeacherMainDashboard.class, R.id.teacher_name},
                {R.id.nav_chapters, ChapterCreationActivity.class, R.id.upload_chapter_btn},
                {R.id.nav_teacher_assignments, UploadTeacherAssignmentActivity.class, R.id.show_all_assignment},
                {R.id.nav_upload_study_material, UploadTeacherStudyMatActivity.class, R.id.upload_study_mat_btn},
                {R.id.nav_teacher_live_classes, SetupLiveClassActivity.class, R.id.live_class_link},
                {R.id.nav_cc_attendance, CcAttendenceActivity.class, R.id.view_ccattendence_btn},
                {R.id.nav_teacher_cc_feedback, CcFeedbackActivity.class, R.id.save_ccfeedback_btn}});
    }

    @Test
    public void dashboardCardsOpenTheirScreens() {
        loginStudent("101", "STU1001");
        MainDashboard student = open(MainDashboard.class);
        tapOpens(student, R.id.study_material, StudyMaterialsActivity.class, R.id.not_study_material_view);
        tapOpens(student, R.id.assignment_card, AssignmentsActivity.class, R.id.not_assignment_view);
        tapOpens(student, R.id.broadcast_card, AllLiveClassesActivity.class, R.id.class_live);
        tapOpens(student, R.id.fees_card, FeesPaymentActivity.class, 0);
        // One of the card taps finishes the student dashboard; the test only requires that it is
        // finishing by the end.
        assertTrue(student.isFinishing());

        loginTeacher("11", "rsharma");
        TeacherMainDashboard teacher = open(TeacherMainDashboard.class);
        tapOpens(teacher, R.id.study_material, UploadTeacherStudyMatActivity.class, R.id.show_all_study_mat);
        tapOpens(teacher, R.id.chapter_Creation, ChapterCreationActivity.class, R.id.upload_chapter_btn);
        tapOpens(teacher, R.id.assignment_card, UploadTeacherAssignmentActivity.class, R.id.show_all_assignment);
        tapOpens(teacher, R.id.broadcast_card, SetupLiveClassActivity.class, R.id.live_class_link);
    }

    /** The login's links, and the screens behind list and form buttons, opened with the extras those buttons put. */
    @Test
    public void screensBehindButtonsOpen() {
        StudentLogin login = open(StudentLogin.class);
        // A content id of -1 makes opens check only the launch, with no check for the shell.
        tapOpens(login, R.id.forgotpassword, ForgotPasswordActivity.class, -1);
        tapOpens(login, R.id.newuser, NewUserActivity.class, -1);

        loginStudent("101", "STU1001");
        // The upload screen needs an assignment id and a student name as extras, as the assignment
        // list's button supplies them.
        Intent upload = new Intent(app, UploadAssignmentActivity.class).putExtra("assignment_id", 1).putExtra("stuname", "Amit Kumar");
        UploadAssignmentActivity answer = open(UploadAssignmentActivity.class, upload);
        assertInShell(answer, R.id.teacher_assignments);
        tapOpens(answer, R.id.show_all_assignment, UploadedAssignmentsActivity.class, R.id.not_assignment_view);
        assertInShell(open(FeesDetailsActivity.class, new Intent(app, FeesDetailsActivity.class)
                .putExtra("groupid", 1).putExtra("aid", 101).putExtra("gtype", "Regular")), R.id.all_payment_items);

        loginTeacher("11", "rsharma");
        // All four lists get one shared set of extras that includes the chapter id, so each finds
        // the extras it reads.
        Object[][] lists = {
                {TeacherViewChapterActivity.class, R.id.chapter_view},
                {TeacherUploadedAssignmentActivity.class, R.id.not_assignment_view},
                {com.mobile.cams.activities.teachers.AllLiveClassesActivity.class, R.id.class_live},
                {TeacherUploadedStudyMatActivity.class, R.id.tch_study_material_view}};
        for (Object[] list : lists) {
            Class<? extends Activity> screen = (Class<? extends Activity>) list[0];
            Intent choice = new Intent(app, screen).putExtra("subject", "Physics").putExtra("session", "2024-25")
                    .putExtra("year", 1).putExtra("chapter", 1);
            assertInShell(open(screen, choice), (int) list[1]);
        }
        // The attendance list takes its own extras, including numeric session, subject and year
        // ids and the class start and end.
        assertInShell(open(CcAttendenceStudentsActivity.class, new Intent(app, CcAttendenceStudentsActivity.class)
                .putExtra("session", "2024-25").putExtra("aca_session", 1).putExtra("subject", 1).putExtra("year", 1)
                .putExtra("Sdate", "2024-09-02 10:0").putExtra("Edate", "2024-09-02 11:0")), R.id.cc_student_view);
    }

    @Test
    public void logoutFromTheDrawerClearsTheSessionAndTheNextLaunchShowsTheLogin() {
        loginStudent("101", "STU1001");
        // A push token is stored before logout to check that logout keeps it.
        app.session.putData("reg_id", "device-token");
        MainDashboard home = open(MainDashboard.class);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);

        Intent next = started(home);
        assertEquals(StudentLogin.class.getName(), next.getComponent().getClassName());
        // Masking keeps only the two flags, so other flags on the intent do not matter; both must
        // be set so the back stack is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(home.isFinishing());
        assertFalse(app.session.getBoolean("logged"));
        assertNull(app.session.getData("stuid"));
        assertNull(app.session.getData("autoid"));
        // the push token belongs to the device: the next login sends it again
        assertEquals("device-token", app.session.getData("reg_id"));

        SplashScreen launch = open(SplashScreen.class);
        // Idling the main looper for 3100 ms lets the splash's delayed start run; with the session
        // cleared it must choose the login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(StudentLogin.class.getName(), started(launch).getComponent().getClassName());
    }

    @Test
    public void bellCountsUnreadNotificationsAndOpensTheList() {
        loginTeacher("11", "rsharma");
        DataBaseHelper db = new DataBaseHelper(app);
        // One read notification, stored before the dashboard opens, must leave the counter hidden.
        store(db, "1", "1");
        TeacherMainDashboard home = open(TeacherMainDashboard.class);
        View counter = home.findViewById(R.id.tv_counter);
        assertEquals(View.GONE, counter.getVisibility());

        // Two unread rows are added after the dashboard opened, so the counter only changes once
        // the broadcast it listens for arrives.
        store(db, "2", "0");
        store(db, "3", "0");
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("new_push_message"));
        // Idling the main looper delivers the broadcast; the counter then shows the two unread
        // rows and ignores the read one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals("2", text(home, R.id.tv_counter));

        tapOpens(home, R.id.notificationIconHolder, NotificationActivity.class, R.id.not_recycler_view);
    }

    /**
     * Every row is Global and received, with its id used for title, message and date; the read
     * flag is the only field that varies.
     */
    private static void store(DataBaseHelper db, String id, String read) {
        AppNotification row = new AppNotification();
        row.setNot_id(id);
        row.setNot_title("Title " + id);
        row.setNot_message("Message " + id);
        row.setNot_date(id);
        row.setNot_type_id("Global");
        row.setNot_isReceived("1");
        row.setNot_read(read);
        db.addNotification(row);
    }

    /**
     * Titles are read in menu order, so the order of the drawer is part of what is checked.
     */
    private static List<String> drawerTitles(Activity screen) {
        Menu menu = ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    /** Each row: drawer item, the screen it opens, a view of that screen's content layout (0: the bare WebView). */
    private static void walkDrawer(Activity from, Object[][] items) {
        Menu menu = ((NavigationView) from.findViewById(R.id.nav_view)).getMenu();
        for (Object[] item : items) {
            // performIdentifierAction returns false when no item has the id, so a missing item
            // fails here rather than at the started intent.
            assertTrue(menu.performIdentifierAction((int) item[0], 0));
            opens(from, (Class<? extends Activity>) item[1], (int) item[2]);
        }
    }

    private static void tapOpens(Activity from, int button, Class<? extends Activity> screen, int contentId) {
        from.findViewById(button).performClick();
        opens(from, screen, contentId);
    }

    /** The screen last started from {@code from} is {@code screen}; it opens and shows its content. */
    private static void opens(Activity from, Class<? extends Activity> screen, int contentId) {
        Intent next = started(from);
        assertNotNull(screen.getSimpleName() + " not started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        Activity shown = open(screen, next);
        // A content id of 0 asks for the bare WebView, a negative id skips the content check, and
        // any positive id must sit inside the shell.
        if (contentId == 0) {
            // FeesPaymentActivity puts a bare WebView in place of the shell
            assertTrue(((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0) instanceof WebView);
        } else if (contentId > 0) {
            assertInShell(shown, contentId);
        }
    }

    /**
     * Walks up from the content view's parents until it meets the drawer layout; reaching a null
     * parent first means the content sits outside the shell. The toolbar must also exist on the
     * screen.
     */
    private static void assertInShell(Activity screen, int contentId) {
        View content = screen.findViewById(contentId);
        assertNotNull(screen.getClass().getSimpleName() + " lacks its content", content);
        View drawer = screen.findViewById(R.id.drawer_layout);
        ViewParent parent = content.getParent();
        while (parent != drawer) {
            assertNotNull(screen.getClass().getSimpleName() + " content outside the shell", parent);
            parent = parent.getParent();
        }
        assertNotNull(screen.findViewById(R.id.toolbar));
    }
}
