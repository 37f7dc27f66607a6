/*
 * Drives each teacher task through the real screens under Robolectric, then checks both the screen
 * and the server replacement's state. It opens an activity and fills its pickers and fields with
 * the same calls a tap would make. It then waits on a toast, on the activity finishing or on a
 * list count, because network answers arrive asynchronously. Several tests read the result back
 * through the app's own API client with a student's ids, so an upload is checked from form to
 * reader. The helpers at the bottom hold the shared moves: picking session, year and subject in
 * order, handing files back to pickers, laying out a list to reach a row, and tapping a row button
 * to read the toast that answers it.
 */
package com.mobile.cams.activities.teachers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.mobile.cams.AppTest;
import com.mobile.cams.R;
import com.mobile.cams.activities.students.StudentLogin;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.models.students.AllLiveClassDetails;
import com.mobile.cams.models.students.AllStudyMaterial;
import com.mobile.cams.models.students.AssignmentResponseNew;
import com.mobile.cams.models.teachers.TeacherInfoResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import collegeserver.State;

/** The teacher's jobs, each through its screens as a teacher runs it, checked against the server replacement. */
public class TeacherJobsTest extends AppTest {

    /**
     * Runs before every test, so each test starts logged in as teacher 11; a test that needs
     * another teacher logs in again over this session.
     */
    @Before
    public void teacherLoggedIn() {
        loginTeacher("11", "rsharma");
        // the phone knows a PDF by its extension
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
    }

    @Test
    public void dashboardShowsTheTeacherAndLogsOutOnAnError() throws Exception {
        // The labels are filled only after the teacher look-up answers, so the test waits for the
        // "Name: " prefix before reading both fields.
        TeacherMainDashboard dashboard = open(TeacherMainDashboard.class);
        waitFor(() -> text(dashboard, R.id.teacher_name).startsWith("Name: "));
        assertEquals("Name: Ritu Sharma", text(dashboard, R.id.teacher_name));
        assertEquals("Department: Physics", text(dashboard, R.id.teacher_dept));

        // Logging in with an id the server has no teacher for makes the dashboard's look-up fail.
        // The screen must then toast the server's message, finish, start the student login and
        // clear the logged flag.
        loginTeacher("99", "ghost");
        TeacherMainDashboard unknown = open(TeacherMainDashboard.class);
        waitFor(() -> unknown.isFinishing());
        assertEquals("Teacher not found", ShadowToast.getTextOfLatestToast());
        assertEquals(StudentLogin.class.getName(), started(unknown).getComponent().getClassName());
        assertFalse(app.session.getBoolean("logged"));
    }

