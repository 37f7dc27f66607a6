/*
 * Shows the study material a teacher uploaded for the subject, session, year and chapter passed in
 * the launching intent, and lets each row be downloaded or deleted. onCreate inflates the screen
 * content into the shared shell layout and builds the request parameters from the extras. onResume
 * fetches the list through the view model and builds a fresh adapter whose click listener sends
 * download or delete actions back to this activity. A download first asks the server for the
 * file's real path and then hands that path to the system DownloadManager, while a delete calls
 * the server and removes the row locally. Both network calls retry failed attempts before giving
 * up.
 */
package com.mobile.cams.activities.teachers;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.TeacherUploadedStudyMatAdapter;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.DownloadFileResponse;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.teachers.AllTeacherStudyMatDetail;
import com.mobile.cams.models.teachers.TeacherUploadedStudyMatModels;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherUploadedStudyMatActivity extends MasterActivity {

    ViewStub innerView;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    /**
     * Backing list shared by the adapter, the click handlers and the delete callback, so a row
     * position from the list always indexes into this same list.
     */
    ArrayList<AllTeacherStudyMatDetail> adapterData = new ArrayList<>();
    /**
     * Built once in onCreate and reused on every resume; the keys are the parameter names the view
     * model request is given.
     */
    HashMap<String,String> dataTobeSent;
    private ViewDialog viewDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_teacher_study_material);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();

        mRecyclerView = findViewById(R.id.tch_study_material_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDialog = new ViewDialog(this);
        // Progress is shown while setup runs; onResume hides it again and passes the same dialog
        // to the view model call.
        viewDialog.showDialog();
        Bundle b = getIntent().getExtras();
        dataTobeSent = new HashMap<>();
        if(b != null){
            dataTobeSent.put("Subid",b.getString("subject"));
            dataTobeSent.put("Session",b.getString("session"));
            // Bundle.getInt returns 0 for a missing key, so an absent year or chapter is sent as
            // "0" rather than failing.
            dataTobeSent.put("Yrid",String.valueOf(b.getInt("year")));
            dataTobeSent.put("Chapterid",String.valueOf(b.getInt("chapter")));
        }
        else {
            Toast.makeText(this,"Invalid Selection, Please try again",Toast.LENGTH_SHORT).show();
            // Without extras the map stays empty and the screen is closed.
            finish();
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // Emptying the list before the fetch keeps a second resume from appending another copy of
        // the same rows.
        adapterData.clear();
        viewDialog.hideDialog();
        TeacherUploadedStudyMatModels mViewModel = new ViewModelProvider(this).get(TeacherUploadedStudyMatModels.class);
        mViewModel.getTeacherUploadedStudyMats(viewDialog, dataTobeSent).observe(this, studyMatsResponse -> {
            adapterData.addAll(studyMatsResponse);
            // A new adapter is made each time data arrives, and the listener is attached before
            // setAdapter so the first clicks are already handled.
            mAdapter = new TeacherUploadedStudyMatAdapter(this,adapterData);
            ((TeacherUploadedStudyMatAdapter) mAdapter).setOnItemClickListener(new TeacherUploadedStudyMatAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if(v.getId() == R.id.download_study_mat_btn) {
                        AlertDialog.Builder alertDialog;
                        alertDialog = new AlertDialog.Builder(TeacherUploadedStudyMatActivity.this);

                        alertDialog.setTitle("Download File");
                        // The file name is read when the row is clicked, so the confirm button
                        // acts on that row even if the list changes while the dialog is open.
                        String fileName = adapterData.get(position).getFileup();
                        alertDialog
                                .setMessage(Html.fromHtml("Download Study Material File?"));

                        alertDialog.setPositiveButton("Download",
                                (dialog, which) -> {
                                    dialog.cancel();
                                    startDownloadProcess(fileName);
                                });

                        alertDialog.setNegativeButton("Cancel",
                                (dialog, which) -> dialog.cancel());

                        // show alert
                        alertDialog.show();
                    }
                    else if(v.getId() == R.id.delete_study_mat_btn) {
                        // The row position goes along with the id so the delete callback can
                        // remove the same row once the server confirms.
                        deleteAssignmentFile(String.valueOf(adapterData.get(position).getId()),position);
                    }
                }

                @Override
                public void onItemLongClick(int position, View v) {

                }
            });
            mRecyclerView.setAdapter(mAdapter);
        });

    }

    /**
     * Sends the item id with the logged-in username from the session. The row is removed only when
     * the response is not a 400 and has a body. Retrofit gives no body for an unsuccessful
     * response, so other error codes end in a toast with the HTTP message.
     */
    private void deleteAssignmentFile(String assignmentID, int position) {
        APIInterface apiInterface = APIClient.getInsance().getApi();

        Call<SingleResponse> call = apiInterface.deleteTeacherUploadedAssignments(assignmentID,app.session.getData("username"));
        viewDialog.showDialog();
        call.enqueue(new Callback<SingleResponse>() {
            // The counter lives on this callback object, and the same object is re-enqueued on
            // retry, so it counts across attempts. With a retry value of 3, failures at counts 0,
            // 1 and 2 retry, and the fourth failure gives up, for four attempts in all.
            int retryCount = 0;
            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                viewDialog.hideDialog();
                // A 400 carries a JSON error body that is parsed as SingleResponse to show the
                // server's message.
                if (response.code() == 400) {

                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(TeacherUploadedStudyMatActivity.this,mError.getMessage(),Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    if(response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }

                    if(response.body() != null) {
                        viewDialog.hideDialog();
                        adapterData.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        // Rebinding the rows after the removed one keeps the positions they hand
                        // to the click listener in step with adapterData.
                        mAdapter.notifyItemRangeChanged(position,adapterData.size());
                    } else {
                        Toast.makeText(TeacherUploadedStudyMatActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                // A Retrofit Call can run only once, so each retry enqueues a clone of it.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    //Retry
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    viewDialog.hideDialog();
                    // The application context is used here, so the toast does not depend on this
                    // activity still being open.
                    Toast.makeText(Cams.getInstance().getBaseContext(),"Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Two-step download: the stored file name is sent to the server, which answers with a
     * downloadable path and a file name, and only then does the system DownloadManager fetch the
     * file.
     */
    private void startDownloadProcess(String fileUrl) {
        //Ask the server for the download path of the file
        HashMap<String,String> params = new HashMap<>();
        // Surrounding whitespace in the stored name is trimmed before it is sent as the path.
        params.put("path",fileUrl.trim());


        APIInterface apiInterface = APIClient.getInsance().getApi();

        Call<DownloadFileResponse> call = apiInterface.downloadFilePath(params);
        viewDialog.showDialog();
        call.enqueue(new Callback<DownloadFileResponse>() {
            int retryCount = 0;
            @Override
            public void onResponse(Call<DownloadFileResponse> call, Response<DownloadFileResponse> response) {
                viewDialog.hideDialog();

                if (response.code() == 400) {

                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(TeacherUploadedStudyMatActivity.this,mError.getMessage(),Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    if(response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }

                    if(response.body() != null) {
                        String fileName = response.body().getFileName();
                        Log.e("FileName", fileName);
                        viewDialog.hideDialog();
                        DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

                        // The server's path is used as the download URL, and the file is saved in
                        // the public Downloads folder under the name the server returned.
                        Uri uri = Uri.parse(response.body().getPath());
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setTitle(fileName);
                        request.setDescription("Downloading");
                        // The notification stays visible after the download finishes, so the user
                        // can open the file from it.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                        downloadmanager.enqueue(request);
                        // The server's message is shown once the request is queued, not when the
                        // download completes.
                        Toast.makeText(TeacherUploadedStudyMatActivity.this,response.body().getMessage(),Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(TeacherUploadedStudyMatActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DownloadFileResponse> call, Throwable t) {
                // Same retry scheme as the delete call, with its own counter for this request.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    //Retry
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    viewDialog.hideDialog();
                    Toast.makeText(Cams.getInstance().getBaseContext(),"Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
