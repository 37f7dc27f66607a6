/*
 * Lists students for one attendance selection and lets the teacher mark or remove a present entry
 * for each one. onCreate builds the screen and copies the selection from the launching Intent into
 * dataTobeSent. onResume loads the student list through the AllCcStudentsModels view model and
 * attaches a fresh CcStudentsAttendenceAdapter each time data arrives. Button taps in a row turn
 * that row's id plus the shared selection fields into a multipart save or delete request, retried
 * on network failure. dataTobeSent must be filled in onCreate before onResume reads it, and
 * adapterData is the list that both the adapter and the click handler index by position.
 */
package com.mobile.cams.activities.teachers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.CcStudentsAttendenceAdapter;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.teachers.AllCcStudentsModels;
import com.mobile.cams.models.teachers.AllCcattendenceDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen placed inside the shared MasterActivity shell, so it gets the common toolbar, drawer and
 * the app object used for the session username.
 */
public class CcAttendenceStudentsActivity extends MasterActivity {

    /**
     * Placeholder in activity_main that is filled with this screen's own layout.
     */
    ViewStub innerView;
    private RecyclerView mRecyclerView;
    /**
     * Replaced with a new adapter on every data update rather than reused.
     */
    private RecyclerView.Adapter mAdapter;
    private ViewDialog viewDialog;
    /**
     * Selection filters keyed by the request field names; read both for the list query and for
     * each save or delete call.
     */
    HashMap<String,String> dataTobeSent;
    /**
     * Backing list that the adapter shows and that item clicks index into, so row positions and
     * list entries must stay in step.
     */
    ArrayList<AllCcattendenceDetails> adapterData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        // The layout must be set before inflate(); cc_student_view is only findable after
        // inflation.
        innerView.setLayoutResource(R.layout.activity_cc_attendence_students);
        innerView.inflate();
        // The shell's toolbar and drawer are prepared after the inner layout exists.
        prepareToolMenuBar(CcAttendenceStudentsActivity.this);
        prepareDrawer();
        mRecyclerView = findViewById(R.id.cc_student_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
      viewDialog = new ViewDialog(this);
      // The dialog shown here is hidden again in onResume, and the view model receives it so it
      // can manage it during loading.
      viewDialog.showDialog();


        //Intent receiving
        Bundle extras = getIntent().getExtras();
        dataTobeSent = new HashMap<>();

        // Without extras the selection cannot be built, so the screen shows a message and closes
        // itself.
        if(extras!=null){
            dataTobeSent.put("session", extras.getString("session"));
            // Bundle.getInt returns 0 when the key is absent, so a missing aca_session, subject or
            // year is sent as "0" rather than failing.
            dataTobeSent.put("acasession",String.valueOf(extras.getInt("aca_session")));
            dataTobeSent.put("subid",String.valueOf(extras.getInt("subject")));
            dataTobeSent.put("yrid",String.valueOf(extras.getInt("year")));
            // The date keys are read with a capital S and E, while the stored map keys are lower
            // case.
            dataTobeSent.put("sdate",extras.getString("Sdate"));
            dataTobeSent.put("edate",extras.getString("Edate"));
        } else {
            Toast.makeText(CcAttendenceStudentsActivity.this, "Invalid Selection, Please try again", Toast.LENGTH_SHORT).show();
            this.finish();
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before loading so repeated resumes do not append the same students again.
        adapterData.clear();
        viewDialog.hideDialog();
        // ViewModelProvider returns the same AllCcStudentsModels instance for this activity on
        // each resume.
        AllCcStudentsModels mViewModel = new ViewModelProvider(this).get(AllCcStudentsModels.class);

        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        mViewModel.getCcStudentsDetails(viewDialog, dataTobeSent).observe(this, new Observer<List<AllCcattendenceDetails>>() {

            @Override
            public void onChanged(@Nullable List<AllCcattendenceDetails> ccStudentsDetails) {
                // Each emission is added to the list cleared in onResume, then a new adapter is
                // built over that same list.
                adapterData.addAll(ccStudentsDetails);
                mAdapter = new CcStudentsAttendenceAdapter(CcAttendenceStudentsActivity.this, adapterData);
                ((CcStudentsAttendenceAdapter) mAdapter).setOnItemClickListener(new CcStudentsAttendenceAdapter.ClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {

                        // Both buttons send the same ten fields; only the endpoint and the tclass
                        // and present values differ.
                        if (v.getId() == R.id.save_Present_btn) {
                            // The row's id is sent as the student id, so the position must match
                            // the entry in adapterData.
                            Integer Autoid = adapterData.get(position).getId();

                            String Sdate = dataTobeSent.get("sdate");
                            String Edate = dataTobeSent.get("edate");
                            String Session = dataTobeSent.get("session");
                            String Yrid = dataTobeSent.get("yrid");
                            String Subid = dataTobeSent.get("subid");
                            // Username comes from the app's stored session, not from the Intent.
                            String Username = app.session.getData("username");
                            String Acasession = dataTobeSent.get("acasession");

                            //define the text/plain request type

                            RequestBody stdid = RequestBody.create(MediaType.parse("text/plain"), Autoid.toString());
                            RequestBody subject = RequestBody.create(MediaType.parse("text/plain"), Subid.toString());
                            RequestBody session = RequestBody.create(MediaType.parse("text/plain"), Session.toString());
                            RequestBody acasession = RequestBody.create(MediaType.parse("text/plain"), Acasession.toString());
                            RequestBody year = RequestBody.create(MediaType.parse("text/plain"), Yrid.toString());
                            RequestBody username = RequestBody.create(MediaType.parse("text/plain"), Username.toString());
                            RequestBody sdate = RequestBody.create(MediaType.parse("text/plain"), Sdate.toString());
                            RequestBody edate = RequestBody.create(MediaType.parse("text/plain"), Edate.toString());
                            // Save marks the entry with "Y" for both tclass and present.
                            RequestBody tclass = RequestBody.create(MediaType.parse("text/plain"), "Y");
                            RequestBody present = RequestBody.create(MediaType.parse("text/plain"), "Y");

                            // Each tap builds and sends its own request; nothing here stops
                            // repeated taps from sending duplicates.
                            APIInterface apiInterface = APIClient.getInsance().getApi();
                            Call<SingleResponse> call = apiInterface.saveCcattendence(stdid, subject, session, acasession, year, username, sdate, edate, tclass, present);
                            call.enqueue(new Callback<SingleResponse>() {
                                // Kept in the callback object, and since retries reuse this
                                // callback, one counter covers the first try and every retry.
                                int retryCount = 0;

                                @Override
                                public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                                    // A 400 response carries a JSON error body that is parsed as
                                    // SingleResponse so its message can be shown.
                                    if (response.code() == 400) {
                                        Gson gson = new GsonBuilder().create();
                                        try {
                                            // string() reads the error body stream, which can
                                            // throw IOException; in that case only a stack trace
                                            // is printed.
                                            SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                                            Toast.makeText(CcAttendenceStudentsActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (response.isSuccessful()) {
                                        Log.d("@@Response : ", String.valueOf(response.body()));
                                        // Shows the body's toString on success, or the HTTP status
                                        // message if the body is null.
                                        Toast.makeText(CcAttendenceStudentsActivity.this, response.body() != null ? response.body().toString() : response.message(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Non-400 failures such as 401 or 500 are only logged,
                                        // with no message shown to the user.
                                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                                    }
                                }

                                @Override
                                public void onFailure(Call<SingleResponse> call, Throwable t) {
                                    // The post-increment compares before counting. If the constant
                                    // parsed to 3, failures at counts 0, 1 and 2 retry, and the
                                    // fourth failure gives up, so up to four attempts are made.
                                    if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                                        // retry the call
                                        call.clone().enqueue(this);
                                    } else {
                                        // all retries failed
                                        call.cancel();
                                        // Hides the loading dialog and shows the message using the
                                        // app-wide context rather than the activity.
                                        viewDialog.hideDialog();
                                        Log.e("CODE", String.valueOf(t.getLocalizedMessage()));
                                        Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else if (v.getId() == R.id.delete_Present_btn) {
                            // Delete uses the same row lookup and field mapping as save.
                            Integer Autoid =adapterData.get(position).getId();

                            String Sdate = dataTobeSent.get("sdate");
                            String Edate = dataTobeSent.get("edate");
                            String Session = dataTobeSent.get("session");
                            String Yrid = dataTobeSent.get("yrid");
                            String Subid = dataTobeSent.get("subid");
                            String Username = app.session.getData("username");
                            String Acasession = dataTobeSent.get("acasession");
                            //define the text/plain request type

                            RequestBody stdid = RequestBody.create(MediaType.parse("text/plain"), Autoid.toString());
                            RequestBody subject = RequestBody.create(MediaType.parse("text/plain"), Subid.toString());
                            RequestBody session = RequestBody.create(MediaType.parse("text/plain"), Session.toString());
                            RequestBody acasession = RequestBody.create(MediaType.parse("text/plain"), Acasession.toString());
                            RequestBody year = RequestBody.create(MediaType.parse("text/plain"), Yrid.toString());
                            RequestBody username = RequestBody.create(MediaType.parse("text/plain"), Username.toString());
                            RequestBody sdate = RequestBody.create(MediaType.parse("text/plain"), Sdate.toString());
                            RequestBody edate = RequestBody.create(MediaType.parse("text/plain"), Edate.toString());
                            // Delete sends empty tclass and present values.
                            RequestBody tclass = RequestBody.create(MediaType.parse("text/plain"), "");
                            RequestBody present = RequestBody.create(MediaType.parse("text/plain"), "");

                            APIInterface apiInterface = APIClient.getInsance().getApi();
                            // Goes to deleteCcattendence with the same argument order as
                            // saveCcattendence.
                            Call<SingleResponse> call = apiInterface.deleteCcattendence(stdid, subject, session, acasession, year, username, sdate, edate, tclass, present);
                            call.enqueue(new Callback<SingleResponse>() {
                                int retryCount = 0;

                                @Override
                                public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                                    // Response handling and the retry logic below match the save
                                    // branch.
                                    if (response.code() == 400) {
                                        Gson gson = new GsonBuilder().create();
                                        try {
                                            SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                                            Toast.makeText(CcAttendenceStudentsActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (response.isSuccessful()) {
                                        Log.d("@@Response : ", String.valueOf(response.body()));
                                        Toast.makeText(CcAttendenceStudentsActivity.this, response.body() != null ? response.body().toString() : response.message(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                                    }
                                }

                                @Override
                                public void onFailure(Call<SingleResponse> call, Throwable t) {
                                    // Shares the retry rule above: the count is kept in this
                                    // callback and compared before it is increased.
                                    if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                                        // retry the call
                                        call.clone().enqueue(this);
                                    } else {
                                        // all retries failed
                                        call.cancel();
                                        viewDialog.hideDialog();
                                        Log.e("CODE", String.valueOf(t.getLocalizedMessage()));
                                        Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                    @Override
                    public void onItemLongClick(int position, View v) {

                    }
                });
                // Replaces the adapter each time, which redraws the list from the current
                // adapterData.
                mRecyclerView.setAdapter(mAdapter);
            }

        });

    }

}
