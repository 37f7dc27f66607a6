/*
 * Lets a teacher pick a PDF, tag it with session, course year, subject, chapter and remarks, and
 * upload it as a multipart request, then open the list of uploaded material. onResume starts
 * asynchronous loads of sessions and subjects. Picking a session loads course years into
 * listCourseYear, and picking a subject or year loads chapters into listChapters. Both maps hold
 * server id to display text, and keys turns the text shown in a dropdown back into its id, so a
 * selection only counts once the matching list has loaded. onActivityResult copies the picked
 * document into the cache directory, uploadFileOnServer sends that copy, and every network call
 * retries failures with the same callback up to a shared limit.
 */
package com.mobile.cams.activities.teachers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.IOUtils;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.teachers.AllTeacherChapterDetail;
import com.mobile.cams.models.teachers.CourseYearDetail;
import com.mobile.cams.models.teachers.SessionDetail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Upload study material activity class has functionality to upload study material on server.
 */
public class UploadTeacherStudyMatActivity extends MasterActivity {
    /**
     * Request code given to the chooser and matched in onActivityResult to recognise the file
     * picker's result.
     */
    public static final int PICKFILE_RESULT_CODE = 1;

    MaterialAutoCompleteTextView subject_assignments;
    ViewStub innerView;
    Button file_upload_btn, upload_study_mat_btn, show_all_study_mat;
    TextInputEditText remarks_text;
    MaterialAutoCompleteTextView year_assignment, session_assignment ;
    String assignmentId, stuname;
    private String subjectId, chapterId, sessionId, yearid, topics;
    private ArrayAdapter<Object> course_adapter, session_adapter,subject_adapter, chapter_adapter;
    /**
     * Course years for the chosen session, id to display name, in reply order; rebuilt by
     * listCourseYear and searched by keys to turn the year text back into an id.
     */
    LinkedHashMap<Integer,String> listCourseYear = new LinkedHashMap<Integer,String>();
    /**
     * Chapters for the chosen subject, course year and session, id to name; rebuilt by listChapter
     * and searched by keys the same way.
     */
    LinkedHashMap<Integer,String> listChapters = new LinkedHashMap<Integer,String>();
    private ViewDialog viewDialog;
    /**
     * Cache copy of the picked document; null until a pick is copied and set back to null when
     * copying fails, which is what the upload button checks.
     */
    private File file;
    private Uri fileUri;
    private String[] mimeTypeAndExtension;
    private String mimeType;
    private String extension;
    MaterialAutoCompleteTextView chapter_assignments;

