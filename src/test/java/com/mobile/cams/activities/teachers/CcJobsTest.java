/*
 * Robolectric tests for the teachers' Cc attendance and Cc feedback screens and the students' Cc
 * feedback list, all run against AppTest's fake server. fromDrawer() reaches a screen the way a
 * drawer tap does, and pick() chooses a dropdown entry by label once the server has filled it.
 * rows() turns a RecyclerView's shown rows into text, so a whole list is checked with one string,
 * and tap() presses a button in one row. The tests check the toasts for missing fields, the extras
 * passed to the attendance list, save and delete round trips, empty replies, and a reply that
 * arrives late for a session that is no longer picked.
 */
package com.mobile.cams.activities.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.mobile.cams.AppTest;
import com.mobile.cams.R;
import com.mobile.cams.activities.students.CcStudentFeedbackActivity;
import com.mobile.cams.activities.students.MainDashboard;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

public class CcJobsTest extends AppTest {

    /** Opens a screen from the drawer of the given screen, as a user's tap on the item does. */
    private <T extends Activity> T fromDrawer(Activity from, int item, Class<T> screen) {
        NavigationView nav = from.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's handler as a tap would. The screen it starts is
        // checked and then opened from that same intent.
        nav.getMenu().performIdentifierAction(item, 0);
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Picks the entry with this label from a dropdown once the screen offers it, as a tap on it does. */
    private static void pick(Activity screen, int id, String label) throws InterruptedException {
        AutoCompleteTextView view = screen.findViewById(id);
        // A dropdown gets its adapter and is enabled only after the server replies, so picking
        // earlier would find nothing.
        waitFor(() -> view.getAdapter() != null && view.isEnabled());
        ListAdapter options = view.getAdapter();
        for (int i = 0; i < options.getCount(); i++) {
            if (options.getItem(i).toString().equals(label)) {
                // Passing false sets the text without filtering the list. The item listener is
                // then called by hand, because setting the text alone does not fire it; it gets
                // position and id both equal to i and null views.
                view.setText(label, false);
                if (view.getOnItemClickListener() != null) view.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        // The test fails when no entry carries the label.
        fail(label + " is not offered");
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void attendanceSelectionOpensTheStudentList() throws Exception {
        loginTeacher("11", "rsharma");
        CcAttendenceActivity screen = fromDrawer(open(TeacherMainDashboard.class), R.id.nav_cc_attendance, CcAttendenceActivity.class);
        pick(screen, R.id.session_ccattendence, "2024-25");
        screen.findViewById(R.id.view_ccattendence_btn).performClick();
        // A session alone is not enough. The missing course year is reported at once with a toast.
        assertEquals("Please select Course Year", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.year_ccattendence, "B.Sc. 1st Year");
        pick(screen, R.id.acasession_ccattendence, "Semester 1");
        pick(screen, R.id.subject_ccattendence, "Physics");
        // Each picker dialog is shown by a looper run before its button is pressed. The date is
        // the picker's default, so Sdate is matched by pattern, with its unpadded time "0:0".
        screen.startdatetime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.startdatePicker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.starttimePicker.getDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.enddatetime.setText("2024-09-02 11:0"); // as the end pickers leave it
        screen.findViewById(R.id.view_ccattendence_btn).performClick();
        Intent list = started(screen);
        assertEquals(CcAttendenceStudentsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2024-25", list.getStringExtra("session"));
        // The extras carry the ids of the picked entries, all 1 here, rather than their labels.
        assertEquals(1, list.getIntExtra("year", 0));
        assertEquals(1, list.getIntExtra("aca_session", 0));
        assertEquals(1, list.getIntExtra("subject", 0));
        assertTrue(list.getStringExtra("Sdate").matches("\\d{4}-\\d\\d-\\d\\d 0:0"));
        assertEquals("2024-09-02 11:0", list.getStringExtra("Edate"));
    }

    private static CcAttendenceStudentsActivity attendanceList() {
        // These fixed extras match a class seeded on the fake server, so the list can be opened
        // without going through the selection screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CcAttendenceStudentsActivity.class);
        intent.putExtra("session", "2024-25");
        intent.putExtra("aca_session", 1);
        intent.putExtra("subject", 1);
        intent.putExtra("year", 1);
        intent.putExtra("Sdate", "2024-09-02 10:0");
        intent.putExtra("Edate", "2024-09-02 11:0");
        return open(CcAttendenceStudentsActivity.class, intent);
    }

    /** The shown rows of a list: for each, the texts of the given views joined by "|". */
    private static String rows(Activity screen, int list, int... ids) throws InterruptedException {
        RecyclerView view = screen.findViewById(list);
        // It waits until every adapter item has a child view, so the text covers the whole list.
        waitFor(() -> view.getAdapter() != null && view.getChildCount() == view.getAdapter().getItemCount());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            // Each view's text is followed by "|", and each row ends with a newline. For example,
            // "101||\n" is student 101 with no mark.
            for (int id : ids) out.append(((TextView) view.getChildAt(i).findViewById(id)).getText()).append('|');
            out.append('\n');
        }
        return out.toString();
    }

    private static void tap(Activity screen, int list, int row, int button) {
        RecyclerView view = screen.findViewById(list);
        // The row index is a child position, which matches the item position while all rows are
        // shown, as rows() waits for.
        view.getChildAt(row).findViewById(button).performClick();
    }

    @Test
    public void attendanceMarksAreSavedAndDeleted() throws Exception {
        loginTeacher("11", "rsharma");
        CcAttendenceStudentsActivity list = attendanceList();
        int[] shown = {R.id.auto_id, R.id.student_id, R.id.student_name, R.id.roll_no, R.id.class_date, R.id.present};
        // The second row's empty "present" column means that student has no mark yet.
        assertEquals("101|amit|Amit Kumar|12|2024-09-02 10:0|Y|\n102|priya|Priya Das|13|2024-09-02 10:0||\n",
                rows(list, R.id.cc_student_view, shown));
        tap(list, R.id.cc_student_view, 1, R.id.save_Present_btn);
        waitForToast("Attendance saved for Priya Das");
        tap(list, R.id.cc_student_view, 0, R.id.delete_Present_btn);
        waitForToast("Attendance removed for Amit Kumar");
        // A newly opened list shows both marks flipped, so the save and the delete reached the
        // server.
        assertEquals("101||\n102|Y|\n", rows(attendanceList(), R.id.cc_student_view, R.id.auto_id, R.id.present));
        // an empty reply is told by its status
        emptyRoute("/ccattendence/saveAttendenceData");
        tap(list, R.id.cc_student_view, 1, R.id.save_Present_btn);
        waitForToast("OK");
    }

    @Test
    public void feedbackQuestionsAreSavedAndDeleted() throws Exception {
        loginTeacher("11", "rsharma");
        CcFeedbackActivity screen = fromDrawer(open(TeacherMainDashboard.class), R.id.nav_teacher_cc_feedback, CcFeedbackActivity.class);
        pick(screen, R.id.session_ccfeedback, "2024-25");
        pick(screen, R.id.sdate_ccfeedback, "2024-09-02 10:0");
        screen.findViewById(R.id.save_ccfeedback_btn).performClick();
        assertEquals("Please select Course Year", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.year_ccfeedback, "B.Sc. 1st Year");
        pick(screen, R.id.acasession_ccafeedback, "Semester 1");
        pick(screen, R.id.subject_ccfeedback, "Physics");
        screen.feedback_text.setText("Were the examples clear?");
        screen.findViewById(R.id.save_ccfeedback_btn).performClick();
        waitForToast("Feedback question saved");
        // Logging in as the student switches the session, yet the teacher's screen object stays
        // usable for the deletes below.
        loginStudent("101", "STU1001");
        assertEquals("2024-09-02 10:0|Were the examples clear?|\n",
                rows(open(CcStudentFeedbackActivity.class), R.id.cc_studentfeedback_view, R.id.classtime, R.id.ccstudent_feedback_qstn));
        screen.findViewById(R.id.delete_ccfeedback_btn).performClick();
        waitForToast("Feedback question deleted");
        // A second delete finds nothing left and says so.
        screen.findViewById(R.id.delete_ccfeedback_btn).performClick();
        waitForToast("No feedback question to delete");
        emptyRoute("/ccfeedback/savefeedbackData");
        screen.findViewById(R.id.save_ccfeedback_btn).performClick();
        waitForToast("OK");
    }

    @Test
    public void aSessionWithoutClassesClearsTheClassDate() throws Exception {
        loginTeacher("11", "rsharma");
        CcFeedbackActivity screen = open(CcFeedbackActivity.class);
        pick(screen, R.id.session_ccfeedback, "2024-25");
        pick(screen, R.id.sdate_ccfeedback, "2024-09-02 10:0");
        // Switching to a session with no class dates clears and disables the date field and gives
        // a toast.
        pick(screen, R.id.session_ccfeedback, "2023-24");
        waitForToast("No class dates found for 2023-24");
        assertEquals("", text(screen, R.id.sdate_ccfeedback));
        assertFalse(screen.findViewById(R.id.sdate_ccfeedback).isEnabled());
    }

    @Test
    public void aLateReplyForAnEarlierSessionDoesNotFillTheYearsOfTheNextOne() throws Exception {
        loginTeacher("11", "rsharma");
        for (String route : new String[]{"/ccattendence/ccattendencecyear/*", "/ccfeedback/ccfeedbackyear/*"})
            server.post(route, r -> {
                if (r.param(0).equals("2024-25")) return List.of(Map.of("id", 1, "crsYr", "B.Sc. 1st Year"));
                LockSupport.parkNanos(500_000_000L); // 2023-24's years come after 2024-25 is picked
                return List.of(Map.of("id", 4, "crsYr", "M.Sc. 1st Year"));
            });
        Activity[] screens = {open(CcAttendenceActivity.class), open(CcFeedbackActivity.class)};
        int[][] fields = {{R.id.session_ccattendence, R.id.year_ccattendence}, {R.id.session_ccfeedback, R.id.year_ccfeedback}};
        for (int i = 0; i < screens.length; i++) {
            pick(screens[i], fields[i][0], "2023-24");
            pick(screens[i], fields[i][0], "2024-25");
            pick(screens[i], fields[i][1], "B.Sc. 1st Year");
            // After B.Sc. 1st Year is picked, the year dropdown is expected to hold a single
            // entry.
            assertEquals(1, ((AutoCompleteTextView) screens[i].findViewById(fields[i][1])).getAdapter().getCount());
        }
    }

    @Test
    public void studentSeesTheFeedbackQuestionsOfTheirClasses() throws Exception {
        loginStudent("101", "STU1001");
        CcStudentFeedbackActivity screen = fromDrawer(open(MainDashboard.class), R.id.nav_cc_feedback, CcStudentFeedbackActivity.class);
        // The student sees one row: feedback id 1, its class time, the question and the student's
        // own answer.
        assertEquals("1|2024-09-02 10:0|Was the pace of the class right?|Yes, about right.|\n", rows(screen, R.id.cc_studentfeedback_view,
                R.id.feedback_id, R.id.classtime, R.id.ccstudent_feedback_qstn, R.id.ccstudent_feedback_ans));
    }

    @Test
    public void studentFeedbackWithAnEmptyReplySaysNothingWasFound() throws Exception {
        loginStudent("101", "STU1001");
        emptyRoute("/ccfeedback/ccStudentfeedbackinfo/*");
        saysNotFound(CcStudentFeedbackActivity.class, "No Live Class Data Found");
    }

    @Test
    public void attendanceListWithAnEmptyReplySaysNothingWasFound() throws Exception {
        loginTeacher("11", "rsharma");
        emptyRoute("/ccattendence/ccattendenceinfo");
        attendanceList();
        waitForToast("Students List Not Found");
        // Once the empty reply is handled, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
