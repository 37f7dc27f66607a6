/*
 * Lets a teacher pick a session, then a course year, academic session and subject for that
 * session, plus a start and end date-time, and opens CcAttendenceStudentsActivity with those
 * choices. The session list is requested on every resume. Picking a session fires three
 * independent requests, and their replies fill id-to-name maps and rebuild the matching dropdowns.
 * Each date picker chains into a time picker, which appends the chosen time to the field's text.
 * The view button maps the displayed names back to ids through keys, so the three maps must
 * already be filled for it to succeed.
 */
package com.mobile.cams.activities.teachers;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.teachers.CcAcasessionDetails;
import com.mobile.cams.models.teachers.CcSubjectDetails;
import com.mobile.cams.models.teachers.CccYearDetails;
import com.mobile.cams.models.teachers.SessionDetail;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CcAttendenceActivity extends MasterActivity {
    ViewStub innerView;
    /**
     * Each map holds id to display name in reply order; the dropdowns show only the names, and
     * keys recovers the id from the chosen text, giving the first id when two entries share a
     * name.
     */
    LinkedHashMap<Integer, String> listCourseYear = new LinkedHashMap<>();
    LinkedHashMap<Integer, String> listAcasession = new LinkedHashMap<>();
    LinkedHashMap<Integer, String> listSubject = new LinkedHashMap<>();
    /**
     * These adapters are built anew on every successful reply rather than updated in place, so
     * each dropdown always shows the latest reply's names.
     */
    private ArrayAdapter<Object> session_adapter;
    private ArrayAdapter<Object> courseyear_adapter;
    private ArrayAdapter<Object> acasession_adapter;
    private ArrayAdapter<Object> subject_adapter;
    private ViewDialog viewDialog;
    Button view_btn, save_btn;
    MaterialDatePicker startdatePicker;
    MaterialDatePicker enddatePicker;
    TextInputEditText startdatetime, enddatetime;
    MaterialTimePicker starttimePicker;
    MaterialTimePicker endtimepicker;

    MaterialAutoCompleteTextView year_ccattendence;
    MaterialAutoCompleteTextView subject_ccattendence;
    MaterialAutoCompleteTextView session_ccattendence;
    MaterialAutoCompleteTextView acasession_ccattendence;

    private String sessionId;
    private String acasessionid;
    private String subjectId;
    /**
     * The attendance form is inflated into the shared main layout's stub before any findViewById
     * on its widgets, because those views do not exist until inflate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.activity_cc_attendence);
        innerView.inflate();

        prepareToolMenuBar(this);
        prepareDrawer();

        // Create date constraints
        CalendarConstraints constraintsToday = new CalendarConstraints.Builder()
                .setValidator(DateValidatorPointForward.now()).build();

        // Starting from today
        startdatePicker = MaterialDatePicker.Builder
                .datePicker()
                .setTitleText("Select Start Date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsToday)
                .build();
        // Both date pickers share the forward-only validator, so only today and later days can be
        // chosen, and each opens preselected on today in UTC milliseconds; nothing here ties the
        // end date to the start date.
        enddatePicker = MaterialDatePicker.Builder
                .datePicker()
                .setTitleText("Select End Date")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsToday)
                .build();

        // The 12-hour clock only shapes the dialog; getHour still returns 0 to 23, so the text
        // appended to the fields is in 24-hour form.
        starttimePicker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .build();
        endtimepicker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .build();

        view_btn = findViewById(R.id.view_ccattendence_btn);
        save_btn = findViewById(R.id.save_ccAttendence_btn);
        year_ccattendence = findViewById(R.id.year_ccattendence);
        AppConstant.disableSoftInputFromAppearing(year_ccattendence);
        subject_ccattendence = findViewById(R.id.subject_ccattendence);
        AppConstant.disableSoftInputFromAppearing(subject_ccattendence);
        session_ccattendence = findViewById(R.id.session_ccattendence);
        AppConstant.disableSoftInputFromAppearing(session_ccattendence);
        acasession_ccattendence = findViewById(R.id.acasession_ccattendence);
        AppConstant.disableSoftInputFromAppearing(acasession_ccattendence);

        startdatetime = findViewById(R.id.startdatetime);
        AppConstant.disableSoftInputFromAppearing(startdatetime);
        enddatetime = findViewById(R.id.enddatetime);
        AppConstant.disableSoftInputFromAppearing(enddatetime);

        // A tap opens the date picker, and a confirmed date then opens the time picker, so each
        // field's text is built in two steps.
        startdatetime.setOnClickListener(v -> {
            startdatePicker.show(getSupportFragmentManager(), "startdate");
        });
        enddatetime.setOnClickListener(v -> {
            enddatePicker.show(getSupportFragmentManager(), "enddate");
        });

        // Confirming a date overwrites the field with the formatted date, dropping any time added
        // earlier, then shows the time picker under a random tag.
        startdatePicker.addOnPositiveButtonClickListener(selection -> {
            String date = AppConstant.getFormatttedDate(startdatePicker.getSelection().toString());
            startdatetime.setText(date);
            starttimePicker.show(getSupportFragmentManager(), AppConstant.createRandomString(8));
        });

        starttimePicker.addOnPositiveButtonClickListener(selection -> {
            String date = startdatetime.getText().toString();
            // Hour and minute are joined without zero padding, so 9 and 5 append " 9:5" after the
            // date; if the time dialog is dismissed, the field keeps only the date.
            date = date.concat(" " + starttimePicker.getHour() + ":" + starttimePicker.getMinute());
            startdatetime.setText(date);
        });

        // The end date and time follow the same two-step chain as the start, writing into
        // enddatetime.
        enddatePicker.addOnPositiveButtonClickListener(selection -> {
            String date = AppConstant.getFormatttedDate(enddatePicker.getSelection().toString());
            enddatetime.setText(date);
            endtimepicker.show(getSupportFragmentManager(), AppConstant.createRandomString(8));
        });

        endtimepicker.addOnPositiveButtonClickListener(selection -> {
            String date = enddatetime.getText().toString();
            date = date.concat(" " + endtimepicker.getHour() + ":" + endtimepicker.getMinute());
            enddatetime.setText(date);
        });

        viewDialog = new ViewDialog(this);
        view_btn.setOnClickListener(view -> {
            try {
                // findFirst().get() throws NoSuchElementException when the text matches no name in
                // its map, which includes an empty field or a map just replaced by a request still
                // in flight; any of the three failed lookups ends in the same toast.
                Integer yearId = keys(listCourseYear, year_ccattendence.getText().toString()).findFirst().get();
                Integer acaSessionId = keys(listAcasession, acasession_ccattendence.getText().toString()).findFirst().get();
                Integer subjectId = keys(listSubject, subject_ccattendence.getText().toString()).findFirst().get();

                Intent intent = new Intent(this, CcAttendenceStudentsActivity.class);
                // The session goes as its raw text, the other three as unboxed int ids, and both
                // dates exactly as the fields show them.
                intent.putExtra("session", session_ccattendence.getText().toString());
                intent.putExtra("aca_session", (int) acaSessionId);
                intent.putExtra("subject", (int) subjectId);
                intent.putExtra("year", (int) yearId);
                intent.putExtra("Sdate", startdatetime.getText().toString());
                intent.putExtra("Edate", enddatetime.getText().toString());

                Log.d("TAG",yearId+"**"+acaSessionId+"**"+subjectId+"**"+startdatetime.getText()+"**"+enddatetime.getText());

                // If the students screen is already in the back stack, the activities above it are
                // cleared instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            } catch (NoSuchElementException noSuchElementException) {
                Toast.makeText(this, "Please select Course Year", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSession();
        // Setting the listener on every resume replaces the previous one, so only one handler is
        // active. The picked item's text is passed as the session id to all three loaders, which
        // run in parallel and may finish in any order.
        session_ccattendence.setOnItemClickListener((parent, view, position, id) -> {
            listCourseYear(String.valueOf(session_adapter.getItem(position)));
            listAcaSession(String.valueOf(session_adapter.getItem(position)));
            listSubject(String.valueOf(session_adapter.getItem(position)));
        });
    }

    /**
     * The map is returned at once while still empty and is filled only later, on the main thread,
     * when the reply arrives, so a caller reading it right away sees nothing. Key and value are
     * both the session text, so duplicate sessions collapse into one entry.
     */
    public LinkedHashMap<String, String> loadSession(){
        LinkedHashMap<String,String> listSession = new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<SessionDetail>> call= apiInterface.getAllSession();
        call.enqueue(new Callback<List<SessionDetail>>() {
            @Override
            public void onResponse(Call<List<SessionDetail>> call, Response<List<SessionDetail>> response) {
                // Only a successful reply rebuilds the session dropdown; any other status leaves
                // the previous list in place.
                if(response.isSuccessful()){
                    for(SessionDetail item: response.body()){
                        listSession.put(item.getSession(),item.getSession());
                    }
                    session_adapter = new ArrayAdapter<>(CcAttendenceActivity.this, R.layout.dropdown_menu_popup_item, listSession.values().toArray());
                    session_ccattendence.setAdapter(session_adapter);
                }
            }

            // retryCount lives in this anonymous callback, and each clone is enqueued with the
            // same callback, so the count survives across retries. With a limit of 3, failures at
            // counts 0, 1 and 2 retry, and the fourth failure stops, four attempts in all.
            int retryCount = 0;
            @Override
            public void onFailure(Call<List<SessionDetail>> call, Throwable t) {
                if(retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())){
                    call.clone().enqueue(this);
                }
                else
                    call.cancel();

            }
        });
        return listSession;
    }

    public LinkedHashMap<Integer,String> listCourseYear(String session_id){
        // The field is replaced before the request, so until the reply arrives a lookup against
        // the year text fails and the view button shows its toast.
        listCourseYear = new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<CccYearDetails>> call = apiInterface.getAllCccyear(session_id);
        call.enqueue(new Callback<List<CccYearDetails>>() {
            @Override
            public void onResponse(Call<List<CccYearDetails>> call, Response<List<CccYearDetails>> response) {
                if(!session_id.equals(session_ccattendence.getText().toString())) return; // a reply for a session no longer picked
                // A 400 reply clears and disables the year field and shows the server message
                // parsed from the error body as SingleResponse; other unsuccessful codes leave the
                // field as it was.
                if(response.code()==400){
                    Gson gson = new GsonBuilder().create();
                    try {
                        year_ccattendence.setText("");
                        year_ccattendence.setEnabled(false);
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(CcAttendenceActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if(response.isSuccessful()){
                    for(CccYearDetails item: response.body()){
                        listCourseYear.put(item.getId(), item.getCrsYr());
                    }
                    // A non-empty reply re-enables the field, since an earlier empty or 400 reply
                    // may have disabled it.
                    if(!listCourseYear.isEmpty()){
                        year_ccattendence.setEnabled(true);
                        courseyear_adapter = new ArrayAdapter<>(CcAttendenceActivity.this, R.layout.dropdown_menu_popup_item, listCourseYear.values().toArray());
                        year_ccattendence.setAdapter(courseyear_adapter);
                    }
                    else {
                        // An empty list clears and disables the field; notifyDataSetChanged only
                        // refreshes the adapter set earlier, if one exists.
                        year_ccattendence.setText("");
                        year_ccattendence.setEnabled(false);
                        listCourseYear.clear();
                        if (courseyear_adapter != null) {
                            courseyear_adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Same retry policy as loadSession; a clone keeps the original session_id, so its
            // reply is still dropped by the stale check if another session was picked meanwhile.
            int retryCount = 0;
            @Override
            public void onFailure(Call<List<CccYearDetails>> call, Throwable t) {
                if(retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())){
                    call.clone().enqueue(this);
                }else
                    call.cancel();

            }
        });
        return  listCourseYear;
    }

    public LinkedHashMap<Integer,String> listAcaSession(String session_id){
        // Mirrors listCourseYear for academic sessions: the map is replaced up front and filled
        // with id to academic session name only when the reply still matches the selected session.
        listAcasession = new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<CcAcasessionDetails>> call = apiInterface.getAllAcasession(session_id);
        call.enqueue(new Callback<List<CcAcasessionDetails>>() {
            @Override
            public void onResponse(Call<List<CcAcasessionDetails>> call, Response<List<CcAcasessionDetails>> response) {
                if(!session_id.equals(session_ccattendence.getText().toString())) return; // a reply for a session no longer picked
                // A 400 reply clears and disables the academic session field and shows the parsed
                // server message; an IOException while reading the error body is only printed.
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        acasession_ccattendence.setText("");
                        acasession_ccattendence.setEnabled(false);
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(CcAttendenceActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.isSuccessful()) {
                    for (CcAcasessionDetails item : response.body()) {
                        listAcasession.put(item.getId(), item.getAcaSession());
                    }
                    // An empty list leaves the field disabled and blank, so the view button's
                    // lookup for it fails until a later session returns entries.
                    if (!listAcasession.isEmpty()) {
                        acasession_ccattendence.setEnabled(true);
                        acasession_adapter = new ArrayAdapter<>(CcAttendenceActivity.this, R.layout.dropdown_menu_popup_item, listAcasession.values().toArray());
                        acasession_ccattendence.setAdapter(acasession_adapter);
                    } else {
                        acasession_ccattendence.setText("");
                        acasession_ccattendence.setEnabled(false);
                        listAcasession.clear();
                        if (acasession_adapter != null) {
                            acasession_adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

                    // The retry count is per callback instance, as in the other loaders, capped by
                    // kTotalNetworkCallRetry.
                    int retryCount = 0;
                    @Override
                    public void onFailure(Call<List<CcAcasessionDetails>> call, Throwable t) {
                        if(retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())){
                            call.clone().enqueue(this);
                        }else
                            call.cancel();

                    }
                });
        return  listAcasession;
    }

    public LinkedHashMap<Integer,String> listSubject(String session_id){
        // Mirrors the other loaders for subjects, using the paper name as the display text and the
        // subject id as key.
        listSubject = new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<CcSubjectDetails>> call = apiInterface.getAllCcsubject(session_id);
        call.enqueue(new Callback<List<CcSubjectDetails>>() {
            @Override
            public void onResponse(Call<List<CcSubjectDetails>> call, Response<List<CcSubjectDetails>> response) {
                if(!session_id.equals(session_ccattendence.getText().toString())) return; // a reply for a session no longer picked
                // A 400 reply clears and disables the subject field and shows the message from the
                // parsed error body.
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        subject_ccattendence.setText("");
                        subject_ccattendence.setEnabled(false);
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(CcAttendenceActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.isSuccessful()) {
                    for (CcSubjectDetails item : response.body()) {
                        listSubject.put(item.getId(), item.getPaperName());
                    }
                    // A non-empty list re-enables the field and swaps in a new adapter; an empty
                    // one blanks and disables it.
                    if (!listSubject.isEmpty()) {
                        subject_ccattendence.setEnabled(true);
                        subject_adapter = new ArrayAdapter<>(CcAttendenceActivity.this, R.layout.dropdown_menu_popup_item, listSubject.values().toArray());
                        subject_ccattendence.setAdapter(subject_adapter);
                    } else {
                        subject_ccattendence.setText("");
                        subject_ccattendence.setEnabled(false);
                        listSubject.clear();
                        if (subject_adapter != null) {
                            subject_adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            // Same capped retry as the other loaders; once the cap is hit the call is cancelled
            // and the subject field keeps whatever state it had.
            int retryCount = 0;
            @Override
            public void onFailure(Call<List<CcSubjectDetails>> call, Throwable t) {
                if(retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())){
                    call.clone().enqueue(this);
                }else
                    call.cancel();

            }
        });
        return  listSubject;
    }

    /**
     * Lazily streams the keys whose value equals the given one, in the map's iteration order;
     * value must be non-null because equals is called on it, and no match yields an empty stream.
     * For example, with {4="First", 7="Second"} and "Second" the stream holds only 7.
     */
    public<K, V> Stream<K> keys(Map<K, V> map, V value) {
        return map
                .entrySet()
                .stream()
                .filter(entry -> value.equals(entry.getValue()))
                .map(Map.Entry::getKey);
    }
}
