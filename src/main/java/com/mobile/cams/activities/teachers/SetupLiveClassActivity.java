/*
 * Runs the screen where a teacher sets up a live class, filling a form that is inflated into the
 * shared main layout. Sessions and subjects are fetched from the server on every resume. Picking a
 * session fetches that session's course years into listCourseYear, which maps year id to year
 * name. A chosen year's name is mapped back to its id through keys(). Date pickers followed by
 * time pickers fill the start and end fields, and the upload button checks the form, posts it, and
 * on success opens AllLiveClassesActivity for the same subject, session and year.
 */
package com.mobile.cams.activities.teachers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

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
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.stream.Stream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetupLiveClassActivity extends MasterActivity {

    /**
     * Stub in activity_main that receives the live-class form; the form's views can only be found
     * after it is inflated.
     */
    ViewStub innerView;

    MaterialAutoCompleteTextView year_assignment,subject_assignments,session_assignment;
    TextInputEditText remarks,startdatetime,enddatetime,live_class_link;
    Button upload_assignment_btn,file_upload_btn,show_all_assignment;
    /**
     * Course year id to display name for the session picked last. The field is replaced with a new
     * map on each session pick, and server replies fill it asynchronously. Insertion order follows
     * the server list.
     */
    LinkedHashMap<Integer, String> listCourseYear = new LinkedHashMap<>();
    /**
     * Each adapter is rebuilt from a fresh array whenever its server reply arrives, so a dropdown
     * shows only the latest list.
     */
    private ArrayAdapter<Object> session_adapter;
    private ArrayAdapter<Object> course_adapter;
    private ArrayAdapter<Object> subject_adapter;
    /**
     * Progress dialog shown only while a live class is being posted.
     */
    private ViewDialog viewDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content layout must be set and the stub inflated before any form view is looked up
        // with findViewById, or those lookups return null.
        setContentView(R.layout.activity_main);

        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_teacher_live_class_setup);
        innerView.inflate();

        prepareToolMenuBar(this);
        prepareDrawer();

        //Set Date and Time
        // define start date validator
        CalendarConstraints.DateValidator dateValidator = DateValidatorPointForward.now();
        // define date constraints
        CalendarConstraints constraintsToday = new CalendarConstraints.Builder()
                .setValidator(dateValidator)
                .build();
        // init Start Date Picker
        startdatePicker =
                MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Select Start Date")
                        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                        .setCalendarConstraints(constraintsToday)
                        .build();
        // Both date pickers open on today's date in UTC milliseconds, the unit that
        // MaterialDatePicker selections use.
        enddatePicker =
                MaterialDatePicker.Builder.datePicker()
                        .setTitleText("Select End Date")
                        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                        .setCalendarConstraints(constraintsToday)
                        .build();
        // Time pickers show a 12-hour dial, but getHour() still reports 0 to 23, so the text
        // written to the field uses 24-hour hours.
        starttimePicker =
                new MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_12H)
                        .build();
        endtimepicker =
                new MaterialTimePicker.Builder()
                        .setTimeFormat(TimeFormat.CLOCK_12H)
                        .build();
        //Set Date and Time Complete


        upload_assignment_btn = findViewById(R.id.upload_assignment_btn);
        show_all_assignment = findViewById(R.id.show_all_assignment);
        year_assignment = findViewById(R.id.year_assignment);
        AppConstant.disableSoftInputFromAppearing(year_assignment);
        subject_assignments = findViewById(R.id.subject_assignments);
        AppConstant.disableSoftInputFromAppearing(subject_assignments);
        session_assignment = findViewById(R.id.session_assignment);
        AppConstant.disableSoftInputFromAppearing(session_assignment);
        remarks = findViewById(R.id.remarks);
        startdatetime = findViewById(R.id.startdatetime);
        AppConstant.disableSoftInputFromAppearing(startdatetime);
        enddatetime = findViewById(R.id.enddatetime);
        AppConstant.disableSoftInputFromAppearing(enddatetime);
        live_class_link = findViewById(R.id.live_class_link);

        // Tapping the start field begins a two-step pick: date picker first, then the start time
        // picker from its positive button.
        startdatetime.setOnClickListener(v -> {
            startdatePicker.show(getSupportFragmentManager(), "startdate");
        });
        enddatetime.setOnClickListener(v -> {
            enddatePicker.show(getSupportFragmentManager(), "enddate");
        });
        startdatePicker.addOnPositiveButtonClickListener(selection -> {
            // The selection is a Long of UTC milliseconds; its digits are passed as a string to
            // AppConstant.getFormatttedDate and the result replaces the field text. If the time
            // picker is then dismissed, the field holds only the date.
            startdatetime.setText(AppConstant.getFormatttedDate(startdatePicker.getSelection().toString()));
            // Each time picker is shown under a fresh random 8-character fragment tag.
            starttimePicker.show(getSupportFragmentManager(),AppConstant.createRandomString(8));
        });
        starttimePicker.addOnPositiveButtonClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View selection) {
                        // Appends the time to the date text already in the field, so this relies
                        // on the date listener having run first. Hour and minute are not
                        // zero-padded: 9 and 5 give " 9:5", and 14 and 30 give " 14:30".
                        String date = startdatetime.getText().toString();
                        String datetime = date.concat(" " + starttimePicker.getHour()+":"+starttimePicker.getMinute() );
                        startdatetime.setText(datetime);
                    }
                });
        enddatePicker.addOnPositiveButtonClickListener(selection -> {

            // Same two-step flow as the start field, writing to the end field.
            enddatetime.setText(AppConstant.getFormatttedDate(enddatePicker.getSelection().toString()));
            endtimepicker.show(getSupportFragmentManager(),AppConstant.createRandomString(8));
        });
        endtimepicker.addOnPositiveButtonClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View selection) {
                        // Appends to the end field the same way as the start time listener.
                        String date = enddatetime.getText().toString();
                        String datetime = date.concat(" " + endtimepicker.getHour()+":"+endtimepicker.getMinute() );
                        enddatetime.setText(datetime);
                    }
                });

        viewDialog = new ViewDialog(SetupLiveClassActivity.this);

        // Opens the class list for the current selections without posting anything.
        show_all_assignment.setOnClickListener((view)->{
            try {
                // findFirst().get() throws NoSuchElementException when the year text matches no
                // name in listCourseYear, for example when no year is picked yet or the years have
                // not loaded. The catch below turns that into a toast.
                final int yearId = keys(listCourseYear, year_assignment.getText().toString()).findFirst().get();
                Intent intent = new Intent(SetupLiveClassActivity.this, AllLiveClassesActivity.class);
                intent.putExtra("subject", subject_assignments.getText().toString());
                intent.putExtra("session", session_assignment.getText().toString());
                intent.putExtra("year", yearId);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an AllLiveClassesActivity already in the back
                // stack and drops the activities above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
            }
            catch (NoSuchElementException e){
                Toast.makeText(app, "Please select Course Year", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are fetched again on every resume, and their dropdown adapters are replaced
        // when the replies arrive. The returned maps are still empty at this point and are not
        // used.
        loadSession();
        loadSubject();

        // Picking a session triggers the course year fetch for that session's text. The listeners
        // are set again on each resume, and each call replaces the previous one.
        session_assignment.setOnItemClickListener((parent, view, position, id) -> {
            listCourseYear(String.valueOf(session_adapter.getItem(position)));
        });
        year_assignment.setOnItemClickListener((parent, view, position, id) -> {
        });
        subject_assignments.setOnItemClickListener((parent, view, position, id) -> {
        });

        upload_assignment_btn.setOnClickListener((view)->{
            try {
                // The year lookup runs first, so a missing year gives the toast before any other
                // field is checked. After that only the first empty field in the order remarks,
                // link, start, end gets an error. Subject and session are not checked here.
                int yearid = keys(listCourseYear, year_assignment.getText().toString()).findFirst().get();

                // requireNonNull throws NullPointerException if getText() returns null, and the
                // catch below does not handle that exception.
                if(Objects.requireNonNull(remarks.getText()).toString().isEmpty()){
                    remarks.setError("Please add remarks");
                }
                else if(Objects.requireNonNull(live_class_link.getText()).toString().isEmpty()){
                    live_class_link.setError("Please add live class link");
                }
                else if(Objects.requireNonNull(startdatetime.getText()).toString().isEmpty()){
                    startdatetime.setError("Please select start date time");
                }
                else if(Objects.requireNonNull(enddatetime.getText()).toString().isEmpty()){
                    enddatetime.setError("Please select end date time");
                }
                else {
                    uploadLiveClassToServer();
                }
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
            }
            catch (NoSuchElementException e){
                Toast.makeText(app, "Please select Course Year", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void uploadLiveClassToServer() {
        try {
            // The year id is looked up again because the form may have changed, and it is held
            // final so the callback can reuse it for the next screen.
            final int yearId = keys(listCourseYear, year_assignment.getText().toString()).findFirst().get();

            HashMap<String, String> insertData = new HashMap<>();
            insertData.put("subject", subject_assignments.getText().toString());
            insertData.put("year", String.valueOf(yearId));
            insertData.put("session", session_assignment.getText().toString());
            // The username comes from app.session and is sent along with the form values.
            insertData.put("username", app.session.getData("username"));
            insertData.put("remarks", remarks.getText().toString());
            // The live class link is sent under the key "qpyr".
            insertData.put("qpyr", live_class_link.getText().toString());
            insertData.put("sdate", startdatetime.getText().toString());
            insertData.put("edate", enddatetime.getText().toString());

            APIInterface apiInterface = APIClient.getInsance().getApi();
            // The dialog stays up across automatic retries. A response of any status hides it, and
            // a failure hides it only once retries run out.
            viewDialog.showDialog();
            Call<SingleResponse> call = apiInterface.saveLiveClassData(insertData);
            call.enqueue(new Callback<SingleResponse>() {
                // One callback instance is reused for every retry, so this counter counts all
                // attempts of this post.
                int retryCount = 0;
                @Override
                public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                    viewDialog.hideDialog();
                    // A 400 reply carries a SingleResponse-shaped error body, which is parsed with
                    // Gson so its message can be shown.
                    if (response.code() == 400) {
                        Gson gson = new GsonBuilder().create();
                        try {
                            SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                            Toast.makeText(SetupLiveClassActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    else {

                        if (response.isSuccessful()) {
                            Log.d("@@Response : ", String.valueOf(response.body()));
                        } else {
                            Log.d("@@Failed Response : ", String.valueOf(response.body()));
                        }

                        // Success needs both a body and getError() false. A 2xx reply with a null
                        // body, or with the error flag set, falls through to the generic toast.
                        if (response.body() != null && !response.body().getError()) {
                            Toast.makeText(SetupLiveClassActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SetupLiveClassActivity.this, AllLiveClassesActivity.class);
                            intent.putExtra("subject", subject_assignments.getText().toString());
                            intent.putExtra("session", session_assignment.getText().toString());
                            intent.putExtra("year", yearId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // finish() removes this form, so Back from the class list does not
                            // return to a form that was already sent.
                            finish();
                            overridePendingTransition(R.anim.left_in,R.anim.left_out);
                        } else {
                            Toast.makeText(SetupLiveClassActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<SingleResponse> call, Throwable t) {
                    // With N as the configured retry total, the test passes for counts 0 to N-1,
                    // so there are N retries after the first try. If N is 3, up to four requests
                    // are made. clone() is needed because a Retrofit Call can be enqueued only
                    // once.
                    if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                        call.clone().enqueue(this);
                    } else {
                        call.cancel();
                        viewDialog.hideDialog();
                        Log.e("CODE", String.valueOf(t.getLocalizedMessage()));
                        // The application context is used for the toast because it may be shown
                        // after this activity is gone.
                        Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        catch (NoSuchElementException e){
            Toast.makeText(app, "Please select Course Year", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns at once with an empty map; the callback fills it later on the main thread and then
     * sets the session dropdown.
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
                    for (SessionDetail item : response.body()) {
                        // Each session string is both key and value, so repeated sessions collapse
                        // into one entry that keeps its first position.
                        listSession.put(item.getSession(), item.getSession());
                    }
                    // Initializing an ArrayAdapter
                    session_adapter = new ArrayAdapter<Object>(
                            SetupLiveClassActivity.this,
                            R.layout.dropdown_menu_popup_item,
                            listSession.values().toArray()
                    );
                    session_assignment.setAdapter(session_adapter);
                }
            }

            @Override
            public void onFailure(Call<List<SessionDetail>> call, Throwable t) {
                // Failures are retried the same way as the upload, but after the last retry the
                // dropdown is simply left as it was.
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
     * Replaces the shared map before sending the request, so a year lookup made before the reply
     * arrives finds nothing and shows the select-year toast.
     */
    public LinkedHashMap<Integer, String> listCourseYear(String session) {
        listCourseYear = new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<CourseYearDetail>> call = apiInterface.getAllCourseYear(session);
        call.enqueue(new Callback<List<CourseYearDetail>>() {
            int retryCount = 0;
            @Override
            public void onResponse(Call<List<CourseYearDetail>> call, Response<List<CourseYearDetail>> response) {
                if (!session.equals(session_assignment.getText().toString())) return; // a reply for a session no longer picked
                // On a 400 reply the year field is cleared and disabled before the server's
                // message is shown. It is enabled again only by a later reply that has years.
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        year_assignment.setText("");
                        year_assignment.setEnabled(false);
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(SetupLiveClassActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (response.isSuccessful()) {
                    for (CourseYearDetail item : response.body()) {
                        // Years are keyed by id, so two years with the same name stay separate.
                        // keys() then returns the first one in server order.
                        listCourseYear.put(item.getId(), item.getCrsYr());
                    }

                    // The adapter is built only when years exist; otherwise the field is cleared
                    // and disabled so a year from an earlier session cannot stay selected.
                    if(!listCourseYear.isEmpty()) {
                        year_assignment.setEnabled(true);
                        // Initializing an ArrayAdapter
                        course_adapter = new ArrayAdapter<Object>(
                                SetupLiveClassActivity.this,
                                R.layout.dropdown_menu_popup_item,
                                listCourseYear.values().toArray()
                        );
                        year_assignment.setAdapter(course_adapter);
                    }
                    else{
                        year_assignment.setText("");
                        year_assignment.setEnabled(false);
                        listCourseYear.clear();
                        if (course_adapter != null) {
                            // The old adapter keeps the array it was built with, so this refresh
                            // does not empty its list; disabling the field is what stops a pick.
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

    public LinkedHashMap<String, String> loadSubject() {
        // The teacher's id and username from app.session are what the subject list is requested
        // for.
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
                    for (String item : response.body()) {
                        // Subjects use the same key and value, so repeats collapse and first-seen
                        // order is kept.
                        listSubjects.put(item, item);
                    }
                    // Initializing an ArrayAdapter
                    subject_adapter = new ArrayAdapter<Object>(
                            SetupLiveClassActivity.this,
                            R.layout.dropdown_menu_popup_item,
                            listSubjects.values().toArray()
                    );
                    subject_assignments.setAdapter(subject_adapter);
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                // Retries work as in the other loaders, and failure after the last retry leaves
                // the subject dropdown unchanged.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                }
            }
        });

        return listSubjects;
    }

    // Returns the keys of all entries whose value equals the given value
    public <K, V> Stream<K> keys(Map<K, V> map, V value) {
        // The stream is lazy, so with findFirst() the scan stops at the first match in the map's
        // iteration order. The value must not be null, since equals is called on it; callers here
        // pass getText().toString().
        return map
                .entrySet()
                .stream()
                .filter(entry -> value.equals(entry.getValue()))
                .map(Map.Entry::getKey);
    }

    String assignmentId;
    private String extension;
    private File file;
    private Uri fileUri;
    private String topics, yearid, subjectId, sessionId;
    String stuname;
    private String[] mimeTypeAndExtension;
    private String mimeType;
    /**
     * The pickers are built once in onCreate and reused each time a field is tapped. Their
     * positive-button listeners are also added once, so each pick runs one listener.
     */
    MaterialDatePicker startdatePicker,enddatePicker;
    MaterialTimePicker starttimePicker,endtimepicker ;
}
