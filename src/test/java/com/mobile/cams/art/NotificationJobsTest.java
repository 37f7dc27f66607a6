/*
 * These tests push messages straight into the push service and check what the app does with them.
 * A new device token is kept in the session and reaches the server with the next student login.
 * Each data message and each notification-only message is saved to the local database and posted
 * as a system notification that opens NotificationActivity. Each one is also announced with a
 * local "new_push_message" broadcast, which updates the bell counter. The notification screen is
 * then checked for newest-first order, clickable links, marking rows read, hiding non-Global rows
 * from a logged-out user, and deleting a row after a confirmation dialog.
 */
package com.mobile.cams.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.mobile.cams.AppTest;
import com.mobile.cams.R;
import com.mobile.cams.activities.students.MainDashboard;
import com.mobile.cams.activities.students.NotificationActivity;
import com.mobile.cams.activities.students.SplashScreen;
import com.mobile.cams.activities.students.StudentLogin;
import com.mobile.cams.models.students.AppNotification;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import collegeserver.State;

public class NotificationJobsTest extends AppTest {

    /**
     * Robolectric creates and starts the service, so its onCreate has run. The helpers then call
     * onMessageReceived on it directly, with no Firebase delivery involved.
     */
    private final MyFirebaseMessagingService push = Robolectric.setupService(MyFirebaseMessagingService.class);

    /** A message with a data payload, as the push service hands it on. */
    private void data(String title, String body, String type) throws InterruptedException {
        // The service reads the title, body and type keys. The type decides who sees the row
        // later: the guest check in the third test shows only "Global" rows to a logged-out user,
        // while "Student" rows are hidden.
        push.onMessageReceived(new RemoteMessage.Builder("x").addData("title", title).addData("body", body)
                .addData("type", type).build());
        Thread.sleep(5); // rows are told apart by the millisecond they arrived
    }

