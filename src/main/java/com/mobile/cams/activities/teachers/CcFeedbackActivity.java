/*
 * Shows a teacher's form for saving or deleting a feedback entry, built from five dropdowns and a
 * text field inside the shared main layout. On resume the session list is fetched, and picking a
 * session starts four separate requests. These refill the course-year, academic-session, subject
 * and date dropdowns, each from an id-to-label map held in a field. Save and delete map the shown
 * labels back to ids through keys, then send those ids, the raw session and date text and the
 * stored username as plain-text parts. Every request uses the same retry rule: a failed call is
 * cloned and queued again until the configured retry count is used up.
 */
package com.mobile.cams.activities.teachers;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewStub;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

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
import com.mobile.cams.models.teachers.CcAcasessionDetails;
import com.mobile.cams.models.teachers.CcSubjectDetails;
import com.mobile.cams.models.teachers.CccYearDetails;
import com.mobile.cams.models.teachers.CcfeedbackSdateDetails;
import com.mobile.cams.models.teachers.SessionDetail;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form's views, the adapter bound to each dropdown and one map per dependent dropdown;
 * the maps are replaced on each session pick and read again when save or delete is pressed, so
 * they link the network replies to the form submit.
 */
public class CcFeedbackActivity extends MasterActivity {
    ViewStub innerView;
    Button save_btn, delete_btn;
    MaterialAutoCompleteTextView year_ccfeedback,
            acasession_ccfeedback,
            session_ccfeedback,
            subject_ccfeedback,
            sdate_ccfeedback;
    TextInputEditText feedback_text;
    /**
     * Each adapter is rebuilt from its map's values whenever a reply arrives; toArray hands it a
     * separate array, so later changes to a map do not reach its dropdown until a new adapter is
     * set.
     */
    private ArrayAdapter<Object> courseyear_adapter, session_adapter, acasession_adapter, subject_adapter, sdate_adapter;
    private ViewDialog viewDialog;

    private String yearid, acasessionid, subjectId, sdateid, sessionId;

