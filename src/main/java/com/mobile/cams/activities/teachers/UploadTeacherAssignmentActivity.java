/*
 * A teacher screen that lets the user pick a PDF, copies it into the app cache, and posts it as a
 * multipart upload with the chosen session, subject, course year, remarks and start and end
 * date-times. onCreate builds the form, chains each date picker into a time picker and asks for
 * storage read permission; onResume fetches sessions and subjects and wires the upload button.
 * Picking a session fetches that session's course years into listCourseYear, and the chosen year
 * label is turned back into its id through keys. onActivityResult sets file and mimeType, which
 * uploadFileOnServer then reads. A successful upload opens the uploaded-assignments list.
 */
package com.mobile.cams.activities.teachers;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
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
 * State is shared across callbacks: the file-picker result fills file, mimeType and extension, and
 * both the upload and the show-all buttons resolve the selected year label against listCourseYear.
 */
public class UploadTeacherAssignmentActivity extends MasterActivity {

    Button file_upload_btn,upload_assignment_btn;
    MaterialAutoCompleteTextView session_assignment,subject_assignments,year_assignment;
    TextInputEditText startdatetime,enddatetime,remarks_text;
    /**
     * Request code passed to startActivityForResult for the file chooser and matched in
     * onActivityResult.
     */
    public static final int PICKFILE_RESULT_CODE = 1;
    /**
     * Request code matched in onRequestPermissionsResult to find the storage permission answer.
     */
    private static final int STORAGE_PERMISSION_CODE = 5;
    /**
     * Cache copy of the picked document. It is null until a pick and copy succeed, and it is set
     * back to null if the copy fails; the upload button checks it before uploading.
     */
    private File file;
    private String[] mimeTypeAndExtension;
    private String mimeType;
    private Uri fileUri;
    private ArrayAdapter<Object> session_adapter;
    private ArrayAdapter<Object> subject_adapter;
    private ArrayAdapter<Object> course_adapter;
    private String yearid,sessionId,subjectId,topics;
    private String extension;
    MaterialDatePicker startdatePicker;
    MaterialDatePicker enddatePicker;
    MaterialTimePicker starttimePicker;
    MaterialTimePicker endtimepicker;
    private ViewDialog viewDialog;
    /**
     * Maps course-year id to its display label, in the order the server returned them, so the
     * dropdown shows labels and keys() maps a selected label back to its id. If two ids share a
     * label, findFirst yields the one inserted first.
     */
    LinkedHashMap<Integer, String> listCourseYear = new LinkedHashMap<>();
    Button show_all_assignment;
    
    String stuname,assignmentId;
    