    /**
     * Sets up the views and the file picker and show-all listeners.
     * @param savedInstanceState saved state of the activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared main layout holds a ViewStub, and this page's form is inflated into it; the
        // findViewById calls below must come after inflate, since those views do not exist before
        // it.
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_teacher_upload_studymat);
        innerView.inflate();

        prepareToolMenuBar(this);
        prepareDrawer();
        requestStoragePermission();

        file_upload_btn = findViewById(R.id.file_upload_btn);
        upload_study_mat_btn = findViewById(R.id.upload_study_mat_btn);
        show_all_study_mat = findViewById(R.id.show_all_study_mat);
        year_assignment = findViewById(R.id.year_assignment);
        subject_assignments = findViewById(R.id.subject_assignments);
        session_assignment = findViewById(R.id.session_assignment);
        chapter_assignments = findViewById(R.id.chapter_assignments);
        remarks_text = findViewById(R.id.remarks);
        AppConstant.disableSoftInputFromAppearing(year_assignment);
        AppConstant.disableSoftInputFromAppearing(subject_assignments);
        AppConstant.disableSoftInputFromAppearing(session_assignment);
        AppConstant.disableSoftInputFromAppearing(chapter_assignments);
        viewDialog = new ViewDialog(this);

        // The chooser is limited to application/pdf, and its result comes back to onActivityResult
        // under PICKFILE_RESULT_CODE.
        file_upload_btn.setOnClickListener(v -> {
            Intent getFileIntent = new Intent();

            getFileIntent.setType("application/pdf");
            getFileIntent.setAction(Intent.ACTION_GET_CONTENT);
            getFileIntent = Intent.createChooser(getFileIntent, "Choose a file");
            startActivityForResult(getFileIntent, PICKFILE_RESULT_CODE);
        });

        // Opens the uploaded-material list for the current selection. Both ids are needed, so an
        // empty or unmatched year or chapter text makes get() throw NoSuchElementException, and
        // the same course-year toast is shown in either case.
        show_all_study_mat.setOnClickListener(v->{
            int yearId = 0;
            int chapterId = 0;
            try{
                // keys yields the ids whose name equals the field text and findFirst takes the
                // earliest in insertion order; if two years were both named First with ids 4 and
                // 9, id 4 is sent.
                yearId = keys(listCourseYear,year_assignment.getText().toString()).findFirst().get();
                chapterId = keys(listChapters,chapter_assignments.getText().toString()).findFirst().get();
                Intent intent = new Intent(this, TeacherUploadedStudyMatActivity.class);
                intent.putExtra("subject", subject_assignments.getText().toString());
                intent.putExtra("session", session_assignment.getText().toString());
                intent.putExtra("year", yearId);
                intent.putExtra("chapter",chapterId);
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing list page in
                // this task rather than stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }catch (NoSuchElementException e){
                Toast.makeText(app,"Please select Course Year",Toast.LENGTH_SHORT).show();
            }


        });
    }

    /**
     * Loads sessions and subjects and sets the dropdown and upload listeners.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Sessions and subjects are fetched again each time the page comes to the foreground; the
        // returned maps are ignored because they fill only later, when the replies arrive.
        loadSession();
        loadSubject();
        // Each session pick refetches course years for that session, and listCourseYear is cleared
        // before it is refilled.
        session_assignment.setOnItemClickListener((parent, view, position, id) -> {
            String sessionValues = String.valueOf(session_adapter.getItem(position));
            listCourseYear(sessionValues);
        });


        // Chapters depend on the year as well as the subject, so a new year reloads them only once
        // a subject has been picked; listChapter reads the year text itself.
        year_assignment.setOnItemClickListener((parent, view, position, id) -> {
            if (subject_assignments.getText().length() > 0) listChapter(subject_assignments.getText().toString());
        });
        subject_assignments.setOnItemClickListener((parent, view, position, id) -> {
            String subjectvalue = String.valueOf(subject_adapter.getItem(position));
            listChapter(subjectvalue);
        });
        // The year lookup here only validates and throws when no loaded year matches the field
        // text; uploadFileOnServer looks the id up again. With no file, the pick button shows an
        // error instead of an upload starting.
        upload_study_mat_btn.setOnClickListener(view -> {
            try{
                int yearId = keys(listCourseYear, year_assignment.getText().toString()).findFirst().get();
                if (file == null) {
                    file_upload_btn.setError("Please select file");
                } else {
                    uploadFileOnServer();
                }
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }catch (NoSuchElementException e){
                Toast.makeText(app,"Please select Course Year",Toast.LENGTH_SHORT).show();
            }
        });
    }


    private static final int STORAGE_PERMISSION_CODE = 5;
    /**
     * Asks for READ_EXTERNAL_STORAGE only when it is not yet granted; the answer arrives in
     * onRequestPermissionsResult under STORAGE_PERMISSION_CODE.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            //Permission already granted
            return;
        }

        //If the app has not the permission then asking for the permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // is treated as a denial.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Copies the picked file into the cache directory so it can be uploaded.
     * @param requestCode request code of the started activity
     * @param resultCode result code returned by the picker
     * @param data intent holding the picked file uri
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns at once and leaves any earlier picked file in place.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                // Only an OK result that carries a uri is copied; otherwise the earlier file, if
                // any, is kept and a short toast is shown.
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    fileUri = data.getData();
                    ParcelFileDescriptor parcelFileDescriptor;
                    try {
                        // ACTION_GET_CONTENT returns a content uri, so the document is opened
                        // read-only through the content resolver rather than by path.
                        parcelFileDescriptor = getContentResolver().openFileDescriptor(fileUri, "r", null);
                        FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                        mimeTypeAndExtension = AppConstant.getMimeTypeAndExtension(fileUri, this);
                        mimeType = mimeTypeAndExtension[0] != null ? mimeTypeAndExtension[0] : "*/*";
                        // With the extension pdf, the copy is named with the current time in
                        // milliseconds followed by .pdf; with no extension the name is the bare
                        // number.
                        extension = mimeTypeAndExtension[1] != null ? "." + mimeTypeAndExtension[1] : "";
                        file = new File(getCacheDir(), System.currentTimeMillis() + extension);
                        // The upload body is built from a File, so the picked content is copied
                        // into the cache first. A failure is logged and leaves no file to upload,
                        // and the button text stays unchanged.
                        IOUtils.copyStream(inputStream, new FileOutputStream(file), true, 1024);
                        parcelFileDescriptor.close();
                        file_upload_btn.setText("File Ready To Upload");
                    } catch (Exception e) {
                        e.printStackTrace();
                        file = null;
                    }
                } else {
                    Toast.makeText(this, "False", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Uploads the picked file with its details through the uploadTeacherStudyMat web service.
     */
    private void uploadFileOnServer() {
        // Both ids are looked up first; if either text has no match, get() throws and the
        // course-year toast is shown before any request is built or the progress dialog appears.
        try {

            int yearId = keys(listCourseYear, year_assignment.getText().toString()).findFirst().get();
            int chapterId = keys(listChapters, chapter_assignments.getText().toString()).findFirst().get();


            // The file part streams the cache copy with the type found in onActivityResult, under
            // the form field docFile.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse(mimeType), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("docFile", file.getName(), requestFile);

            RequestBody name =
                    RequestBody.create(MediaType.parse("text/plain"), file.getName());

            // The other fields go as text/plain parts: year and chapter as numeric ids, subject
            // and session as displayed text, plus the username kept in app.session and the
            // remarks.
            RequestBody subject = RequestBody.create(MediaType.parse("text/plain"), subject_assignments.getText().toString());
            RequestBody year = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(yearId));
            RequestBody session = RequestBody.create(MediaType.parse("text/plain"), session_assignment.getText().toString());
            RequestBody chapter = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(chapterId));
            RequestBody username = RequestBody.create(MediaType.parse("text/plain"), app.session.getData("username"));
            RequestBody remarks = RequestBody.create(MediaType.parse("text/plain"), remarks_text.getText().toString());
            APIInterface apiInterface = APIClient.getInsance().getApi();
            // The progress dialog stays up through retries; it is hidden on any server reply or
            // after the last failed attempt.
            viewDialog.showDialog();
            Log.d("File Info--> ", body.toString());
            Call<SingleResponse> call = apiInterface.uploadTeacherStudyMat(subject, year, session, chapter, remarks, username, body);
            call.enqueue(new Callback<SingleResponse>() {
                int retryCount = 0;

                @Override
                public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                    viewDialog.hideDialog();
                    // A 400 reply carries an error body in the SingleResponse shape whose message
                    // is shown; the form stays open.
                    if (response.code() == 400) {
                        // handle request errors yourself
                        Gson gson = new GsonBuilder().create();
                        try {
                            SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                            Toast.makeText(UploadTeacherStudyMatActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            // handle failure to read error
                            e.printStackTrace();
                        }
                    } else {
                        if (response.isSuccessful()) {
                            Log.d("@@Response : ", String.valueOf(response.body()));
                        } else {
                            Log.d("@@Failed Response : ", String.valueOf(response.body()));
                        }
                        // Success needs a body whose error flag is false; the list page then opens
                        // with the same subject, session, year id and chapter id that were
                        // uploaded, and this activity finishes so Back does not return to the
                        // filled form.
                        if (response.body() != null && !response.body().getError()) {
                            Toast.makeText(UploadTeacherStudyMatActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(UploadTeacherStudyMatActivity.this, TeacherUploadedStudyMatActivity.class);
                            intent.putExtra("subject", subject_assignments.getText().toString());
                            intent.putExtra("session", session_assignment.getText().toString());
                            intent.putExtra("year", yearId);
                            intent.putExtra("chapter",chapterId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        } else {
                            Toast.makeText(UploadTeacherStudyMatActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SingleResponse> call, Throwable t) {
                    // retryCount lives in this callback object and the clone is enqueued with the
                    // same object, so the count carries over: with a limit of 3, failures at
                    // counts 0, 1 and 2 retry, making four attempts, and the fourth failure gives
                    // up.
                    if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                        call.clone().enqueue(this);
                    } else {
                        call.cancel();
                        viewDialog.hideDialog();
                        Log.e("CODE", String.valueOf(t.getLocalizedMessage()));
                        Toast.makeText(Cams.getInstance().getBaseContext(),
                                "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }catch (NoSuchElementException e){
            // Reached when the year or the chapter text has no id; the message names the course
            // year in both cases.
            Toast.makeText(app,"Please select Course Year",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Loads the sessions from the server into the session dropdown.
     * @return map of the loaded sessions
     */

    public LinkedHashMap<String, String> loadSession() {
        // Filled only when the reply arrives, so the caller gets an empty map that fills in later.
        // Key and value are both the session text, so repeated sessions collapse to one entry.
        LinkedHashMap<String, String> listSession = new LinkedHashMap<String,String>();

        APIInterface apiInterface = APIClient.getInsance().getApi();

        Call<List<SessionDetail>> call = apiInterface.getAllSession();
        call.enqueue(new Callback<List<SessionDetail>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<SessionDetail>> call, Response<List<SessionDetail>> response) {
                if (response.isSuccessful()) {
                    for (SessionDetail cd : response.body()) {
                        listSession.put(cd.getSession(), cd.getSession());
                    }
                    // A new adapter is built on each successful load, so the dropdown shows only
                    // this reply's items.
                    session_adapter = new ArrayAdapter<>(UploadTeacherStudyMatActivity.this, R.layout.dropdown_menu_popup_item,
                            listSession.values().toArray());
                    session_assignment.setAdapter(session_adapter);
                }
            }

            @Override
            public void onFailure(Call<List<SessionDetail>> call, Throwable t) {
                // Same retry rule as the upload; after the last attempt the call is dropped with
                // no message and the dropdown keeps whatever items it had.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                }
            }
        });

        return listSession;

    }

    /**
     * Fetches course years for the given session into the shared listCourseYear and returns that
     * map at once, so it still holds the previous session's years until the reply arrives.
     */
    public LinkedHashMap<Integer,String> listCourseYear(String sessionvalue) {
        APIInterface apiInterface = APIClient.getInsance().getApi();

        Call<List<CourseYearDetail>> call = apiInterface.getAllCourseYear(sessionvalue);
        call.enqueue(new Callback<List<CourseYearDetail>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<CourseYearDetail>> call, Response<List<CourseYearDetail>> response) {
                if (response.code() == 400) {
                    // handle request errors yourself
                    Gson gson = new GsonBuilder().create();
                    try {
                        // A 400 reply empties and disables the year field before showing the
                        // server message, so keys finds no year for the empty text and the upload
                        // asks for a course year again.
                        year_assignment.setText("");
                        year_assignment.setEnabled(false);
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(UploadTeacherStudyMatActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // handle failure to read error
                        e.printStackTrace();
                    }
                } else {
                    if (response.isSuccessful()) {
                        // Cleared before refilling so years from an earlier session cannot be
                        // matched; ids become keys and names values, in reply order.
                        listCourseYear.clear();
                        for (CourseYearDetail cd : response.body()) {
                            listCourseYear.put(cd.getId(), cd.getCrsYr());
                        }

                        if (!listCourseYear.isEmpty()) {
                            year_assignment.setEnabled(true);
                            course_adapter = new ArrayAdapter<>(UploadTeacherStudyMatActivity.this, R.layout.dropdown_menu_popup_item,
                                    listCourseYear.values().toArray());
                            year_assignment.setAdapter(course_adapter);
                        } else {
                            // With no years the field is emptied and disabled, and an existing
                            // adapter is told its data changed.
                            year_assignment.setText("");
                            year_assignment.setEnabled(false);
                            listCourseYear.clear();
                            if (course_adapter != null) {
                                course_adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CourseYearDetail>> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                }
            }
        });

        return listCourseYear;
    }

    /**
     * Loads chapters for a subject under the selected session and course year into the shared
     * listChapters, returning that map before the reply arrives. Without a matched year it shows
     * the course-year toast and returns the current map without sending a request.
     */
    public LinkedHashMap<Integer,String> listChapter(String subj) {

        int yearId;
        try {
            yearId = keys(listCourseYear, year_assignment.getText().toString()).findFirst().get();
        } catch (NoSuchElementException e) {
            Toast.makeText(app,"Please select Course Year",Toast.LENGTH_SHORT).show();
            return listChapters;
        }

        String session = session_assignment.getText().toString();

        // Parameters sent to the chapter web service
        HashMap<String, String> data = new HashMap<>();
        data.put("session",session);
        data.put("year", String.valueOf(yearId));
        data.put("subject",subj);

        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<AllTeacherChapterDetail>> call = apiInterface.getAllTeacherChapters(data);
        call.enqueue(new Callback<List<AllTeacherChapterDetail>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<AllTeacherChapterDetail>> call, Response<List<AllTeacherChapterDetail>> response) {
                if (!subj.equals(subject_assignments.getText().toString())) return; // a reply for a subject no longer picked
                if (response.code() == 400) {
                    // handle request errors yourself
                    Gson gson = new GsonBuilder().create();
                    try {
                        // As with course years, a 400 empties and disables the chapter field so no
                        // earlier chapter text stays selected.
                        chapter_assignments.setText("");
                        chapter_assignments.setEnabled(false);
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(UploadTeacherStudyMatActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // handle failure to read error
                        e.printStackTrace();
                    }
                } else {
                    if (response.isSuccessful()) {
                        // Rebuilt from scratch so chapters of an earlier subject or year cannot be
                        // looked up by keys.
                        listChapters.clear();
                        for (AllTeacherChapterDetail cd : response.body()) {
                            listChapters.put(cd.getId(), cd.getChapter());

                        }

                        if (!listChapters.isEmpty()) {
                            chapter_assignments.setEnabled(true);
                            chapter_adapter = new ArrayAdapter<>(UploadTeacherStudyMatActivity.this, R.layout.dropdown_menu_popup_item,
                                    listChapters.values().toArray());
                            chapter_assignments.setAdapter(chapter_adapter);
                        } else {
                            chapter_assignments.setText("");
                            chapter_assignments.setEnabled(false);
                            listChapters.clear();
                            if (chapter_adapter != null) {
                                chapter_adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<AllTeacherChapterDetail>> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                }
            }
        });
        return listChapters;
    }

    /**
     * Fetches the subjects for the signed-in user, sending the id and username from app.session.
     * Like loadSession it returns a map that fills only when the reply arrives, with each subject
     * as both key and value.
     */
    public LinkedHashMap<String, String> loadSubject() {
        HashMap<String, String> dataTobeSent = new HashMap<>();
        dataTobeSent.put("id", app.session.getData("id"));
        dataTobeSent.put("username", app.session.getData("username"));
        LinkedHashMap<String, String> listSubjects = new LinkedHashMap<String,String>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<String>> call = apiInterface.getAllSubject(dataTobeSent);
        call.enqueue(new Callback<List<String>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {
                    for (String cd : response.body()) {
                        listSubjects.put(cd, cd);
                    }
                    subject_adapter = new ArrayAdapter<>(UploadTeacherStudyMatActivity.this, R.layout.dropdown_menu_popup_item,
                            listSubjects.values().toArray());
                    subject_assignments.setAdapter(subject_adapter);
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                }
            }
        });

        return listSubjects;

    }

    /**
     * Returns a lazy stream of every key mapped to value, in the map's iteration order, which for
     * the LinkedHashMap fields is insertion order. equals is called on value, so it must not be
     * null. An empty stream makes callers' findFirst().get() throw NoSuchElementException, which
     * they turn into the course-year toast.
     */
    public <K, V> Stream<K> keys(Map<K, V> map, V value)
    {
        return map
                .entrySet()
                .stream()
                .filter(entry -> value.equals(entry.getValue()))
                .map(Map.Entry::getKey);
    }

}
