package com.mobile.cams.activities.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.mobile.cams.AppTest;
import com.mobile.cams.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CcJobsTest extends AppTest {

    /** Opens a screen from the drawer of the given screen, as a user's tap on the item does. */
    private <T extends Activity> T fromDrawer(Activity from, int item, Class<T> screen) {
        NavigationView nav = from.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        Intent next = started(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Picks the entry with this label from a dropdown once the screen offers it, as a tap on it does. */
    private static void pick(Activity screen, int id, String label) throws InterruptedException {
        AutoCompleteTextView view = screen.findViewById(id);
        waitFor(() -> view.getAdapter() != null && view.isEnabled());
        ListAdapter options = view.getAdapter();
        for (int i = 0; i < options.getCount(); i++) {
            if (options.getItem(i).toString().equals(label)) {
                view.setText(label, false);
                if (view.getOnItemClickListener() != null) view.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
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
        assertEquals("Please select Course Year", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.year_ccattendence, "B.Sc. 1st Year");
        pick(screen, R.id.acasession_ccattendence, "Semester 1");
        pick(screen, R.id.subject_ccattendence, "Physics");
        screen.startdatetime.setText("2024-09-02 10:0");
        screen.enddatetime.setText("2024-09-02 11:0");
        screen.findViewById(R.id.view_ccattendence_btn).performClick();
        Intent list = started(screen);
        assertEquals(CcAttendenceStudentsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2024-25", list.getStringExtra("session"));
        assertEquals(1, list.getIntExtra("year", 0));
        assertEquals(1, list.getIntExtra("aca_session", 0));
        assertEquals(1, list.getIntExtra("subject", 0));
        assertEquals("2024-09-02 10:0", list.getStringExtra("Sdate"));
        assertEquals("2024-09-02 11:0", list.getStringExtra("Edate"));
    }
}
