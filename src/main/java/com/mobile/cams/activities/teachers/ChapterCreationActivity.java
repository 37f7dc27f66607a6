/*
 * An Android screen where a teacher picks a session, a course year and a subject, types chapter
 * text, and then uploads it or opens the chapter list. onResume fetches sessions and subjects with
 * asynchronous Retrofit calls, and picking a session fetches that session's course years into
 * listCourseYear, a map from year id to label. Both buttons turn the chosen year label back into
 * its id through keys. If nothing matches, Optional.get throws NoSuchElementException, which
 * becomes a toast. Every fetch retries network failures by re-enqueueing a clone of the call with
 * the same callback, up to the count in kTotalNetworkCallRetry.
 */
package com.mobile.cams.activities.teachers;

import android.content.Intent;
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
import com.mobile.cams.models.teachers.CourseYearDetail;
import com.mobile.cams.models.teachers.SessionDetail;

import java.io.IOException;
import java.util.HashMap;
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

public class ChapterCreationActivity extends MasterActivity {

    Button upload_chapter_btn,show_all_chapter;
    String chapterId;
    ViewStub innerView;
    MaterialAutoCompleteTextView year_chapter,subject_chapter,session_chapter;
    TextInputEditText remarks_text;
    private ViewDialog viewDialog;
    private String topics;
    private String subjectId;
    private String sessionId;
    private ArrayAdapter<Object> subject_adapter,course_adapter,session_adapter;
    private String yearid;
    String stuname;
    /**
     * Maps course-year id to its label, and insertion order keeps the dropdown in server order.
     * Only listCourseYear(session) writes it; the buttons read it through keys.
     */
    LinkedHashMap<Integer,String > listCourseYear = new LinkedHashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The chapter form lives in a ViewStub inside the shared activity_main shell, so it must
        // be inflated before the findViewById calls below can find its widgets.
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.activity_chapter_creation);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();
        upload_chapter_btn=findViewById(R.id.upload_chapter_btn);
        show_all_chapter=findViewById(R.id.show_all_chapter);
        year_chapter=findViewById(R.id.year_chapter);
        subject_chapter=findViewById(R.id.subject_chapter);
        session_chapter=findViewById(R.id.session_chapter);
        remarks_text=findViewById(R.id.chapter);
        AppConstant.disableSoftInputFromAppearing(year_chapter);
        AppConstant.disableSoftInputFromAppearing(subject_chapter);
        AppConstant.disableSoftInputFromAppearing(session_chapter);
        viewDialog=new ViewDialog(this);

        show_all_chapter.setOnClickListener(v->
        {
            try{
                // The shown year text is matched against the map values. For example, with
                // {7:"First Year"} and text "First Year" this yields 7, while empty text or a
                // label from an older session gives an empty stream, and get() throws the
                // exception caught below.
                int yearId = keys(listCourseYear, year_chapter.getText().toString()).findFirst().get();

                Intent intent = new Intent(this, TeacherViewChapterActivity.class);
                intent.putExtra("subject", subject_chapter.getText().toString());
                intent.putExtra("session", session_chapter.getText().toString());
                // Subject and session are sent as their visible text, but the year is sent as its
                // numeric id.
                intent.putExtra("year", yearId);
                // If TeacherViewChapterActivity is already in the back stack, the activities above
                // it are closed and that instance receives the intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
            catch (NoSuchElementException e)
            {
                Toast.makeText(app,"Please select Course Year",Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are fetched on every resume, and the click listeners below are assigned again
        // each time.
        loadSession();
        loadSubject();
        session_chapter.setOnItemClickListener((parent, view, position, id) ->
        {
            // The session label taken from session_adapter starts the course-year fetch. The
            // returned map is ignored because it is only filled later, in the callback.
            listCourseYear(String.valueOf(session_adapter.getItem(position)));
        });

        year_chapter.setOnItemClickListener((parent, view, position, id) ->
        {

        });
        subject_chapter.setOnItemClickListener((parent, view, position, id) ->
        {

        });
        upload_chapter_btn.setOnClickListener(v->
        {
            int yearId;
            try{
                // This lookup only checks that a year is selected; saveChapter repeats it and uses
                // its own result.
                yearId=keys(listCourseYear, year_chapter.getText().toString()).findFirst().get();
                saveChapter();
                // The transition runs right after the upload is enqueued, before any response
                // arrives.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
            catch (NoSuchElementException e)
            {
                Toast.makeText(app,"Please select Course Year",Toast.LENGTH_SHORT).show();
            }
            });


    }



    /**
     * Returns the shared field straight away, before the callback runs, so callers see the
     * previous contents until the response lands.
     */
    public LinkedHashMap<Integer,String  > listCourseYear(String session) {
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<CourseYearDetail>> call = apiInterface.getAllCourseYear(session);
        call.enqueue(new Callback<List<CourseYearDetail>>() {
            int retryCount = 0;
            @Override
            public void onResponse(Call<List<CourseYearDetail>> call, Response<List<CourseYearDetail>> response) {
                // A 400 is handled before the success check: the year field is cleared and
                // disabled, and the error body is parsed into SingleResponse to show the server's
                // message.
                if (response.code() == 400)
                {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;
                    try {
                        year_chapter.setText("");
                        year_chapter.setEnabled(false);
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(ChapterCreationActivity.this , mError.getMessage(),Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (response.isSuccessful()) {
                    // The map is emptied first, so it holds only the years of this session.
                    listCourseYear.clear();
                    // The loop puts id to label pairs, so a repeated id keeps the last label sent.
                    for (CourseYearDetail item : response.body()) {
                        listCourseYear.put(item.getId(), item.getCrsYr() );
                    }
                    if (!listCourseYear.isEmpty())
                    {
                        year_chapter.setEnabled(true);
                        // The adapter is built from an array snapshot of the labels and is rebuilt
                        // on each successful response.
                        course_adapter = new ArrayAdapter(ChapterCreationActivity.this, R.layout.dropdown_menu_popup_item, listCourseYear.values().toArray());
                        year_chapter.setAdapter(course_adapter);
                    } else {
                        year_chapter.setText("");
                        year_chapter.setEnabled(false);
                        listCourseYear.clear();
                        if (course_adapter != null) {
                            course_adapter.notifyDataSetChanged();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<List<CourseYearDetail>> call, Throwable t) {
                // retryCount belongs to this callback object, and clone().enqueue(this) reuses
                // that object, so the count carries across attempts. With a setting of 3, counts
                // 0, 1 and 2 retry and the fourth failure gives up, which makes four attempts in
                // all.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    // Once retries run out, nothing is shown to the user for this fetch.
                    call.cancel();
                }
            }
        });

        return listCourseYear;
    }
    private void saveChapter() {
        int yearId;

        try
        {
            // The year id is resolved again here. Because it is assigned once, the callback below
            // can capture it.
            yearId=keys(listCourseYear, year_chapter.getText().toString()).findFirst().get();

            RequestBody subject = RequestBody.create(MediaType.parse("text/plain"), subject_chapter.getText().toString());
            // The server receives the year as its decimal id string, not as the label shown.
            RequestBody year = RequestBody.create(MediaType.parse("text/plain"), (String.valueOf(yearId)));
            RequestBody session = RequestBody.create(MediaType.parse("text/plain"), session_chapter.getText().toString());
            // The username comes from the app's stored session data, not from the form.
            RequestBody username = RequestBody.create(MediaType.parse("text/plain"), app.session.getData("username"));
            RequestBody remarks = RequestBody.create(MediaType.parse("text/plain"), remarks_text.getText().toString());

            APIInterface apiInterface = APIClient.getInsance().getApi();
            // The progress dialog is hidden at the start of onResponse, or in onFailure only after
            // retries are exhausted, so it stays up while retries run.
            viewDialog.showDialog();
            Call<SingleResponse> call = apiInterface.uploadTeacherChapter(subject,year,session,remarks,username);
            call.enqueue(new Callback<SingleResponse>() {
                int retryCount = 0;

                @Override
                public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                    viewDialog.hideDialog();
                    // Any other non-2xx code reaches the else branch below with a null body and
                    // ends in the generic "Something went wrong" toast.
                    if (response.code() == 400) {
                        Gson gson = new GsonBuilder().create();
                        SingleResponse mError;
                        try {
                            mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                            Toast.makeText(ChapterCreationActivity.this , mError.getMessage(),Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    else
                        {
                        if (response.isSuccessful()) {
                            Log.d("@@Response : ", String.valueOf(response.body()));
                        } else {
                            Log.d("@@Failed Response : ", String.valueOf(response.body()));
                        }

                        // Success requires a body whose error flag is false. A 2xx reply with the
                        // flag set is treated as a failure.
                        if (response.body() != null && !response.body().getError()) {
                            Toast.makeText(ChapterCreationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            // After a successful upload the chapter list opens with the same
                            // filters, and finish() removes this form from the back stack.
                            Intent intent = new Intent(ChapterCreationActivity.this, TeacherViewChapterActivity.class);
                            intent.putExtra("subject", subject_chapter.getText().toString());
                            intent.putExtra("session", session_chapter.getText().toString());
                            intent.putExtra("year", yearId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        } else {
                            Toast.makeText(ChapterCreationActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                        }
                    }

                }

                @Override
                public void onFailure(Call<SingleResponse> call, Throwable t) {
                    if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                        call.clone().enqueue(this);
                    } else {
                        call.cancel();
                        viewDialog.hideDialog();
                        Log.e("CODE", String.valueOf(t.getLocalizedMessage()));
                        // The toast uses the application context from Cams rather than this
                        // activity.
                        Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        catch (NoSuchElementException e)
        {
            Toast.makeText(app,"Please select Course Year",Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Builds a new map on each call, keyed by the session string itself, so duplicate sessions
     * collapse to one entry. It is returned empty and filled when the response arrives.
     */
    public LinkedHashMap<String,String  > loadSession() {
        LinkedHashMap<String,String > listSession= new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<SessionDetail>> call =apiInterface.getAllSession();
        call.enqueue(new Callback<List<SessionDetail>>() {
            int retryCount = 0;
            @Override
            public void onResponse(Call<List<SessionDetail>> call, Response<List<SessionDetail>> response) {
                if (response.isSuccessful()) {
                    for (SessionDetail item : response.body()) {
                        listSession.put(item.getSession(),item.getSession());
                    }
                    // The session listener in onResume reads labels back from this adapter by
                    // position.
                    session_adapter = new ArrayAdapter(ChapterCreationActivity.this, R.layout.dropdown_menu_popup_item, listSession.values().toArray());
                    session_chapter.setAdapter(session_adapter);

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


    public LinkedHashMap<String,String> loadSubject() {
        HashMap<String,String> dataTobeSent = new HashMap<>();
        // The subject request carries the stored id and username, so the server returns the
        // subjects for that user.
        dataTobeSent.put("id",app.session.getData("id"));
        dataTobeSent.put("username",app.session.getData("username"));
        LinkedHashMap<String,String> listSubjects= new LinkedHashMap<>();
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<List<String>> call =apiInterface.getAllSubject(dataTobeSent);
        call.enqueue(new Callback<List<String>>() {
            int retryCount = 0;
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()) {
                    for (String item : response.body()) {
                        // Subjects are keyed by name, so a duplicate name keeps one entry in the
                        // position where it first appeared.
                        listSubjects.put(item,item);
                    }
                    subject_adapter = new ArrayAdapter(ChapterCreationActivity.this, R.layout.dropdown_menu_popup_item, listSubjects.values().toArray());
                    subject_chapter.setAdapter(subject_adapter);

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

    // Keys of all entries whose value equals the given one
    public <K, V> Stream<K> keys(Map<K, V> map, V value) {
        // Matching uses exact, case-sensitive equals. When two keys share a value, callers that
        // use findFirst get the one inserted first.
        return map
                .entrySet()
                .stream()
                .filter(entry -> value.equals(entry.getValue()))
                .map(Map.Entry::getKey);
    }
}
