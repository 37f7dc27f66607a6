/*
 * Tests the student fee screens against the college server that AppTest starts for each test. The
 * tests cover the drawer item and the dashboard card that lead to the fee screens, the list of
 * pending fee groups, each group's breakdown and total, and the confirmation that records a
 * pending transaction in the server's state and then shows the gateway's answer. Each test first
 * puts a student in the session with loginStudent. It then opens screens with open and uses
 * waitFor to run the main looper, because the server's replies arrive on other threads.
 */
package com.mobile.cams.activities.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.mobile.cams.AppTest;
import com.mobile.cams.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;

import collegeserver.State;

public class FeesJobsTest extends AppTest {

    /**
     * Formats the instant in the JVM's default time zone, so the expected text follows the test
     * machine's zone. In UTC, "2024-07-01T00:00:00Z" gives "01-07-2024 00:00", but a zone west of
     * UTC gives a time on 30-06-2024.
     */
    private static String shown(String iso) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date.from(Instant.parse(iso)));
    }

    /** What a pending row's button hands on for Semester 1 Fees of student 101. */
    private Intent semester1() {
        // Integer.valueOf makes Java pick putExtra(String, Serializable), because the first
        // overload phase allows no unboxing, so each id extra is stored as an Integer object.
        return new Intent(app, FeesDetailsActivity.class).putExtra("groupid", Integer.valueOf(1))
                .putExtra("aid", Integer.valueOf(101)).putExtra("gtype", "Regular");
    }

    /**
     * Empty bodies from both fee routes must end in the same toast on both screens, with the
     * loading dialog closed.
     */
    @Test
    public void emptyFeeRepliesSayNoPaymentData() throws Exception {
        loginStudent("101", "STU1001");
        emptyRoute("/payments/info/*");
        emptyRoute("/payments/pay/paymentDetails");
        open(PayFeesActivity.class);
        waitFor(() -> "No Pending Payment Data Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The toast is cleared so that the second wait needs a new toast from the details screen
        // and cannot pass on the list screen's toast.
        ShadowToast.reset();
        open(FeesDetailsActivity.class, semester1());
        waitFor(() -> "No Pending Payment Data Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void drawerListsPendingFeeGroupsWithTypeSessionAndDates() throws Exception {
        loginStudent("101", "STU1001");
        MainDashboard dashboard = open(MainDashboard.class);
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // Flag 0 just runs the menu item's action, as a tap in the drawer would, and that action
        // should start PayFeesActivity.
        nav.getMenu().performIdentifierAction(R.id.nav_pay_fees, 0);
        Intent next = started(dashboard);
        assertEquals(PayFeesActivity.class.getName(), next.getComponent().getClassName());

        PayFeesActivity fees = open(PayFeesActivity.class, next);
        RecyclerView list = fees.findViewById(R.id.all_pending_payments);
        // The rows only appear after the server's reply is bound, so the test waits for both
        // pending groups rather than reading the list at once.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Semester 1 Fees", cell(list, 0, R.id.grname));
        // The fee type and the session are joined with a slash in a single view.
        assertEquals("Regular/2024-25", cell(list, 0, R.id.gtype_session));
        assertEquals(shown("2024-07-01T00:00:00Z"), cell(list, 0, R.id.sdate));
        assertEquals(shown("2024-08-31T00:00:00Z"), cell(list, 0, R.id.Edate));
        assertEquals("Exam/2024-25", cell(list, 1, R.id.gtype_session));
    }

    @Test
    public void rowButtonShowsTheBreakdownAndAnEmptyGroupCloses() throws Exception {
        loginStudent("101", "STU1001");
        PayFeesActivity fees = open(PayFeesActivity.class);
        RecyclerView list = fees.findViewById(R.id.all_pending_payments);
        waitFor(() -> list.getChildCount() == 2);
        // The first row's button starts FeesDetailsActivity, and started(fees) below hands over
        // the intent it built.
        list.getChildAt(0).findViewById(R.id.fetch_payment_btn).performClick();

        FeesDetailsActivity details = open(FeesDetailsActivity.class, started(fees));
        RecyclerView items = details.findViewById(R.id.all_payment_items);
        waitFor(() -> items.getChildCount() == 2);
        assertEquals("Tuition Fee", cell(items, 0, R.id.item_title));
        assertEquals("300.00", cell(items, 0, R.id.item_price));
        assertEquals("Library Fee", cell(items, 1, R.id.item_title));
        // The total is the sum of the items, 300 tuition plus 50 library gives 350, shown with two
        // decimals.
        assertEquals("350.00", text(details, R.id.total_amount_price));

        // Priya has no items in the examination group
        loginStudent("102", "STU1002");
        // Student 102 with exam group 2 has no items, so the screen must close itself after its
        // toast rather than show an empty list.
        FeesDetailsActivity empty = open(FeesDetailsActivity.class, new Intent(app, FeesDetailsActivity.class)
                .putExtra("groupid", Integer.valueOf(2)).putExtra("aid", Integer.valueOf(102)).putExtra("gtype", "Exam"));
        waitFor(empty::isFinishing);
        assertEquals("No Payment Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void continueRecordsAPendingTransactionAndHandsItToTheGateway() throws Exception {
        loginStudent("101", "STU1001");
        FeesDetailsActivity details = open(FeesDetailsActivity.class, semester1());
        RecyclerView items = details.findViewById(R.id.all_payment_items);
        waitFor(() -> items.getChildCount() == 2);

        // Continue first asks for confirmation; nothing is sent to the server until the positive
        // button is tapped.
        details.findViewById(R.id.continue_payment_btn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Continue To Payment Information?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait ends when a newer dialog replaces the confirmation, which means the transaction
        // was recorded and the gateway has answered.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);

        Map<String, String> txn = server.state.txns.get(0);
        assertEquals("pending", txn.get("status"));
        // The transaction id begins with the student id from the session, STU1001.
        assertTrue(txn.get("txnid").startsWith("STU1001"));
        assertEquals("101", txn.get("aid"));
        assertEquals("1", txn.get("groupid"));
        assertEquals("Tuition Fee,Library Fee", txn.get("ldgr"));
        // Each item is recorded in order: titles and amounts joined by commas, with amounts as
        // whole numbers ("300,50") and the total as a double ("350.0").
        assertEquals("300,50", txn.get("amount"));
        assertEquals("350.0", txn.get("totalAmt"));
        // the payment SDK's stand-in got the shown total and the recorded id, and answered unpaid
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Payment not completed", shadowOf(answer).getTitle().toString());
        String message = shadowOf(answer).getMessage().toString();
        assertTrue(message, message.contains("Rs 350.00 (transaction " + txn.get("txnid") + ")"));
        // Dismissing the unpaid answer must leave the breakdown open so the student can try again.
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(!details.isFinishing());
    }

    @Test
    public void longBreakdownTotalsEveryItemOnceHoweverScrolledOrResumed() throws Exception {
        // Group 1 of STU1001 already holds tuition 300 and library 50; these ten items add
        // 10+20+...+100 = 550, so the total is 900.
        for (int i = 1; i <= 10; i++) { // twelve items in all, more than the screen shows
            State.FeeItem item = new State.FeeItem();
            item.stuid = "STU1001"; item.grid = 1; item.id = List.of(100 + i); item.ldgr = "Lab Fee " + i;
            // The per-item amount and the frequency amount are set to the same value, with a
            // frequency of 1.
            item.amount = item.freq_amt = 10 * i; item.freq = 1;
            server.state.feeItems.add(item);
        }
        loginStudent("101", "STU1001");
        ActivityController<FeesDetailsActivity> controller = Robolectric.buildActivity(FeesDetailsActivity.class, semester1()).setup();
        FeesDetailsActivity details = controller.get();
        RecyclerView items = details.findViewById(R.id.all_payment_items);
        waitFor(() -> items.getChildCount() > 0);
        // Fewer rows than items are bound, so a total built up from the rows as they are bound
        // would come out short.
        assertTrue(items.getChildCount() < 12);
        assertEquals("900.00", text(details, R.id.total_amount_price));
        // Scrolling to the end and back rebinds the rows; the total must still be 900, so a row
        // that is bound again must not add its amount a second time.
        items.scrollToPosition(11);
        waitFor(() -> "Lab Fee 10".equals(cell(items, items.getChildCount() - 1, R.id.item_title)));
        items.scrollToPosition(0);
        waitFor(() -> "Tuition Fee".equals(cell(items, 0, R.id.item_title)));
        assertEquals("900.00", text(details, R.id.total_amount_price));
        // A pause and resume must not add the items again either.
        controller.pause().resume();
        waitFor(() -> items.getChildCount() > 0);

        details.findViewById(R.id.continue_payment_btn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ask);
        // The recorded titles follow the list order, and every lab fee comes after the two base
        // items.
        assertTrue(server.state.txns.get(0).get("ldgr").startsWith("Tuition Fee,Library Fee,Lab Fee 1,"));
        assertEquals("900.0", server.state.txns.get(0).get("totalAmt"));
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The gateway is handed the same 900.00 total that the screen shows.
        assertTrue(message, message.contains("Rs 900.00 "));
    }

    @Test
    public void dashboardFeesCardOpensTheOnlineFeePage() throws Exception {
        loginStudent("101", "STU1001");
        MainDashboard dashboard = open(MainDashboard.class);
        dashboard.findViewById(R.id.fees_card).performClick();
        Intent next = started(dashboard);
        assertEquals(FeesPaymentActivity.class.getName(), next.getComponent().getClassName());

        FeesPaymentActivity page = open(FeesPaymentActivity.class, next);
        // The WebView is the first child of the content root and has no id of its own, so it is
        // reached by position.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The page URL comes from the app's resources; JavaScript must be enabled for the page to
        // work.
        assertEquals("https://payments.example/Collegestudent/Mpinform.aspx", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
