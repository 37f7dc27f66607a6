/*
 * Gives the screens built on the activity_main shell their toolbar, notification badge, role-based
 * drawer and logout. A subclass calls prepareToolMenuBar, which finds the bell and badge views,
 * creates the database helper and registers a local receiver for "new_push_message" broadcasts.
 * The first call and each broadcast re-read the unread count into the badge. prepareDrawer
 * inflates the teacher or student menu from the session flag and routes each item through
 * openScreen or logoutClearSession. prepareToolMenuBar must run before any broadcast arrives,
 * since showNotificationCount uses the helper and counter it sets; onDestroy unregisters the
 * receiver.
 */
package com.mobile.cams.art;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.activities.students.AssignmentsActivity;
import com.mobile.cams.activities.students.CcStudentFeedbackActivity;
import com.mobile.cams.activities.students.FeesPaymentActivity;
import com.mobile.cams.activities.students.MainDashboard;
import com.mobile.cams.activities.students.NotificationActivity;
import com.mobile.cams.activities.students.PayFeesActivity;
import com.mobile.cams.activities.students.SettingsActivity;
import com.mobile.cams.activities.students.StudentLogin;
import com.mobile.cams.activities.students.StudyMaterialsActivity;
import com.mobile.cams.activities.students.UploadedAssignmentsActivity;
import com.mobile.cams.activities.teachers.CcAttendenceActivity;
import com.mobile.cams.activities.teachers.CcFeedbackActivity;
import com.mobile.cams.activities.teachers.ChapterCreationActivity;
import com.mobile.cams.activities.teachers.SetupLiveClassActivity;
import com.mobile.cams.activities.teachers.TeacherMainDashboard;
import com.mobile.cams.activities.teachers.UploadTeacherAssignmentActivity;
import com.mobile.cams.activities.teachers.UploadTeacherStudyMatActivity;

/**
 * Base of the screens that live in the activity_main shell: the toolbar with the notification
 * bell, the navigation drawer of the logged-in role, and logout.
 */
public class MasterActivity extends AppCompatActivity {

    /**
     * Shared application object; its session holds the login flags read by the drawer and the push
     * token kept across logout.
     */
    protected Cams app = Cams.getInstance();
    /**
     * Null until prepareToolMenuBar creates it, so showNotificationCount cannot run before that
     * call.
     */
    protected DataBaseHelper myDbHelper;
    protected View notificationIconHolder;

    private TextView tvCounter;
    /**
     * Refreshes the badge on each "new_push_message" local broadcast; registered in
     * prepareToolMenuBar and unregistered in onDestroy.
     */
    private final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showNotificationCount();
        }
    };

    /** This Will Prepare the Toolbar and the bell, whose badge counts the unread notifications. */
    public void prepareToolMenuBar(Activity activity) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        notificationIconHolder = findViewById(R.id.notificationIconHolder);
        tvCounter = findViewById(R.id.tv_counter);
        // Created here, so the badge read on the next lines and in the receiver both depend on
        // this method having run.
        myDbHelper = new DataBaseHelper(this);
        notificationIconHolder.setOnClickListener(v -> openScreen(NotificationActivity.class));
        showNotificationCount();
        LocalBroadcastManager.getInstance(activity).registerReceiver(pushReceiver, new IntentFilter("new_push_message"));
    }

    /** Prepare Drawer Menu: the screens of the logged-in role. */
    public void prepareDrawer() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, findViewById(R.id.toolbar),
                R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // A missing "teacher" flag reads as false, so the student menu is the default.
        navigationView.inflateMenu(app.session.getBoolean("teacher") ? R.menu.drawer_teacher : R.menu.drawer_student);
        // One listener covers the items of both menus; an id outside the chain does nothing, and
        // returning true still marks that item as selected.
        navigationView.setNavigationItemSelectedListener(item -> {
            // The drawer is closed for every item, logout included, before the next screen starts.
            drawer.closeDrawer(GravityCompat.START);
            int id = item.getItemId();
            if (id == R.id.nav_logout) {
                logoutClearSession();
            } else if (id == R.id.nav_dashboard) {
                openScreen(MainDashboard.class);
            } else if (id == R.id.nav_study_material) {
                openScreen(StudyMaterialsActivity.class);
            } else if (id == R.id.nav_assignments) {
                openScreen(AssignmentsActivity.class);
            } else if (id == R.id.nav_uploaded_assignments) {
                openScreen(UploadedAssignmentsActivity.class);
            } else if (id == R.id.nav_live_classes) {
                openScreen(com.mobile.cams.activities.students.AllLiveClassesActivity.class);
            } else if (id == R.id.nav_pay_fees) {
                openScreen(PayFeesActivity.class);
            } else if (id == R.id.nav_online_fees) {
                openScreen(FeesPaymentActivity.class);
            } else if (id == R.id.nav_cc_feedback) {
                openScreen(CcStudentFeedbackActivity.class);
            } else if (id == R.id.nav_notifications) {
                openScreen(NotificationActivity.class);
            } else if (id == R.id.nav_settings) {
                openScreen(SettingsActivity.class);
            } else if (id == R.id.nav_teacher_dashboard) {
                openScreen(TeacherMainDashboard.class);
            } else if (id == R.id.nav_chapters) {
                openScreen(ChapterCreationActivity.class);
            } else if (id == R.id.nav_teacher_assignments) {
                openScreen(UploadTeacherAssignmentActivity.class);
            } else if (id == R.id.nav_upload_study_material) {
                openScreen(UploadTeacherStudyMatActivity.class);
            } else if (id == R.id.nav_teacher_live_classes) {
                openScreen(SetupLiveClassActivity.class);
            } else if (id == R.id.nav_cc_attendance) {
                openScreen(CcAttendenceActivity.class);
            } else if (id == R.id.nav_teacher_cc_feedback) {
                openScreen(CcFeedbackActivity.class);
            }
            return true;
        });
    }

    /** Ends the login: the session is cleared (the device's push token stays) and the login opens in a new task. */
    public void logoutClearSession() {
        // The token is read before clear() wipes it and written back afterwards, so it survives
        // logout; if none was stored, putData with null leaves the key absent.
        String regId = app.session.getData("reg_id");
        app.session.clear();
        app.session.putData("reg_id", regId);
        Intent login = new Intent(this, StudentLogin.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the current task, so Back from the
        // login cannot reach a logged-in screen.
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(login);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
        finish();
    }

    /**
     * Every drawer choice and the bell open through here with the same slide animation; CLEAR_TOP
     * brings an instance already in the back stack forward and closes the activities above it
     * instead of stacking a second copy.
     */
    private void openScreen(Class<? extends Activity> screen) {
        Intent intent = new Intent(this, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Count comes from the local database; the badge is hidden at zero, so 3 unread shows "3"
     * while 0 hides it.
     */
    private void showNotificationCount() {
        int count = myDbHelper.getNotificationCount();
        tvCounter.setText(String.valueOf(count));
        tvCounter.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so a later broadcast cannot reach this destroyed
        // activity's views.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onDestroy();
    }
}