    @Test
    public void profilePhotoFromTheGalleryIsUploadedUpTo50KB() throws Exception {
        TeacherMainDashboard dashboard = open(TeacherMainDashboard.class);
        waitFor(() -> text(dashboard, R.id.teacher_name).startsWith("Name: "));

        pickPhoto(dashboard, image(160)); // noise of 160x160 makes a PNG of about 100 KB
        // The oversized pick is refused on the phone: the toast is there at once, with no wait,
        // and nothing reaches the server, so the stored photo stays null.
        assertEquals("Max image size will be less than or equal to 50 KB", ShadowToast.getTextOfLatestToast());
        assertNull(teacher().photo);

        // A 16x16 image has only 256 pixels, so it stays under the limit and is sent; the upload
        // is asynchronous, hence the wait on the success toast rather than an immediate check.
        pickPhoto(dashboard, image(16));
        waitFor(() -> "Successfully Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        String sent = teacher().photo;
        assertFalse(sent.trim().isEmpty());
        // the dashboard's next look-up brings the same photo back
        TeacherInfoResponse info = APIClient.getInsance().getApi().teacherInfoRequest("11").execute().body();
        List<Integer> bytes = info.getPhoto().getData();
        // The look-up returns the stored photo as a list of byte values; decoding them as US-ASCII
        // must give exactly the string the upload stored.
        assertEquals(sent, new String(AppConstant.getAllBytesInformation(bytes), StandardCharsets.US_ASCII));
    }

    @Test
    public void profilePhotoFromTheCameraIsUploaded() throws Exception {
        TeacherMainDashboard dashboard = open(TeacherMainDashboard.class);
        waitFor(() -> text(dashboard, R.id.teacher_name).startsWith("Name: "));
        dashboard.findViewById(R.id.user_Image).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Take Photo
        // The dashboard starts the camera for a result; the test keeps that intent so the result
        // can be delivered back against the same request.
        Intent camera = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        Files.write(new File(dashboard.imageUploadClass.currentPhotoPath).toPath(), image(16)); // where the camera was told to write
        // The result carries no data intent, so the dashboard must read the photo from the path it
        // chose itself, which the previous line filled.
        shadowOf(dashboard).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> "Successfully Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(teacher().photo.trim().isEmpty());
    }

    @Test
    public void yearPickersOfferOnlyTheYearsOfTheLastPickedSession() throws Exception {
        // Replaces the course-year route so the answer depends on the first path wildcard: 2023-24
        // gets only the M.Sc. entry (id 4), any other session only the B.Sc. one (id 1).
        server.post("/teacher/assignment/courseyear/*", r -> List.of(r.param(0).equals("2023-24")
                ? Map.of("id", 4, "crsYr", "M.Sc. 1st Year") : Map.of("id", 1, "crsYr", "B.Sc. 1st Year")));
        // The same check runs on the three forms that share session and year pickers; both upload
        // forms use the same view ids, while the chapter form has its own.
        Activity[] forms = {open(ChapterCreationActivity.class), open(UploadTeacherAssignmentActivity.class), open(UploadTeacherStudyMatActivity.class)};
        int[][] fields = {{R.id.session_chapter, R.id.year_chapter}, {R.id.session_assignment, R.id.year_assignment},
                {R.id.session_assignment, R.id.year_assignment}};
        for (int i = 0; i < forms.length; i++) {
            AutoCompleteTextView session = forms[i].findViewById(fields[i][0]), year = forms[i].findViewById(fields[i][1]);
            waitFor(() -> session.getAdapter() != null);
            pick(session, "2023-24");
            // After the first session's years arrive, picking the second session must replace
            // them. Waiting for the B.Sc. entry and then checking the exact list proves the M.Sc.
            // entry was dropped, not just joined.
            waitFor(() -> year.getAdapter() != null);
            pick(session, "2024-25");
            waitFor(() -> offered(year).contains("B.Sc. 1st Year"));
            assertEquals(List.of("B.Sc. 1st Year"), offered(year));
        }
    }

    @Test
    public void pickersOfferSessionsTheirCourseYearsAndTheTeachersSubjects() throws Exception {
        ChapterCreationActivity form = open(ChapterCreationActivity.class);
        AutoCompleteTextView session = form.findViewById(R.id.session_chapter), year = form.findViewById(R.id.year_chapter),
                subject = form.findViewById(R.id.subject_chapter);
        // Sessions and subjects load by separate requests, so both adapters must be set before
        // either list is read.
        waitFor(() -> session.getAdapter() != null && subject.getAdapter() != null);
        assertEquals(List.of("2023-24", "2024-25"), offered(session));
        assertEquals(List.of("Physics", "Mathematics"), offered(subject));

        pick(session, "2024-25");
        waitFor(() -> year.getAdapter() != null);
        assertEquals(List.of("B.Sc. 1st Year", "B.Sc. 2nd Year", "B.A. 1st Year"), offered(year));

        // With filtering off, the dropdown stays closed and no item click fires. The form
        // therefore sees text that matches none of the offered years and must refuse to open the
        // list.
        year.setText("B.Sc. 4th Year", false); // not one of the list
        form.findViewById(R.id.show_all_chapter).performClick();
        assertEquals("Please select Course Year", ShadowToast.getTextOfLatestToast());
        // No intent was started from the form, so no list screen was launched.
        assertNull(started(form));
    }

    @Test
    public void chapterIsSavedThenItsListOpens() throws Exception {
        ChapterCreationActivity form = open(ChapterCreationActivity.class);
        choose(form, R.id.session_chapter, R.id.year_chapter, R.id.subject_chapter, "Physics");
        ((TextView) form.findViewById(R.id.chapter)).setText("Optics");
        // Saving finishes the form and starts the chapter list with the chosen selection as
        // extras. Opening that very intent makes the list query with exactly what the form passed.
        form.findViewById(R.id.upload_chapter_btn).performClick();
        waitFor(() -> form.isFinishing());
        assertEquals("Chapter Optics saved", ShadowToast.getTextOfLatestToast());

        TeacherViewChapterActivity list = open(TeacherViewChapterActivity.class, started(form));
        RecyclerView rows = list.findViewById(R.id.chapter_view);
        // Two rows are expected: the chapter the server state starts with at position 0, and the
        // new one at position 1.
        waitFor(() -> count(rows) == 2);
        assertEquals("Optics", text(row(rows, 1), R.id.chapter));
        assertEquals("B.Sc. 1st Year", text(row(rows, 1), R.id.crsYr));
    }

    @Test
    public void chapterListShowsAndDeletes() throws Exception {
        TeacherViewChapterActivity list = open(TeacherViewChapterActivity.class, selection(TeacherViewChapterActivity.class));
        RecyclerView rows = list.findViewById(R.id.chapter_view);
        waitFor(() -> count(rows) == 1);
        assertEquals("Mechanics", text(row(rows, 0), R.id.chapter));
        assertEquals("Physics", text(row(rows, 0), R.id.subject));

        // The delete goes to the server and the row leaves only after it answers (the failure test
        // keeps the row), so the test waits on the count before checking the state list itself.
        row(rows, 0).findViewById(R.id.delete_chapter_btn).performClick();
        waitFor(() -> count(rows) == 0);
        assertTrue(server.state.chapters.isEmpty());
    }

    @Test
    public void assignmentNeedsAFileThenIsSavedForTheClassStudents() throws Exception {
        UploadTeacherAssignmentActivity form = open(UploadTeacherAssignmentActivity.class);
        choose(form, R.id.session_assignment, R.id.year_assignment, R.id.subject_assignments, "Physics");
        ((TextView) form.findViewById(R.id.remarks)).setText("Optics problems");
        // the start from the date picker, then the time picker
        form.findViewById(R.id.startdatetime).performClick();
        // The date picker's dialog exists only once its fragment has been shown, so the test waits
        // for it before confirming whatever date the picker preselects.
        waitFor(() -> form.startdatePicker.getDialog() != null);
        form.startdatePicker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // Confirming the date opens the time picker; accepting its default is expected to leave
        // the field ending in " 0:0", an hour and minute of zero written without zero padding.
        waitFor(() -> form.starttimePicker.getDialog() != null);
        form.starttimePicker.requireDialog().findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        waitFor(() -> text(form, R.id.startdatetime).endsWith(" 0:0"));
        ((TextView) form.findViewById(R.id.enddatetime)).setText("2099-01-31 17:30");

        // This first save has no file yet, so the form puts the error on the file button and sends
        // nothing.
        form.findViewById(R.id.upload_assignment_btn).performClick();
        assertEquals("Please select file", ((TextView) form.findViewById(R.id.file_upload_btn)).getError().toString());

        pickFile(form, "optics.pdf");
        form.findViewById(R.id.upload_assignment_btn).performClick();
        waitFor(() -> form.isFinishing());
        assertEquals("Assignment uploaded", ShadowToast.getTextOfLatestToast());
        // The next screen is the uploaded-assignments list with year id 1, the id of B.Sc. 1st
        // Year, which was picked in the form.
        Intent next = started(form);
        assertEquals(TeacherUploadedAssignmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("year", 0));
        // Index 1, because the server state starts with one assignment, the single row that the
        // list tests show.
        State.Upload saved = server.state.assignments.get(1);
        // The start is compared with whatever the pickers wrote, since the test does not fix the
        // picked date.
        assertEquals(text(form, R.id.startdatetime), saved.sdate);
        assertEquals("2099-01-31 17:30", saved.edate);

        // Amit (B.Sc. 1st Year, 2024-25, Physics) sees it
        List<AssignmentResponseNew> seen = APIClient.getInsance().getApi().assignmentInfoRequest("STU1001", "101").execute().body();
        // In the student's list the new assignment also follows the one seeded assignment, hence
        // index 1.
        assertEquals("Optics problems", seen.get(1).getRemarks());
        HashMap<String, String> path = new HashMap<>();
        path.put("path", seen.get(1).getFileup());
        // The stored file path is exchanged for a download path, and fetching that path must
        // return the exact bytes pickFile wrote for optics.pdf.
        assertEquals("%PDF-1.4 optics.pdf", fetch(APIClient.getInsance().getApi().downloadFilePath(path).execute().body().getPath()));
    }

    @Test
    public void chapterWithoutANameGetsTheServersMessageAndTheFormStays() throws Exception {
        ChapterCreationActivity form = open(ChapterCreationActivity.class);
        choose(form, R.id.session_chapter, R.id.year_chapter, R.id.subject_chapter, "Physics");
        // No chapter name is typed, so the server rejects the save. The form must show the
        // server's message and stay open, and the state keeps only its one starting chapter.
        form.findViewById(R.id.upload_chapter_btn).performClick();
        waitFor(() -> "remarks is required".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(1, server.state.chapters.size());
    }

    @Test
    public void anotherTeachersAssignmentIsNotDeleted() throws Exception {
        // Teacher 12 sees the same selection's assignment but does not own it; the server refuses
        // the delete, and the list must keep its row.
        loginTeacher("12", "abose");
        TeacherUploadedAssignmentActivity list = open(TeacherUploadedAssignmentActivity.class,
                selection(TeacherUploadedAssignmentActivity.class));
        RecyclerView rows = list.findViewById(R.id.not_assignment_view);
        waitFor(() -> count(rows) == 1);
        row(rows, 0).findViewById(R.id.delete_assignment_btn).performClick();
        waitFor(() -> "Nothing of yours with this id".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count(rows));
        assertEquals(1, server.state.assignments.size());
    }

    @Test
    public void uploadedAssignmentsListDownloadAndDelete() throws Exception {
        TeacherUploadedAssignmentActivity list = open(TeacherUploadedAssignmentActivity.class,
                selection(TeacherUploadedAssignmentActivity.class));
        RecyclerView rows = list.findViewById(R.id.not_assignment_view);
        waitFor(() -> count(rows) == 1);
        assertEquals("Physics/Newton's laws problem set", text(row(rows, 0), R.id.subject));

        // The download button asks for confirmation first; assertDownloads confirms it and checks
        // what the download manager's request serves.
        row(rows, 0).findViewById(R.id.download_assignment_btn).performClick();
        assertDownloads(server.state.files.get("physics-set1.pdf"));

        row(rows, 0).findViewById(R.id.delete_assignment_btn).performClick();
        waitFor(() -> count(rows) == 0);
        assertTrue(server.state.assignments.isEmpty());
    }

    @Test
    public void studyMaterialFromTheDrawerIsSavedForTheChapter() throws Exception {
        TeacherMainDashboard dashboard = open(TeacherMainDashboard.class);
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        // A drawer item only starts an intent; the test opens that intent itself to get the form.
        drawer.getMenu().performIdentifierAction(R.id.nav_upload_study_material, 0);
        UploadTeacherStudyMatActivity form = open(UploadTeacherStudyMatActivity.class, started(dashboard));

        AutoCompleteTextView subject = form.findViewById(R.id.subject_assignments), chapter = form.findViewById(R.id.chapter_assignments);
        waitFor(() -> subject.getAdapter() != null);
        pick(subject, "Physics"); // no course year yet
        // A subject picked before any course year makes the form toast instead of loading
        // chapters.
        assertEquals("Please select Course Year", ShadowToast.getTextOfLatestToast());

        State.Chapter algebra = new State.Chapter(); // another subject's chapter for the same year
        algebra.id = 50; algebra.subject = "Mathematics"; algebra.year = 1; algebra.session = "2024-25"; algebra.chapter = "Algebra";
        // A Mathematics chapter for the same year and session makes the chapter list depend on the
        // subject. That lets a later switch to Physics be told apart from the earlier load.
        server.state.chapters.add(algebra);
        choose(form, R.id.session_assignment, R.id.year_assignment, R.id.subject_assignments, "Mathematics");
        waitFor(() -> chapter.getAdapter() != null);
        // One adapter is already set, so the test keeps a reference to it. It then waits for a
        // different adapter rather than for any adapter at all.
        Object mathematics = chapter.getAdapter();
        pick(subject, "Physics");
        waitFor(() -> chapter.getAdapter() != mathematics);
        // Only the Physics chapter is offered once the subject changes back; the Mathematics one
        // must not linger.
        assertEquals(List.of("Mechanics"), offered(chapter));
        pick(chapter, "Mechanics");
        ((TextView) form.findViewById(R.id.remarks)).setText("Friction notes");
        pickFile(form, "friction.pdf");
        form.findViewById(R.id.upload_study_mat_btn).performClick();
        waitFor(() -> form.isFinishing());
        assertEquals("Study material uploaded", ShadowToast.getTextOfLatestToast());
        Intent next = started(form);
        assertEquals(TeacherUploadedStudyMatActivity.class.getName(), next.getComponent().getClassName());
        // The next list opens for chapter id 1, the Mechanics chapter that was picked.
        assertEquals(1, next.getIntExtra("chapter", 0));

        List<AllStudyMaterial> seen = APIClient.getInsance().getApi().studyMaterialInfo("STU1001").execute().body();
        assertEquals("Mechanics", seen.get(1).getChapter());
        // The notice is only required to begin with the remarks typed into the form.
        assertTrue(seen.get(1).getNotice().startsWith("Friction notes"));
    }

    @Test
    public void studyMaterialChaptersFollowTheYearPicked() throws Exception {
        UploadTeacherStudyMatActivity form = open(UploadTeacherStudyMatActivity.class);
        AutoCompleteTextView year = form.findViewById(R.id.year_assignment), chapter = form.findViewById(R.id.chapter_assignments);
        choose(form, R.id.session_assignment, R.id.year_assignment, R.id.subject_assignments, "Physics");
        waitFor(() -> chapter.getAdapter() != null);
        pick(chapter, "Mechanics");
        // Changing the year reloads the chapters. With none for that year, the form disables the
        // chapter field and clears the earlier pick, so no chapter of another year stays selected.
        pick(year, "B.Sc. 2nd Year"); // no chapters for this year
        waitFor(() -> !chapter.isEnabled());
        assertEquals("", text(form, R.id.chapter_assignments));
    }

    @Test
    public void studyMaterialListDownloadAndDelete() throws Exception {
        // The study-material list also needs the chapter id on top of the usual selection extras.
        Intent selection = selection(TeacherUploadedStudyMatActivity.class).putExtra("chapter", 1);
        TeacherUploadedStudyMatActivity list = open(TeacherUploadedStudyMatActivity.class, selection);
        RecyclerView rows = list.findViewById(R.id.tch_study_material_view);
        waitFor(() -> count(rows) == 1);
        assertEquals("Mechanics", text(row(rows, 0), R.id.chapter));

        row(rows, 0).findViewById(R.id.download_study_mat_btn).performClick();
        assertDownloads(server.state.files.get("mechanics-notes.pdf"));

        row(rows, 0).findViewById(R.id.delete_study_mat_btn).performClick();
        waitFor(() -> count(rows) == 0);
        assertTrue(server.state.studyMaterials.isEmpty());
        // Study material is deleted through the assignment delete route, since failing that route
        // also fails this delete in a later test. This line checks that only the material went and
        // the one assignment stayed.
        assertEquals(1, server.state.assignments.size());
    }

    @Test
    public void liveClassChecksItsFieldsThenIsSavedForTheClassStudents() throws Exception {
        SetupLiveClassActivity form = open(SetupLiveClassActivity.class);
        // The live-class form's save button uses the assignment form's save button id.
        View save = form.findViewById(R.id.upload_assignment_btn);
        save.performClick();
        // With nothing picked, the course year is checked first and reported by toast; the text
        // fields are checked afterwards and reported as field errors.
        assertEquals("Please select Course Year", ShadowToast.getTextOfLatestToast());

        choose(form, R.id.session_assignment, R.id.year_assignment, R.id.subject_assignments, "Physics");
        int[] fields = {R.id.remarks, R.id.live_class_link, R.id.startdatetime, R.id.enddatetime};
        String[] errors = {"Please add remarks", "Please add live class link", "Please select start date time", "Please select end date time"};
        String[] values = {"Optics live", "https://meet.example/optics", "2099-01-30 10:0", "2099-01-30 11:0"};
        // Each save fails on the first empty field in this order, and filling that field moves the
        // check to the next one. This proves both the order and each message.
        for (int i = 0; i < fields.length; i++) {
            save.performClick();
            assertEquals(errors[i], ((TextView) form.findViewById(fields[i])).getError().toString());
            ((TextView) form.findViewById(fields[i])).setText(values[i]);
        }
        save.performClick();
        waitFor(() -> form.isFinishing());
        assertEquals("Live class scheduled", ShadowToast.getTextOfLatestToast());
        assertEquals(AllLiveClassesActivity.class.getName(), started(form).getComponent().getClassName());

        List<AllLiveClassDetails> seen = APIClient.getInsance().getApi().allLiveClasses("STU1001").execute().body();
        assertEquals("https://meet.example/optics", seen.get(1).getVideoPath());
        // Students see the start and end joined by " - ".
        assertEquals("2099-01-30 10:0 - 2099-01-30 11:0", seen.get(1).getDate());
    }

    @Test
    public void liveClassesJoinCopyAndDelete() throws Exception {
        AllLiveClassesActivity list = open(AllLiveClassesActivity.class, selection(AllLiveClassesActivity.class));
        RecyclerView rows = list.findViewById(R.id.class_live);
        waitFor(() -> count(rows) == 1);
        // The row title is the course year followed by the subject in brackets.
        assertEquals("B.Sc. 1st Year [Physics]", text(row(rows, 0), R.id.ass_id));

        // In this list the download button id joins the class by starting a view intent on the
        // link, and the upload button id (used below) deletes it.
        row(rows, 0).findViewById(R.id.download_assignment_btn).performClick();
        Intent join = started(list);
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://meet.example/kin-rev-101", join.getDataString());

        row(rows, 0).findViewById(R.id.copy_link_btn).performClick();
        assertEquals("Data copied", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://meet.example/kin-rev-101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(rows, 0).findViewById(R.id.upload_assignment_btn).performClick();
        waitFor(() -> count(rows) == 0);
        assertTrue(server.state.liveClasses.isEmpty());
    }

    @Test
    public void listsKeepTheRowAndShowTheReasonWhenADeleteGetsNoAnswer() throws Exception {
        // failRoute is expected to make the route fail with status 500. Each list's delete must
        // then toast the reason phrase, "Internal Server Error", and keep its row, which answer
        // checks.
        failRoute("/chapter/deleteChapter/*");
        TeacherViewChapterActivity chapters = open(TeacherViewChapterActivity.class, selection(TeacherViewChapterActivity.class));
        assertEquals("Internal Server Error", answer(chapters, R.id.chapter_view, R.id.delete_chapter_btn));

        failRoute("/teacher/assignment/delete/*/*");
        TeacherUploadedAssignmentActivity assignments = open(TeacherUploadedAssignmentActivity.class,
                selection(TeacherUploadedAssignmentActivity.class));
        assertEquals("Internal Server Error", answer(assignments, R.id.not_assignment_view, R.id.delete_assignment_btn));
        // The failure set for the assignment delete route also reaches this list, because study
        // material is deleted through that route.
        TeacherUploadedStudyMatActivity materials = open(TeacherUploadedStudyMatActivity.class,
                selection(TeacherUploadedStudyMatActivity.class).putExtra("chapter", 1));
        assertEquals("Internal Server Error", answer(materials, R.id.tch_study_material_view, R.id.delete_study_mat_btn));
        emptyRoute("/teacher/assignment/delete/*/*"); // success, but nothing said
        // A success with an empty body leaves the HTTP reason phrase, OK, as the toast, and the
        // row still stays, as answer requires.
        assertEquals("OK", answer(materials, R.id.tch_study_material_view, R.id.delete_study_mat_btn));

        emptyRoute("/teacher/allLiveClasses/delete/*/*");
        AllLiveClassesActivity classes = open(AllLiveClassesActivity.class, selection(AllLiveClassesActivity.class));
        assertEquals("OK", answer(classes, R.id.class_live, R.id.upload_assignment_btn));
    }

    @Test
    public void downloadsShowTheReasonWhenTheServerFails() throws Exception {
        // Both lists download through this one assignments route, so a single failure covers both
        // screens.
        failRoute("/assignments/downloadAssignments");
        TeacherUploadedAssignmentActivity assignments = open(TeacherUploadedAssignmentActivity.class,
                selection(TeacherUploadedAssignmentActivity.class));
        // answer confirms the download dialog before it waits for the toast.
        assertEquals("Internal Server Error", answer(assignments, R.id.not_assignment_view, R.id.download_assignment_btn));
        TeacherUploadedStudyMatActivity materials = open(TeacherUploadedStudyMatActivity.class,
                selection(TeacherUploadedStudyMatActivity.class).putExtra("chapter", 1));
        assertEquals("Internal Server Error", answer(materials, R.id.tch_study_material_view, R.id.download_study_mat_btn));
    }

    @Test
    public void emptyRepliesSayNothingWasFound() throws Exception {
        // Every list route answers with no body; each screen must toast its own not-found text
        // rather than show an empty list silently.
        emptyRoute("/teacher/info/*");
        emptyRoute("/chapter/getAllChapter");
        emptyRoute("/teacher/assignment");
        emptyRoute("/studyMaterial/infoTeacher");
        emptyRoute("/teacher/allLiveClasses");
        // The dashboard needs no selection, so it takes a plain intent, while the lists get the
        // selection extras.
        saysNotFound(TeacherMainDashboard.class, new Intent(app, TeacherMainDashboard.class), "Teacher Data Not Found");
        saysNotFound(TeacherViewChapterActivity.class, selection(TeacherViewChapterActivity.class), "Teacher Assignments Not Found");
        saysNotFound(TeacherUploadedAssignmentActivity.class, selection(TeacherUploadedAssignmentActivity.class),
                "Teacher Assignments Not Found");
        saysNotFound(TeacherUploadedStudyMatActivity.class,
                selection(TeacherUploadedStudyMatActivity.class).putExtra("chapter", 1), "Teacher Assignments Not Found");
        saysNotFound(AllLiveClassesActivity.class, selection(AllLiveClassesActivity.class), "No Available Live Classes");
    }

    // ---- helpers ----

    private State.Teacher teacher() {
        // Index 0 is the teacher the setup logs in as, whose photo the profile tests read back.
        return server.state.teachers.get(0);
    }

    /** The list screen's extras for Physics, 2024-25, B.Sc. 1st Year. */
    private Intent selection(Class<?> screen) {
        // Year 1 is the id the form sends for B.Sc. 1st Year, as the assignment test's next intent
        // shows.
        return new Intent(app, screen).putExtra("subject", "Physics").putExtra("session", "2024-25").putExtra("year", 1);
    }

    /**
     * Lists each adapter entry by String.valueOf, so what the tests compare is the item's
     * toString.
     */
    private static List<String> offered(AutoCompleteTextView field) {
        List<String> out = new ArrayList<>();
        ListAdapter a = field.getAdapter();
        for (int i = 0; i < a.getCount(); i++) out.add(String.valueOf(a.getItem(i)));
        return out;
    }

    /** What a tap on an entry of the dropdown does. */
    private static void pick(AutoCompleteTextView field, String value) {
        // Fails the test when the value is not offered, so a pick can never pass with text the
        // dropdown lacks.
        int i = offered(field).indexOf(value);
        if (i < 0) fail(value + " is not offered");
        // With filtering off the dropdown stays closed. The listener is then handed a null parent
        // and view with the entry's adapter index as both position and id, so the code under test
        // must work from the position alone.
        field.setText(value, false);
        if (field.getOnItemClickListener() != null) field.getOnItemClickListener().onItemClick(null, null, i, i);
    }

    /** Session 2024-25, then B.Sc. 1st Year, then the subject. */
    private static void choose(Activity form, int sessionId, int yearId, int subjectId, String subjectName) throws Exception {
        // Waits for the session and subject adapters, then for the year adapter that the session
        // pick loads. The year and subject picks need no further wait.
        AutoCompleteTextView session = form.findViewById(sessionId), year = form.findViewById(yearId), subject = form.findViewById(subjectId);
        waitFor(() -> session.getAdapter() != null && subject.getAdapter() != null);
        pick(session, "2024-25");
        waitFor(() -> year.getAdapter() != null);
        pick(year, "B.Sc. 1st Year");
        pick(subject, subjectName);
    }

    /** The Uri of a file written for the picker to hand back. */
    private Uri written(String name, byte[] data) throws Exception {
        // The file is written to the app's external files directory, and the Uri points at it by
        // path, so the screen reads back these exact bytes.
        File file = new File(app.getExternalFilesDir(null), name);
        Files.write(file.toPath(), data);
        return Uri.fromFile(file);
    }

    private static byte[] image(int size) throws Exception {
        // Seeding Random with the size gives the same image bytes on every run; random RGB noise
        // barely compresses, which is what puts the 160-pixel image over the limit.
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(size);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) img.setRGB(x, y, random.nextInt());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * Taps the photo, takes the chooser's gallery item and answers the gallery request with a file
     * Uri, as a gallery app would.
     */
    private void pickPhoto(TeacherMainDashboard dashboard, byte[] png) throws Exception {
        dashboard.findViewById(R.id.user_Image).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(1); // Choose from Gallery
        Intent gallery = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        shadowOf(dashboard).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(written("gallery.png", png)));
    }

    private void pickFile(Activity form, String name) throws Exception {
        // The file button starts a chooser for a result, and the reply is a small file holding the
        // PDF header plus the name, so a later download can be matched to this upload.
        form.findViewById(R.id.file_upload_btn).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        byte[] pdf = ("%PDF-1.4 " + name).getBytes(StandardCharsets.US_ASCII);
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(written(name, pdf)));
        // The button's text changes once the form has accepted the file, which is the form's only
        // sign that it is ready.
        assertEquals("File Ready To Upload", text(form, R.id.file_upload_btn));
    }

    private static int count(RecyclerView list) {
        // A count of -1 marks "no adapter yet" as distinct from an empty list, so a wait for 0
        // rows cannot pass before the list has loaded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // An explicit measure and layout in a 1080 by 4000 area makes the RecyclerView bind its
        // visible rows. Without this, findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the button in the list's one row (and confirms a download) and gives the toast that answers it; the row stays. */
    private static String answer(Activity screen, int list, int button) throws Exception {
        RecyclerView rows = screen.findViewById(list);
        waitFor(() -> count(rows) == 1);
        // Counting the toasts before the tap lets the wait see a new toast even when its text
        // equals the last one.
        int toasts = ShadowToast.shownToastCount();
        row(rows, 0).findViewById(button).performClick();
        // Downloads ask for confirmation and deletes do not, so the positive button is pressed
        // only when a dialog is showing.
        if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing())
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The row must survive whatever the answer was.
        assertEquals(1, count(rows));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Confirms the download dialog; DownloadManager gets the file's URL, which serves the file. */
    private void assertDownloads(String content) throws Exception {
        // Confirming hands a request to DownloadManager, whose shadow only records it; the test
        // then fetches the request's Uri itself to check the served content.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(manager).getRequestCount() == 1);
        assertEquals(content, fetch(shadowOf(shadowOf(manager).getRequest(0)).getUri().toString()));
    }
}
