/*
 * Tests the student coursework screens against the per-test college server: listing and
 * downloading study material and assignments, uploading an answer through the file chooser,
 * listing, downloading and deleting uploaded answers, and joining a live class. Downloads are
 * checked by reading the request that the screen gave DownloadManager and fetching its URL
 * straight from the server. Uploads go through openUpload and pickAndUpload, which start at the
 * assignment list as a student would. Lists are counted through rows, which lays the RecyclerView
 * out first. Later tests use failRoute and emptyRoute to check the toasts for 500s and empty
 * bodies and that server state and DownloadManager stay untouched.
 */
package com.mobile.cams.activities.students;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.mobile.cams.AppTest;
import com.mobile.cams.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Student jobs on coursework: study material, assignments and answers, live classes. */
public class StudentCourseworkTest extends AppTest {

    /**
     * The picked answer file holds these exact bytes, and downloading the uploaded answer must
     * return them unchanged.
     */
    private static final String ANSWER = "%PDF-1.4\n% Amit's answers\n%%EOF\n";

    @Test
    public void studyMaterialIsListedAndDownloaded() throws Exception {
        loginStudent("101", "STU1001");
        StudyMaterialsActivity screen = open(StudyMaterialsActivity.class);
        RecyclerView list = screen.findViewById(R.id.not_study_material_view);
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        // The material's title and subject share one view, as "title [subject]".
        assertEquals("Mechanics [Physics]", text(row, R.id.subject));
        assertEquals("Mechanics notes (Ritu Sharma)", text(row, R.id.Uploaded_by));
        // The bytes fetched from the download URL must equal the file the server holds under that
        // name.
        assertEquals(server.state.files.get("mechanics-notes.pdf"), download(row));
    }

    @Test
    public void assignmentIsListedAndDownloaded() throws Exception {
        loginStudent("101", "STU1001");
        AssignmentsActivity screen = open(AssignmentsActivity.class);
        RecyclerView list = screen.findViewById(R.id.not_assignment_view);
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals("Physics", text(row, R.id.subject));
        // The teacher's name and the assignment title are on two lines of one view.
        assertEquals("Ritu Sharma\nNewton's laws problem set", text(row, R.id.Uploaded_by));
        assertEquals(server.state.files.get("physics-set1.pdf"), download(row));
    }

    @Test
    public void answerIsUploadedForAnAssignment() throws Exception {
        UploadAssignmentActivity upload = openUpload();
        assertEquals("B.Sc. 1st Year", text(upload, R.id.year_assignment));
        assertEquals("Ritu Sharma", text(upload, R.id.teacher_assignments));

        upload.findViewById(R.id.upload_assignment_btn).performClick();
        // Tapping Upload with no file picked sets an error on the file button and sends nothing to
        // the server.
        assertEquals("Please select file", String.valueOf(((Button) upload.findViewById(R.id.file_upload_btn)).getError()));
        assertTrue(server.state.submissions.isEmpty());

        pickAndUpload(upload);
        assertEquals("Assignment uploaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state.submissions.size());
        // The submission is stored under the session's autoid, 101, and assignment 1.
        assertEquals(101, server.state.submissions.get(0).autoid);
        assertEquals(1, server.state.submissions.get(0).assignment);
    }

    @Test
    public void uploadedAnswerIsListedDownloadedAndDeleted() throws Exception {
        UploadAssignmentActivity upload = openUpload();
        pickAndUpload(upload);
        // The show-all button starts the list of uploaded answers, opened below with the intent it
        // built.
        upload.findViewById(R.id.show_all_assignment).performClick();
        UploadedAssignmentsActivity screen = open(UploadedAssignmentsActivity.class, started(upload));
        RecyclerView list = screen.findViewById(R.id.not_assignment_view);
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        // An uploaded answer row shows "subject/assignment title" and the student's name.
        assertEquals("Physics/Newton's laws problem set", text(row, R.id.subject));
        assertEquals("Amit Kumar", text(row, R.id.Uploaded_by));
        assertEquals(ANSWER, download(row));

        // Deleting removes both the row and the server's submission.
        row.findViewById(R.id.delete_assignment_btn).performClick();
        waitFor(() -> rows(list) == 0);
        assertTrue(server.state.submissions.isEmpty());
    }

    @Test
    public void liveClassIsJoinedAndItsLinkOpened() throws Exception {
        loginStudent("101", "STU1001");
        AllLiveClassesActivity screen = open(AllLiveClassesActivity.class);
        RecyclerView list = screen.findViewById(R.id.class_live);
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        // The row shows the class as "year [subject]"; the live-class list reuses the assignment
        // row, with its upload button hidden.
        assertEquals("B.Sc. 1st Year [Physics]", text(row, R.id.ass_id));
        assertEquals("Kinematics revision", text(row, R.id.subject));
        assertEquals("Ritu Sharma", text(row, R.id.Uploaded_by));
        assertEquals(View.GONE, row.findViewById(R.id.upload_assignment_btn).getVisibility());

        // On a live-class row the download button is the join button.
        row.findViewById(R.id.download_assignment_btn).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Joining \"Kinematics revision\" (Physics) by Ritu Sharma", shadowOf(info).getMessage().toString());
        // The server has already recorded the join for autoid 101 by the time the dialog shows.
        assertEquals(101, (int) server.state.liveClasses.get(0).joined.get(0));
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle runs the work that the positive button posted before the started intent is read;
        // the intent opens the meeting link as an ACTION_VIEW.
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = started(screen);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://meet.example/kin-rev-101"), link.getData());
    }