    /** A message with only a notification payload. */
    private void notification(String title, String body) throws InterruptedException {
        Bundle payload = new Bundle();
        // With "gcm.n.e" set to "1", the bundle is read as a notification message, so the title
        // and body come from its notification part and not from its data.
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.notification.title", title);
        payload.putString("gcm.notification.body", body);
        push.onMessageReceived(new RemoteMessage(payload));
        Thread.sleep(5);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private State.Student amit() {
        // findFirst().get() throws if the seeded server data has no student STU1001.
        return server.state.students.stream().filter(s -> s.stuid.equals("STU1001")).findFirst().get();
    }

    @Test
    public void newTokenIsSentWithTheNextStudentLoginAndTheSplashSubscribes() throws Exception {
        push.onNewToken("token-42");
        // The token is stored before anyone logs in, so the login below has to pick it up from the
        // session.
        assertEquals("token-42", app.session.getData("reg_id"));

        StudentLogin login = open(StudentLogin.class);
        ((TextView) login.findViewById(R.id.studentId)).setText("amit");
        ((TextView) login.findViewById(R.id.studentPassword)).setText("amit123");
        login.findViewById(R.id.student_login_btn).performClick();
        // The test polls the server state until the login request has recorded the token as the
        // student's devicetoken.
        waitFor(() -> "token-42".equals(amit().devicetoken));

        // a student with a token: the splash subscribes to the topic, then opens the dashboard
        SplashScreen splash = open(SplashScreen.class);
        // Advancing the main looper by 3.1 s runs the splash's delayed work, so the test expects
        // that delay to be at most 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(MainDashboard.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void dataAndNotificationMessagesAreStoredShownAndAnnounced() throws Exception {
        loginStudent("101", "STU1001");
        NotificationActivity screen = open(NotificationActivity.class);
        // With no unread rows, the counter starts hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_counter).getVisibility());
        // A one-element array lets the anonymous receiver below change a count that the test can
        // read afterwards.
        int[] announced = {0};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0]++;
            }
        }, new IntentFilter("new_push_message"));

        data("Exam schedule", "Exams start on Monday", "Global");
        notification("Library", "Return your books");
        // Local broadcasts are delivered through the main looper, so nothing reaches the receiver
        // or the counter until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // There is one announcement per message, whichever payload kind it had.
        assertEquals(2, announced[0]);
        assertEquals("2", text(screen, R.id.tv_counter));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_counter).getVisibility());
        List<AppNotification> rows = new DataBaseHelper(app).getAllNotification("all");
        // Rows come back newest first, so "Library", which arrived second, is at index 0.
        assertEquals("Library", rows.get(0).getNot_title());
        assertEquals("Return your books", rows.get(0).getNot_message());
        assertEquals("Exam schedule", rows.get(1).getNot_title());
        assertEquals("Exams start on Monday", rows.get(1).getNot_message());
        List<Notification> shown = shadowOf(notificationManager()).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification n : shown) {
            // Tapping either notification has to open the notification screen.
            Intent tap = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        }
    }

    @Test
    public void screenListsNewestFirstWithLinksMarksReadAndShowsOnlyGlobalWhenLoggedOut() throws Exception {
        loginStudent("101", "STU1001");
        // The body holds a phone number, an email address and a web address, and each should
        // become a clickable link, which the count of 3 below checks.
        data("Fees due", "Call 555-123-4567 or write to office@college.edu, see https://college.edu/fees", "Global");
        data("Assignment", "Physics assignment posted", "Student");
        notification("Library", "Return your books");

        NotificationActivity screen = open(NotificationActivity.class);
        RecyclerView list = screen.findViewById(R.id.not_recycler_view);
        // The test waits until all three rows have been laid out before reading cells by position.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Library", cell(list, 0, R.id.section_title));
        assertEquals("Assignment", cell(list, 1, R.id.section_title));
        assertEquals("Fees due", cell(list, 2, R.id.section_title));
        TextView message = list.getChildAt(2).findViewById(R.id.section_short_desc);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        for (ClickableSpan link : links)
            if (text.toString().substring(text.getSpanStart(link), text.getSpanEnd(link)).startsWith("https")) link.onClick(message);
        Intent browse = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://college.edu/fees", browse.getDataString());
        // all read: the bell drops to 0 and the system notifications are gone
        assertEquals(0, new DataBaseHelper(app).getNotificationCount());
        assertEquals("0", text(screen, R.id.tv_counter));
        assertEquals(0, shadowOf(notificationManager()).size());

        // Clearing only the "logged" flag makes the app treat the user as a guest, while the
        // stored rows stay in place.
        app.session.putBoolean("logged", false);
        NotificationActivity guest = open(NotificationActivity.class);
        RecyclerView guestList = guest.findViewById(R.id.not_recycler_view);
        // Of the three rows, only the "Global" one, "Fees due", is shown to a guest.
        waitFor(() -> guestList.getChildCount() == 1);
        assertEquals("Fees due", cell(guestList, 0, R.id.section_title));
        assertEquals(View.GONE, guest.findViewById(R.id.notificationIconHolder).getVisibility());
    }

    @Test
    public void deleteAsksThenRemovesTheRow() throws Exception {
        loginStudent("101", "STU1001");
        data("First", "one", "Global");
        data("Second", "two", "Global");
        NotificationActivity screen = open(NotificationActivity.class);
        RecyclerView list = screen.findViewById(R.id.not_recycler_view);
        waitFor(() -> list.getChildCount() == 2);

        // Child 0 is the newest row, "Second", so that is the one being deleted.
        list.getChildAt(0).findViewById(R.id.delete_notification).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure want to delete this message?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The test first waits for the adapter to drop the row, and then for the RecyclerView to
        // lay out one child, before reading the cell.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("First", cell(list, 0, R.id.section_title));
        List<AppNotification> rows = new DataBaseHelper(app).getAllNotification("all");
        assertEquals(1, rows.size());
        assertEquals("First", rows.get(0).getNot_title());
        // Confirming the delete also closes the dialog.
        assertTrue(!ask.isShowing());
    }
}