    /**
     * For course year, academic session and subject the key is the server id and the value is the
     * label shown; LinkedHashMap keeps reply order, so the dropdown lists labels in that order and
     * keys returns the earliest id when two entries share a label.
     */
    LinkedHashMap<Integer, String> listCourseYear = new LinkedHashMap<>();
    LinkedHashMap<Integer, String> listAcasession = new LinkedHashMap<>();
    LinkedHashMap<Integer, String> listSubject = new LinkedHashMap<>();
    /**
     * Unlike the other three maps, listSdate is keyed by position in the reply rather than by a
     * server id.
     */
    LinkedHashMap<Integer, String> listSdate = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity reuses the shared main layout and swaps the feedback form into its
        // ViewStub; inflate must run before the findViewById calls below, or the form's views
        // would not exist yet and those lookups would return null.
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.activity_cc_feedback);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();

        delete_btn = findViewById(R.id.delete_ccfeedback_btn);
        save_btn = findViewById(R.id.save_ccfeedback_btn);
        year_ccfeedback = findViewById(R.id.year_ccfeedback);
        AppConstant.disableSoftInputFromAppearing(year_ccfeedback);
        subject_ccfeedback = findViewById(R.id.subject_ccfeedback);
        AppConstant.disableSoftInputFromAppearing(subject_ccfeedback);
        session_ccfeedback = findViewById(R.id.session_ccfeedback);
        AppConstant.disableSoftInputFromAppearing(session_ccfeedback);
        acasession_ccfeedback = findViewById(R.id.acasession_ccafeedback);
        AppConstant.disableSoftInputFromAppearing(acasession_ccfeedback);
        sdate_ccfeedback = findViewById(R.id.sdate_ccfeedback);
        AppConstant.disableSoftInputFromAppearing(sdate_ccfeedback);
        feedback_text = findViewById(R.id.Feedqstn);


        viewDialog = new ViewDialog(this);

        //triggered when save button is clicked.
        save_btn.setOnClickListener(view -> {
            try {
                // Each lookup turns the label now shown in a dropdown back into its id; if the
                // text matches no entry, for example the field was never picked or was blanked
                // after an empty reply, get throws NoSuchElementException and the catch below
                // shows a toast instead of sending anything. Example: with listCourseYear {7="I
                // Year", 9="II Year"} and the text "II Year", yearId is 9.
                int yearId = keys(listCourseYear, year_ccfeedback.getText().toString()).findFirst().get();
                int acaSessionId = keys(listAcasession, acasession_ccfeedback.getText().toString()).findFirst().get();
                int subjectId = keys(listSubject, subject_ccfeedback.getText().toString()).findFirst().get();
                String Username = app.session.getData("username");

                //creating plain text request bodies for the form fields
                RequestBody subject = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(subjectId));
                // Session and date are sent as the text shown in their fields, not as map keys; a
                // session's label is its own key and date keys are only positions, so the text is
                // the value the server gets.
                RequestBody session = RequestBody.create(MediaType.parse("text/plain"), session_ccfeedback.getText().toString());
                RequestBody acasession = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(acaSessionId));
                RequestBody year = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(yearId));
                RequestBody username = RequestBody.create(MediaType.parse("text/plain"), Username);
                RequestBody sdate = RequestBody.create(MediaType.parse("text/plain"), sdate_ccfeedback.getText().toString());
                // Only save sends the free-text feedback; an empty field goes out as an empty
                // part.
                RequestBody Feedqstn = RequestBody.create(MediaType.parse("text/plain"), feedback_text.getText().toString());

                Log.d("FedDara", subject + "**" + session + "**" + acasession + "**" + year + "**" + sdate + "**" + Feedqstn);
                APIInterface apiInterface = APIClient.getInsance().getApi();
                Call<SingleResponse> call = apiInterface.saveCcFeedback(subject, session, acasession, year, username, sdate, Feedqstn);

                call.enqueue(new Callback<SingleResponse>() {
                    int retryCount = 0;

                    @Override
                    public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                        // A 400 reply carries a JSON error body that Gson reads into a
                        // SingleResponse so its message can be shown; any other non-success code
                        // is only logged, and the user sees nothing.
                        if (response.code() == 400) {
                            Gson gson = new GsonBuilder().create();
                            SingleResponse mError;
                            try {
                                mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                                Toast.makeText(CcFeedbackActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (response.isSuccessful()) {
                            Log.d("@@Response : ", String.valueOf(response.body()));
                            // On success the toast shows the body's toString, or the HTTP status
                            // message when the body is null.
                            Toast.makeText(CcFeedbackActivity.this, response.body() != null ? response.body().toString() : response.message(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("@@Failed Response : ", String.valueOf(response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<SingleResponse> call, Throwable t) {
                        // The same callback object is passed to each clone, so retryCount carries
                        // across attempts; a Retrofit Call can run only once, which is why it is
                        // cloned. With a configured value of 3, failures at counts 0, 1 and 2
                        // queue again and the fourth failure gives up, so there are at most four
                        // attempts.
                        if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                            call.clone().enqueue(this);
                        else {
                            // Once retries run out, the toast goes through the application context
                            // from Cams rather than through the activity.
                            call.cancel();
                            viewDialog.hideDialog();
                            Log.e("CODE", String.valueOf(t.getLocalizedMessage()));
                            Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } catch (NoSuchElementException e) {
                // Reached when any of the three lookups above finds no matching label, not only
                // the course-year one, so this message also covers a missing academic session or
                // subject.
                Toast.makeText(app, "Please select Course Year", Toast.LENGTH_SHORT).show();
            }
        });
        // Delete builds the same parts as save, minus the feedback text, and handles the reply,
        // 400 errors and retries the same way; the same three lookups must succeed before any
        // request is sent.
        delete_btn.setOnClickListener(view -> {
            try {
                int yearId = keys(listCourseYear, year_ccfeedback.getText().toString()).findFirst().get();
                int acaSessionId = keys(listAcasession, acasession_ccfeedback.getText().toString()).findFirst().get();
                int subjectId = keys(listSubject, subject_ccfeedback.getText().toString()).findFirst().get();
                String Username = app.session.getData("username");

                //creating plain text request bodies for the form fields
                RequestBody subject = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(subjectId));
                RequestBody session = RequestBody.create(MediaType.parse("text/plain"), session_ccfeedback.getText().toString());
                RequestBody acasession = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(acaSessionId));
                RequestBody year = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(yearId));
                RequestBody username = RequestBody.create(MediaType.parse("text/plain"), Username);
                RequestBody sdate = RequestBody.create(MediaType.parse("text/plain"), sdate_ccfeedback.getText().toString());
                Log.d("FedDara", subject + "**" + session + "**" + acasession + "**" + year + "**" + sdate);
                APIInterface apiInterface = APIClient.getInsance().getApi();
                Call<SingleResponse> call = apiInterface.deleteCcFeedback(subject, session, acasession, year, username, sdate);

                call.enqueue(new Callback<SingleResponse>() {
                    int retryCount = 0;

                    @Override
                    public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                        if (response.code() == 400) {
                            Gson gson = new GsonBuilder().create();
                            SingleResponse mError;
                            try {
                                mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                                Toast.makeText(CcFeedbackActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (response.isSuccessful()) {
                            Log.d("@@Response : ", String.valueOf(response.body()));
                            Toast.makeText(CcFeedbackActivity.this, response.body() != null ? response.body().toString() : response.message(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("@@Failed Response : ", String.valueOf(response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<SingleResponse> call, Throwable t) {
                        if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                            call.clone().enqueue(this);
                        else {
                            call.cancel();
                            viewDialog.hideDialog();
                            Log.e("CODE", String.valueOf(t.getLocalizedMessage()));
                            Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } catch (NoSuchElementException e) {
                Toast.makeText(app, "Please select Course Year", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first show and after each return to the activity, so the session list
        // is fetched again each time and the listener below is set again, replacing the earlier
        // one.
        loadSession();
        // The four requests started here have no set order of replies, so the dependent dropdowns
        // may fill at different times; save and delete keep failing with the toast until the
        // needed ones hold a matching label.
        session_ccfeedback.setOnItemClickListener((parent, view, position, id) -> {
            listCourseYear(String.valueOf(session_adapter.getItem(position)));  //sending session value to the method to get respective course year from the session.
            listAcaSession(String.valueOf(session_adapter.getItem(position)));
            listSdate(String.valueOf(session_adapter.getItem(position)));
            listSubject(String.valueOf(session_adapter.getItem(position)));
        });
    }

    //method to load all the sessions into the session dropdown.
    public LinkedHashMap<String, String> loadSession() {
        // The session label is both key and value, so repeated sessions in the reply collapse into
        // one entry; for example, two items with session "S1" give a single "S1" choice.
        LinkedHashMap<String, String> listSession = new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<SessionDetail>> call = apiInterface.getAllCcfeedbackSession();

        call.enqueue(new Callback<List<SessionDetail>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<SessionDetail>> call, Response<List<SessionDetail>> response) {
                if (response.isSuccessful()) {
                    for (SessionDetail item : response.body()) {
                        listSession.put(item.getSession(), item.getSession());
                    }
                    // Because a session's key equals its label, the string picked here is both
                    // what is shown and what the click listener passes to the four list methods.
                    session_adapter = new ArrayAdapter<Object>(CcFeedbackActivity.this, R.layout.dropdown_menu_popup_item, listSession.values().toArray());
                    session_ccfeedback.setAdapter(session_adapter);
                }
            }

            @Override
            public void onFailure(Call<List<SessionDetail>> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                    call.clone().enqueue(this);
                else {
                    // Out of retries on the first load, the session dropdown never gets an
                    // adapter, so nothing can be picked and no dependent list is fetched.
                    call.cancel();
                }
            }
        });
        // The map is returned before the reply arrives, so it is empty at this point and fills
        // only later, when onResponse runs on the main thread; onResume ignores the result.
        return listSession;
    }

    //method for Course year.
    public LinkedHashMap<Integer, String> listCourseYear(String session_id) {
        // A fresh map is made for each picked session, so choices from an earlier session are not
        // merged in. The callback writes through the field, not through the returned map, and
        // drops a reply for a session that is no longer picked.
        listCourseYear = new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<CccYearDetails>> call = apiInterface.getAllCcfeedbackcyear(session_id);
        call.enqueue(new Callback<List<CccYearDetails>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<CccYearDetails>> call, Response<List<CccYearDetails>> response) {
                if (!session_id.equals(session_ccfeedback.getText().toString())) return; // a reply for a session no longer picked
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;
                    try {
                        // The field is blanked and disabled before the error body is read, so it
                        // is reset even if reading throws; with the text blank, the lookup on save
                        // or delete fails and shows the toast.
                        year_ccfeedback.setText("");
                        year_ccfeedback.setEnabled(false);
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(CcFeedbackActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.isSuccessful()) {
                    for (CccYearDetails item : response.body()) {
                        listCourseYear.put(item.getId(), item.getCrsYr());
                    }
                    // A non-empty reply enables the field again, which an earlier empty or 400
                    // reply may have disabled.
                    if (!listCourseYear.isEmpty()) {
                        year_ccfeedback.setEnabled(true);
                        courseyear_adapter = new ArrayAdapter<Object>(CcFeedbackActivity.this, R.layout.dropdown_menu_popup_item, listCourseYear.values().toArray());
                        year_ccfeedback.setAdapter(courseyear_adapter);
                    } else {
                        // An empty reply leaves nothing to pick, so the old text is cleared and
                        // the field disabled; otherwise the earlier label would stay visible while
                        // the new map no longer holds it.
                        year_ccfeedback.setText("");
                        year_ccfeedback.setEnabled(false);
                        listCourseYear.clear();
                        if (courseyear_adapter != null)
                            courseyear_adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CccYearDetails>> call, Throwable t) {
                // Unlike save and delete, running out of retries here only cancels, with no toast;
                // the dropdown keeps its earlier adapter while the field's map stays empty, so a
                // label still shown there fails the lookup on submit.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                    call.clone().enqueue(this);
                else
                    call.cancel();
            }
        });
        // The returned map is the new field value, still empty until the reply fills it; the click
        // listener does not use the return.
        return listCourseYear;
    }

    //academic session method
    public LinkedHashMap<Integer, String> listAcaSession(String session_id) {
        // Replaced rather than cleared on each pick, as with course years; the callback writes to
        // whatever map the field holds when the reply arrives, which is why the session check
        // comes before any write.
        listAcasession = new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<CcAcasessionDetails>> call = apiInterface.getAllfeedbackAcasession(session_id);
        call.enqueue(new Callback<List<CcAcasessionDetails>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<CcAcasessionDetails>> call, Response<List<CcAcasessionDetails>> response) {
                if (!session_id.equals(session_ccfeedback.getText().toString())) return; // a reply for a session no longer picked
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;
                    try {
                        acasession_ccfeedback.setText("");
                        acasession_ccfeedback.setEnabled(false);
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(CcFeedbackActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.isSuccessful()) {
                    for (CcAcasessionDetails item : response.body()) {
                        // Keyed by the academic-session id, so this key is the id that save and
                        // delete send.
                        listAcasession.put(item.getId(), item.getAcaSession());

                    }
                    if (!listAcasession.isEmpty()) {
                        acasession_ccfeedback.setEnabled(true);
                        acasession_adapter = new ArrayAdapter<Object>(CcFeedbackActivity.this, R.layout.dropdown_menu_popup_item, listAcasession.values().toArray());
                        acasession_ccfeedback.setAdapter(acasession_adapter);
                    } else {
                        acasession_ccfeedback.setText("");
                        acasession_ccfeedback.setEnabled(false);
                        listAcasession.clear();
                        if (acasession_adapter != null)
                            acasession_adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CcAcasessionDetails>> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                    call.clone().enqueue(this);
                else {
                    call.cancel();
                }
            }
        });
        return listAcasession;
    }

    //subject method
    public LinkedHashMap<Integer, String> listSubject(String session_id) {
        // Subjects follow the same reset and fill steps, keyed by subject id with the paper name
        // as the label.
        listSubject = new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<CcSubjectDetails>> call = apiInterface.getAllCcfeedbacksubject(session_id);
        call.enqueue(new Callback<List<CcSubjectDetails>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<CcSubjectDetails>> call, Response<List<CcSubjectDetails>> response) {
                if (!session_id.equals(session_ccfeedback.getText().toString())) return; // a reply for a session no longer picked
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;
                    try {
                        subject_ccfeedback.setText("");
                        subject_ccfeedback.setEnabled(false);
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(CcFeedbackActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.isSuccessful()) {
                    for (CcSubjectDetails item : response.body()) {
                        // Two subjects with the same paper name both stay in the map and both show
                        // in the dropdown, but a lookup by label always returns the earlier id.
                        listSubject.put(item.getId(), item.getPaperName());
                    }
                    if (!listSubject.isEmpty()) {
                        subject_ccfeedback.setEnabled(true);
                        subject_adapter = new ArrayAdapter<Object>(CcFeedbackActivity.this, R.layout.dropdown_menu_popup_item, listSubject.values().toArray());
                        subject_ccfeedback.setAdapter(subject_adapter);
                    } else {
                        subject_ccfeedback.setText("");
                        subject_ccfeedback.setEnabled(false);
                        listSubject.clear();
                        if (subject_adapter != null)
                            subject_adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CcSubjectDetails>> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                    call.clone().enqueue(this);
                else {
                    call.cancel();
                }
            }
        });
        return listSubject;
    }

    //sdate method
    public LinkedHashMap<Integer, String> listSdate(String session_id) {
        // Dates use the same reset on each pick, but their reply items give no id to key them by.
        listSdate = new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<CcfeedbackSdateDetails>> call = apiInterface.getAllfeedbackSdate(session_id);
        call.enqueue(new Callback<List<CcfeedbackSdateDetails>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<CcfeedbackSdateDetails>> call, Response<List<CcfeedbackSdateDetails>> response) {
                if (!session_id.equals(session_ccfeedback.getText().toString())) return; // a reply for a session no longer picked
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;
                    try {
                        sdate_ccfeedback.setText("");
                        sdate_ccfeedback.setEnabled(false);
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(CcFeedbackActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.isSuccessful()) {
                    // Keys are the positions 0, 1, 2 … in reply order, so a reply of three dates
                    // fills {0=first, 1=second, 2=third}; these keys are never sent, because save
                    // and delete send the date text itself.
                    int c = 0;
                    for (CcfeedbackSdateDetails item : response.body()) {
                        listSdate.put(c++, item.getSdate());

                    }
                    if (!listSdate.isEmpty()) {
                        sdate_ccfeedback.setEnabled(true);
                        sdate_adapter = new ArrayAdapter<Object>(CcFeedbackActivity.this, R.layout.dropdown_menu_popup_item, listSdate.values().toArray());
                        sdate_ccfeedback.setAdapter(sdate_adapter);
                    } else {
                        sdate_ccfeedback.setText("");
                        sdate_ccfeedback.setEnabled(false);
                        listSdate.clear();
                        if (sdate_adapter != null)
                            sdate_adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<CcfeedbackSdateDetails>> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                    call.clone().enqueue(this);
                else {
                    call.cancel();
                }
            }
        });
        return listSdate;
    }


    //returns the keys of the map that are mapped to the given value.
    public <K, V> Stream<K> keys(Map<K, V> map, V value) {
        // Streams the entries lazily, keeps those whose value equals the given one and yields
        // their keys in the map's iteration order; callers take findFirst, so they get the first
        // matching key, and get throws NoSuchElementException when nothing matches. The value must
        // not be null, since equals is called on it.
        return map
                .entrySet()
                .stream()
                .filter(entry -> value.equals(entry.getValue()))
                .map(Map.Entry::getKey);
    }
}