    @Test
    public void liveClassTheServerRefusesShowsItsMessage() throws Exception {
        loginStudent("101", "STU1001");
        AllLiveClassesActivity screen = open(AllLiveClassesActivity.class);
        RecyclerView list = screen.findViewById(R.id.class_live);
        waitFor(() -> rows(list) == 1);
        server.state.liveClasses.clear(); // the teacher deleted it meanwhile
        row(list, 0).findViewById(R.id.download_assignment_btn).performClick();
        waitFor(() -> "Live class not found".equals(ShadowToast.getTextOfLatestToast()));
        // A refused join shows neither the dialog nor the link.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(null, started(screen));
    }

    @Test
    public void downloadsTheServerFailsAreShown() throws Exception {
        // a server error (500) has no body: the screen tells its status and downloads nothing
        failRoute("/studyMaterial/downloadStudyMaterial");
        failRoute("/assignments/downloadAssignments");
        loginStudent("101", "STU1001");
        StudyMaterialsActivity materials = open(StudyMaterialsActivity.class);
        RecyclerView materialList = materials.findViewById(R.id.not_study_material_view);
        waitFor(() -> rows(materialList) == 1);
        // The wait is on the exact status text; the assignment check below resets the toast first
        // so that it needs a toast of its own.
        confirmDownload(row(materialList, 0));
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));

        AssignmentsActivity assignments = open(AssignmentsActivity.class);
        RecyclerView assignmentList = assignments.findViewById(R.id.not_assignment_view);
        waitFor(() -> rows(assignmentList) == 1);
        ShadowToast.reset();
        confirmDownload(row(assignmentList, 0));
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed request may hand a download to DownloadManager.
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void answerUploadTheServerFailsIsShown() throws Exception {
        UploadAssignmentActivity upload = openUpload();
        // The route fails after openUpload has loaded the details, so only the upload is hit; this
        // screen shows its own generic message rather than the status.
        failRoute("/assignments/uploadAssignments/*");
        pickAndUpload(upload);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.submissions.isEmpty());
    }

    @Test
    public void answerIsNotSentWithoutTheAssignmentsDetails() throws Exception {
        loginStudent("101", "STU1001");
        // The details route fails before the upload screen opens, so it toasts as soon as it is
        // opened.
        failRoute("/assignments/infoDetails/*");
        AssignmentsActivity assignments = open(AssignmentsActivity.class);
        RecyclerView list = assignments.findViewById(R.id.not_assignment_view);
        waitFor(() -> rows(list) == 1);
        row(list, 0).findViewById(R.id.upload_assignment_btn).performClick();
        UploadAssignmentActivity upload = open(UploadAssignmentActivity.class, started(assignments));
        waitFor(() -> "Invalid Assignment info, contact your college".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is cleared so that the check after the upload sees the upload's own refusal.
        ShadowToast.reset();
        pickAndUpload(upload);
        // pickAndUpload has already waited for a toast, so it can be compared at once; nothing
        // reached the server.
        assertEquals("Invalid Assignment info, contact your college", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.submissions.isEmpty());
    }

    @Test
    public void uploadedAnswersDeleteGoesByRowAndFailuresKeepIt() throws Exception {
        UploadAssignmentActivity upload = openUpload();
        for (int i = 0; i < 3; i++) {
            // pickAndUpload waits for any toast, so each upload needs the previous toast cleared.
            ShadowToast.reset();
            pickAndUpload(upload);
        }
        upload.findViewById(R.id.show_all_assignment).performClick();
        UploadedAssignmentsActivity screen = open(UploadedAssignmentsActivity.class, started(upload));
        RecyclerView list = screen.findViewById(R.id.not_assignment_view);
        waitFor(() -> rows(list) == 3);

        // two rows deleted before the first reply: each reply removes its own row
        row(list, 0).findViewById(R.id.delete_assignment_btn).performClick();
        // Both taps happen before any reply, so the second is by the row's current position; each
        // reply must remove its own item and not whatever is at a stored index.
        row(list, 1).findViewById(R.id.delete_assignment_btn).performClick();
        waitFor(() -> server.state.submissions.size() == 1 && rows(list) == 1);
        // The one remaining row must hold the same id as the one submission left on the server.
        assertEquals(server.state.submissions.get(0).id, (int) screen.adapterData.get(0).getId());

        failRoute("/assignments/deleteAssignments/*");
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.delete_assignment_btn).performClick();
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // An empty success body shows some toast but must not remove the row.
        emptyRoute("/assignments/deleteAssignments/*");
        ShadowToast.reset();
        row(list, 0).findViewById(R.id.delete_assignment_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // After both the failed and the empty delete, the row is still there.
        assertEquals(1, rows(list));
        failRoute("/assignments/downloadAssignments");
        ShadowToast.reset();
        confirmDownload(row(list, 0));
        waitFor(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // An empty reply to the download request shows a toast, and again no download is queued.
        emptyRoute("/assignments/downloadAssignments");
        ShadowToast.reset();
        confirmDownload(row(list, 0));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void liveClassTheServerFailsIsNotAvailable() throws Exception {
        loginStudent("101", "STU1001");
        AllLiveClassesActivity screen = open(AllLiveClassesActivity.class);
        RecyclerView list = screen.findViewById(R.id.class_live);
        waitFor(() -> rows(list) == 1);
        // A failed join request shows the generic "not available" toast instead of the status.
        failRoute("/liveclass/joinClass/*/*");
        row(list, 0).findViewById(R.id.download_assignment_btn).performClick();
        waitFor(() -> "Class is not available".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // A failed details request shows the same toast, and no join dialog appears in either
        // case.
        failRoute("/liveclass/details/*");
        row(list, 0).findViewById(R.id.download_assignment_btn).performClick();
        waitFor(() -> "Class is not available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyRepliesSayNothingWasFound() throws Exception {
        loginStudent("101", "STU1001");
        emptyRoute("/studyMaterial/info/*");
        emptyRoute("/assignments/info/*/*");
        emptyRoute("/assignments/studentUploadedAssignments/*/*");
        emptyRoute("/liveclass/*");
        // Besides the toast, saysNotFound checks that each screen's loading dialog has closed.
        saysNotFound(StudyMaterialsActivity.class, "Study Material Data Not Found");
        saysNotFound(AssignmentsActivity.class, "Assignments Data Not Found");
        saysNotFound(UploadedAssignmentsActivity.class, "Assignments Data Not Found");
        saysNotFound(AllLiveClassesActivity.class, "No Live Class Data Found");
    }

    /** Opens the upload screen the way a student does: from the assignment's Upload button. */
    private UploadAssignmentActivity openUpload() throws Exception {
        loginStudent("101", "STU1001");
        // Only read access to storage is granted, which the file pick needs.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AssignmentsActivity assignments = open(AssignmentsActivity.class);
        RecyclerView list = assignments.findViewById(R.id.not_assignment_view);
        waitFor(() -> rows(list) == 1);
        // The assignment row's upload button starts the upload screen with that assignment's
        // intent.
        row(list, 0).findViewById(R.id.upload_assignment_btn).performClick();
        UploadAssignmentActivity upload = open(UploadAssignmentActivity.class, started(assignments));
        // Waiting for the subject means the details reply has arrived before the caller taps
        // anything.
        waitFor(() -> text(upload, R.id.subject_assignments).equals("Physics"));
        return upload;
    }

    /** Picks a PDF as the file chooser would hand it back, then taps Upload. */
    private void pickAndUpload(UploadAssignmentActivity upload) throws Exception {
        // The answer file is written to the app's external files folder and handed back as a file
        // URI.
        File pdf = new File(app.getExternalFilesDir(null), "answer.pdf");
        Files.write(pdf.toPath(), ANSWER.getBytes(StandardCharsets.UTF_8));
        upload.findViewById(R.id.file_upload_btn).performClick();
        // Tapping the file button must start a chooser for a result; its intent is then answered
        // as the chooser would answer it.
        ShadowActivity.IntentForResult chooser = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(upload).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The button's text changes once the pick is accepted, which confirms the result was
        // handled.
        assertEquals("File Ready To Upload", text(upload, R.id.file_upload_btn));
        upload.findViewById(R.id.upload_assignment_btn).performClick();
        // Returns once any toast appears, so callers clear the old toast first when they expect a
        // new one.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Taps the row's Download, confirms, and fetches what DownloadManager was asked to get. */
    private String download(View row) throws Exception {
        confirmDownload(row);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one request is expected; a second download in the same test would need its own
        // count.
        waitFor(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = downloads.getRequest(0);
        String url = shadowOf(request).getUri().toString();
        // The download's title is the last path segment of its URL, the file name.
        assertEquals(url.substring(url.lastIndexOf('/') + 1), shadowOf(request).getTitle().toString());
        // The URL is fetched directly from the server to get the body that DownloadManager would
        // save.
        return fetch(url);
    }

    private static void confirmDownload(View row) {
        // The download button only asks for confirmation; the positive button then requests the
        // file.
        row.findViewById(R.id.download_assignment_btn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int rows(RecyclerView list) {
        // The list is measured and laid out at a fixed 1080 by 1920 pixels before counting, so the
        // child count reflects the adapter's current data bound into rows at that size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildCount();
    }

    private static View row(RecyclerView list, int position) {
        rows(list);
        // The row is looked up by adapter position after the layout, which can differ from the
        // child index once the list is scrolled.
        return list.getLayoutManager().findViewByPosition(position);
    }
}