    ViewStub innerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared shell layout holds a ViewStub. Its layout resource must be set before
        // inflate, which swaps in the assignment form so the findViewById calls below can find its
        // views.
        setContentView(R.layout.activity_main);
        
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_teacher_upload_assignments);
        innerView.inflate();
        
        prepareToolMenuBar(this);
        prepareDrawer();

        // DateValidatorPointForward.now() disables days before today. The same constraints are
        // used by both date pickers, so neither a start nor an end date can be in the past.
        CalendarConstraints.DateValidator dateValidator = DateValidatorPointForward.now();
        CalendarConstraints constraintsToday = new CalendarConstraints.Builder().setValidator(dateValidator).build();

        // The initial selection is today's date as UTC milliseconds, which is the format
        // MaterialDatePicker selections use.
        startdatePicker = MaterialDatePicker.Builder.datePicker().setTitleText("Select Start Date").setSelection(MaterialDatePicker.todayInUtcMilliseconds()).setCalendarConstraints(constraintsToday).build();
        enddatePicker = MaterialDatePicker.Builder.datePicker().setTitleText("Select End Date").setSelection(MaterialDatePicker.todayInUtcMilliseconds()).setCalendarConstraints(constraintsToday).build();


        // CLOCK_12H only changes how the dial is shown. getHour still returns 0 to 23, so the text
        // appended later is in 24-hour form.
        starttimePicker = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H).build();
        endtimepicker = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H).build();

    
        // Permission is asked for at start-up. The file chooser below does not wait for or check
        // the answer.
        requestStoragePermission();


        file_upload_btn=findViewById(R.id.file_upload_btn);
        upload_assignment_btn=findViewById(R.id.upload_assignment_btn);
        show_all_assignment=findViewById(R.id.show_all_assignment);
        
        
        startdatetime=findViewById(R.id.startdatetime);
        AppConstant.disableSoftInputFromAppearing(startdatetime);
        enddatetime=findViewById(R.id.enddatetime);
        AppConstant.disableSoftInputFromAppearing(enddatetime);
        year_assignment=findViewById(R.id.year_assignment);
        subject_assignments=findViewById(R.id.subject_assignments);
        session_assignment=findViewById(R.id.session_assignment);
        remarks_text=findViewById(R.id.remarks);

        AppConstant.disableSoftInputFromAppearing(year_assignment);
        AppConstant.disableSoftInputFromAppearing(subject_assignments);
        AppConstant.disableSoftInputFromAppearing(session_assignment);


        // Tapping either date field opens its date picker. The field's text is written only by the
        // picker listeners below.
        startdatetime.setOnClickListener(v -> startdatePicker.show(getSupportFragmentManager(),"startdate"));

        enddatetime.setOnClickListener(v -> enddatePicker.show(getSupportFragmentManager(),"enddate"));
       
        // Confirming a date replaces the field text with the formatted date and then opens the
        // matching time picker. Because the text is replaced here, each new date pick starts the
        // value over before a time is appended. The tag is random, so each show gets a fresh
        // fragment tag.
        startdatePicker.addOnPositiveButtonClickListener(selection -> {
            startdatetime.setText(AppConstant.getFormatttedDate(startdatePicker.getSelection().toString()));
            starttimePicker.show(getSupportFragmentManager(), AppConstant.createRandomString(8));
        });

        starttimePicker.addOnPositiveButtonClickListener(selection -> {

            String timetext="";
            // Hour and minute are joined without zero padding. For example, 9:05 PM gives " 21:5",
            // so the field ends up as the formatted date followed by " 21:5".
            timetext+=" "+starttimePicker.getHour()+":"+starttimePicker.getMinute();

            startdatetime.setText(startdatetime.getText().toString().concat(timetext));
        });


        // Same date-then-time chain as the start field, writing into enddatetime.
        enddatePicker.addOnPositiveButtonClickListener(selection -> {
            enddatetime.setText(AppConstant.getFormatttedDate(enddatePicker.getSelection().toString()));
            endtimepicker.show(getSupportFragmentManager(), AppConstant.createRandomString(8));
        });

        endtimepicker.addOnPositiveButtonClickListener(selection -> {

            String timetext="";
            timetext+=" "+endtimepicker.getHour()+":"+endtimepicker.getMinute();


            enddatetime.setText(enddatetime.getText().toString().concat(timetext));
        });


        viewDialog = new ViewDialog(this);


        // Opens a system chooser limited to application/pdf through ACTION_GET_CONTENT. The chosen
        // Uri comes back in onActivityResult under PICKFILE_RESULT_CODE.
        file_upload_btn.setOnClickListener(view -> {
            Intent chooseFile = new Intent();
            chooseFile.setType("application/pdf");
            chooseFile.setAction(Intent.ACTION_GET_CONTENT);
            
            chooseFile = Intent.createChooser(chooseFile, "Choose a file");
            startActivityForResult(chooseFile, PICKFILE_RESULT_CODE);
        });

        show_all_assignment.setOnClickListener(view -> {

            try {

                // The typed or selected label is looked up in listCourseYear. If there is no
                // match, including empty text or years not loaded yet, findFirst is empty and
                // get() throws NoSuchElementException, which the catch below turns into a toast.
                int yearId = keys(listCourseYear, year_assignment.getText().toString()).findFirst().get();
                
                Intent intent = new Intent(this, TeacherUploadedAssignmentActivity.class);

                intent.putExtra("subject", subject_assignments.getText().toString());
                intent.putExtra("session", session_assignment.getText().toString());
                // Subject and session are sent as their display text, but the year is sent as the
                // numeric id resolved above.
                intent.putExtra("year", yearId);

                // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the list screen already in the task
                // is brought forward and the activities above it are removed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                
            } catch (NoSuchElementException e){
                Toast.makeText(app, "Please select Course Year", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // Both lists are fetched again each time the activity resumes, and the listeners below are
        // reassigned, replacing the ones set on the previous resume.
        loadSession();
        loadSubject();
        
        // Choosing a session starts an asynchronous fetch of that session's course years, which
        // refills listCourseYear and the year dropdown when it answers.
        session_assignment.setOnItemClickListener((adapterView, view, i, l) -> {
            listCourseYear(String.valueOf(session_adapter.getItem(i)));
        });
        
        year_assignment.setOnItemClickListener((adapterView, view, i, l) -> {
        });

        subject_assignments.setOnItemClickListener((adapterView, view, i, l) -> {
        });

        upload_assignment_btn.setOnClickListener(view -> {

            try {

                // Throws NoSuchElementException when no course year is selected
                // The id is discarded. This only gates the upload on a valid selection.
                keys(listCourseYear, year_assignment.getText().toString()).findFirst().get();
                
                // Without a picked file, the error marker is shown on the file button and no
                // request is made.
                if (file == null) {
                    file_upload_btn.setError("Please select file");
                }
                
                else {
                    uploadFileOnServer();
                }

                // This transition override runs whether or not an upload was started.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            
            } catch (NoSuchElementException e){
                Toast.makeText(app, "Please select Course Year", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Returns early if read access is already granted; otherwise the system prompt is shown and
     * its answer arrives in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            //If we have already permission this will return
            return;
        // The returned boolean is ignored, so no rationale is shown before the request.
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        //this will ask the permission
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == STORAGE_PERMISSION_CODE) {
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            else
                //Displaying another toast if permission is not granted
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored silently. Any other result code falls through to the
        // request-code switch.
        if (resultCode != RESULT_CANCELED)
            switch (requestCode) {

                case PICKFILE_RESULT_CODE:
                    // Only a RESULT_OK result that carries a Uri is copied; any other
                    // non-cancelled result shows the "False" toast.
                    if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                        fileUri = data.getData();

                        try {
                            // Opens the content Uri read-only through the content resolver, so
                            // providers that expose no file path, such as cloud documents, can
                            // still be read.
                            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(fileUri, "r", null);
                            FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());

                            mimeTypeAndExtension = AppConstant.getMimeTypeAndExtension(fileUri, UploadTeacherAssignmentActivity.this);
                            mimeType = mimeTypeAndExtension[0];
                            if (mimeType == null) mimeType = "*/*";

                            extension = mimeTypeAndExtension[1];
                            // The extension is given a leading dot here, so "pdf" becomes ".pdf"
                            // and the cache file is named <current millis>.pdf. With no extension,
                            // the name is just the millis.
                            if (extension != null) extension = "." + mimeTypeAndExtension[1];
                            else extension = "";


                            // Copy the picked content into a cache file for upload
                            file = new File(getCacheDir(),
                                    System.currentTimeMillis() + extension
                            );

                            // A failure is logged and leaves no file to upload. The button text
                            // changes only after the copy completes.
                            IOUtils.copyStream(inputStream, new FileOutputStream(file), true, 1024);
                            // The descriptor is closed only on the success path. If the copy
                            // throws, control jumps to the catch below.
                            parcelFileDescriptor.close();

                            file_upload_btn.setText("File Ready To Upload");

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Clears any file from an earlier successful pick, so the upload check
                            // sees that no file is ready.
                            file = null;
                        }
                    } else {
                        Toast.makeText(UploadTeacherAssignmentActivity.this, "False", Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
    }
    /**
     * Resolves the year id again, wraps the cache file and each form value as multipart parts,
     * shows the progress dialog and enqueues the upload. The response callback either reports the
     * server message or moves on to the uploaded-assignments screen.
     */
    private void uploadFileOnServer() {


        try {


            // Same label-to-id lookup as the button handler. It is repeated because this method
            // can only get the id by resolving it again, and a miss lands in the catch at the end.
            int yearId = keys(listCourseYear, year_assignment.getText().toString()).findFirst().get();

            RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), file);
            // The server receives the file under the form field "docFile", named after the cache
            // copy rather than the name the user picked.
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("docFile", file.getName(), fileBody);
            RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), file.getName());
            RequestBody subject = RequestBody.create(MediaType.parse("text/plain"), subject_assignments.getText().toString());
            RequestBody year = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(yearId));
            RequestBody session = RequestBody.create(MediaType.parse("text/plain"), session_assignment.getText().toString());
            // The uploader is identified by the username kept in the app session store.
            RequestBody username = RequestBody.create(MediaType.parse("text/plain"), app.session.getData("username"));
            RequestBody remarks = RequestBody.create(MediaType.parse("text/plain"), remarks_text.getText().toString());
            RequestBody Sdate = RequestBody.create(MediaType.parse("text/plain"), startdatetime.getText().toString());
            RequestBody Edate = RequestBody.create(MediaType.parse("text/plain"), enddatetime.getText().toString());

            APIInterface apiInterface = APIClient.getInsance().getApi();
            // The dialog stays up across retries. It is hidden only in onResponse or after the
            // final failed retry.
            viewDialog.showDialog();

            Call<SingleResponse> call = apiInterface.uploadTeacherAssignments(subject, year, session, remarks , username,fileToUpload,Sdate,Edate);
            call.enqueue(new Callback<SingleResponse>() {
                // The counter belongs to this callback object. Each retry re-enqueues a clone with
                // the same callback, so the count carries over; a configured value of 3 allows
                // four attempts in total.
                int retryCount = 0;

                @Override
                public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                    viewDialog.hideDialog();
                    // On 400, the error body is parsed as SingleResponse JSON and its message is
                    // shown. The IOException catch covers reading the error body.
                    if (response.code() == 400) {
                        final Gson gson = new GsonBuilder().create();
                        try {

                            SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                            Toast.makeText(UploadTeacherAssignmentActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        
                    }
                    else {
                        if (response.isSuccessful()) {
                            Log.d("@@Response : ", String.valueOf(response.body()));

                        } else
                            Log.d("@@Failed Response : ", String.valueOf(response.body()));

                        // Success requires a non-null body whose error flag is false. Other error
                        // codes reach here with a null body, so they show the generic toast.
                        if (response.body() != null && !response.body().getError()) {
                     
                            Toast.makeText(UploadTeacherAssignmentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            
                            Intent intent = new Intent(UploadTeacherAssignmentActivity.this, TeacherUploadedAssignmentActivity.class);

                            intent.putExtra("subject", subject_assignments.getText().toString());
                            intent.putExtra("session", session_assignment.getText().toString());
                            // yearId is captured from the enclosing method, so the list screen
                            // opens for the year that was just uploaded.
                            intent.putExtra("year", yearId);

                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            startActivity(intent);
                            // The form is finished after the list is started, so Back does not
                            // return to this screen.
                            finish();
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        } else {
                            Toast.makeText(UploadTeacherAssignmentActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SingleResponse> call, Throwable t) {
                    // The retry limit is parsed from the configured constant on each failure. Once
                    // it is exhausted, the error is logged and a toast is shown.
                    if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                        call.clone().enqueue(this);
                    } else {
                        call.cancel();
                        viewDialog.hideDialog();
                        Log.e("CODE", String.valueOf(t.getLocalizedMessage()));
                        // The toast uses the application-level context from Cams rather than this
                        // activity.
                        Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }catch (NoSuchElementException e){
            Toast.makeText(app, "Please select Course Year", Toast.LENGTH_SHORT).show();
        }
    }
   
    /**
     * Returns the map at once while the request is still in flight, so the caller gets it empty
     * and it is filled later on the callback thread. The dropdown is set from inside the callback.
     */
    public LinkedHashMap<String, String> loadSession() {
        LinkedHashMap<String, String> listSession = new LinkedHashMap<>();

        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<SessionDetail>> call = apiInterface.getAllSession();
        call.enqueue(new Callback<List<SessionDetail>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<SessionDetail>> call, Response<List<SessionDetail>> response) {
                if (response.isSuccessful()) {
                    for (SessionDetail session : response.body()) {
                        // Each session string is both key and value, so a repeated session from
                        // the server appears only once in the dropdown.
                        listSession.put(session.getSession(), session.getSession());
                    }

                    // The adapter is built from a snapshot array of the values, so later changes
                    // to the map do not reach the dropdown unless a new adapter is set.
                    session_adapter = new ArrayAdapter<>(UploadTeacherAssignmentActivity.this, R.layout.dropdown_menu_popup_item, listSession.values().toArray());
                    session_assignment.setAdapter(session_adapter);
                }
            }

            @Override
            public void onFailure(Call<List<SessionDetail>> call, Throwable t) {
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
     * Fetches course years for the given session and rebuilds the year dropdown. It returns the
     * shared listCourseYear field immediately, before the response has filled it.
     */
    public LinkedHashMap<Integer, String> listCourseYear(String session){


        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<CourseYearDetail>> call = apiInterface.getAllCourseYear(session);
        call.enqueue(new Callback<List<CourseYearDetail>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<CourseYearDetail>> call, Response<List<CourseYearDetail>> response) {
                if (response.code() == 400) {
                    final Gson gson = new GsonBuilder().create();

                    try {
                        // On a 400, the year field is cleared and disabled before the server's
                        // message is shown.
                        year_assignment.setText("");
                        year_assignment.setEnabled(false);
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(UploadTeacherAssignmentActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                else if (response.isSuccessful()) {
                    // The map is cleared first, so years from a previously selected session cannot
                    // be matched after switching sessions.
                    listCourseYear.clear();
                    for (CourseYearDetail crsyear : response.body()) {
                        listCourseYear.put(crsyear.getId(), crsyear.getCrsYr());
                    }

                    // An empty result disables the year field and clears its text, so the upload
                    // and show-all buttons fall into their "Please select Course Year" path.
                    if (!listCourseYear.isEmpty()) {
                        year_assignment.setEnabled(true);
                        course_adapter = new ArrayAdapter<>(UploadTeacherAssignmentActivity.this, R.layout.dropdown_menu_popup_item, listCourseYear.values().toArray());
                        year_assignment.setAdapter(course_adapter);
                    } else {
                        year_assignment.setText("");
                        year_assignment.setEnabled(false);
                        listCourseYear.clear();
                        if (course_adapter != null) {
                            course_adapter.notifyDataSetChanged();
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
     * Sends the logged-in user's id and username, taken from the app session store, and fills the
     * subject dropdown from the returned strings, collapsing duplicates through the map keys. Like
     * loadSession, it returns before the map is filled.
     */
    public LinkedHashMap<String, String> loadSubject(){

        HashMap<String, String> dataTobeSent = new HashMap<>();
        dataTobeSent.put("id", app.session.getData("id"));
        dataTobeSent.put("username", app.session.getData("username"));
        LinkedHashMap<String, String> listSubjects = new LinkedHashMap<>();

        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<String>> call = apiInterface.getAllSubject(dataTobeSent);
        call.enqueue(new Callback<List<String>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {


                    for (String subject : response.body()) {
                        listSubjects.put(subject, subject);
                    }


                    subject_adapter = new ArrayAdapter<>(UploadTeacherAssignmentActivity.this, R.layout.dropdown_menu_popup_item, listSubjects.values().toArray());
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
     * Returns a lazy stream of every key whose value equals the given value. With the map {7="Year
     * I", 9="Year II"}, the value "Year II" yields [9] and "" yields an empty stream. value.equals
     * is called on the argument, so it must not be null; getText().toString() at the call sites
     * never returns null.
     */
    public <K, V> Stream<K> keys(Map<K, V> map, V value){
        return map.entrySet().stream().filter(entry -> value.equals(entry.getValue())).map(Map.Entry::getKey);
    }
    
    
}
