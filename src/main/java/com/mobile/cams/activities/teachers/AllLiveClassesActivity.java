/*
 * Shows a teacher's live classes for a subject, session and year, and lets each row be opened,
 * deleted or have its link copied. onCreate inflates the screen and builds the request parameters
 * from the intent extras, and onResume reloads the list through a view model whose LiveData
 * observer rebuilds the adapter and wires the row buttons. Deletion and file download go straight
 * to the API through Retrofit with a retry loop. The adapterData list is shared by the observer,
 * the click handlers and the delete callback, and row positions index into it.
 */
package com.mobile.cams.activities.teachers;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.mobile.cams.art.TeacherLiveClassAdapter;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.DownloadFileResponse;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.teachers.LiveClassDetails;
import com.mobile.cams.models.teachers.TeacherLiveClassModels;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllLiveClassesActivity extends MasterActivity {
    /**
     * Backing list for the adapter, so a row position passed to the click listener maps directly
     * to an element here.
     */
    ArrayList<LiveClassDetails> adapterData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    ViewStub innerView;
    private ViewDialog viewDialog;
    /**
     * Parameters for the live-class query, filled once in onCreate and reused on every resume.
     */
    HashMap<String, String> dataTobeSent;
    private ClipboardManager clipboard;
    private ClipData clipData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared activity_main shell holds a ViewStub that gets the class-list layout;
        // inflating it before the lookups below puts that layout's views in the hierarchy.
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_study_classes);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();

        mRecyclerView = findViewById(R.id.class_live);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        viewDialog = new ViewDialog(this);
        // The progress dialog is shown here and first hidden in onResume.
        viewDialog.showDialog();
        Bundle extras = getIntent().getExtras();
        dataTobeSent = new HashMap<>();
        // Without extras the query cannot be built, so the user is told and the activity finished.
        if (extras == null) {
            Toast.makeText(this, "Invalid Selection, Please try again", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            dataTobeSent.put("subject", extras.getString("subject"));
            dataTobeSent.put("session", extras.getString("session"));
            // The year arrives as an int extra and is sent as text, so a year extra of 3 becomes
            // "3"; Bundle.getInt gives 0 when the key is absent.
            dataTobeSent.put("year", String.valueOf(extras.getInt("year")));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before loading so the rows are refilled from the new response rather than
        // appended to the previous list.
        adapterData.clear();
        viewDialog.hideDialog();
        TeacherLiveClassModels mViewModel = new ViewModelProvider(this).get(TeacherLiveClassModels.class);

        // The observer is tied to this activity's lifecycle; each emitted list is appended to
        // adapterData and a new adapter replaces the old one on the RecyclerView.
        mViewModel.getLiveClassDetails(viewDialog, dataTobeSent).observe(this, liveClassResponse -> {
            adapterData.addAll(liveClassResponse);
            mAdapter = new TeacherLiveClassAdapter(this,adapterData);

            ((TeacherLiveClassAdapter) mAdapter).setOnItemClickListener(new TeacherLiveClassAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // The clicked view's id selects the action, so one listener serves all buttons
                    // in a row.
                    if (v.getId() == R.id.download_assignment_btn) {
                       // The stored video path is opened as a URI with ACTION_VIEW; if no
                       // installed app can handle it, ActivityNotFoundException is caught and a
                       // message shown.
                       Uri page = Uri.parse(adapterData.get(position).getVideoPath());
                       Intent actionIntent = new Intent(Intent.ACTION_VIEW,page);
                       try{
                         startActivity(actionIntent);
                       }
                       catch (ActivityNotFoundException e){
                         Toast.makeText(AllLiveClassesActivity.this,"Please install gmeet application",Toast.LENGTH_SHORT).show();
                       }

                    }else if (v.getId() == R.id.upload_assignment_btn){
                        // The button with id upload_assignment_btn deletes the class, passing the
                        // position so the row can be removed once the server answers.
                        deleteLiveClass(String.valueOf(adapterData.get(position).getId()), position);


                    }else if (v.getId() == R.id.copy_link_btn){
                        copyVideoUrl(adapterData.get(position).getVideoPath());
                    }

                }
                @Override
                public void onItemLongClick(int position, View v) {
                    // to do with long click if there is any
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        });
    }
    /**
     * Puts the URL on the system clipboard as a plain-text clip labelled "text" and confirms with
     * a toast.
     */
    private void copyVideoUrl(String url) {

        clipData = ClipData.newPlainText("text",url);
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clipData);
        Toast.makeText(getApplicationContext(),"Data copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the class id and the session's username to the delete endpoint, then removes the row
     * at the given position when a response body arrives.
     */
    private void deleteLiveClass(String classId, int position) {
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<SingleResponse> call = apiInterface.deleteTeacherLiveClass(classId, app.session.getData("username"));
        viewDialog.showDialog();
        call.enqueue(new Callback<SingleResponse>() {
            int retryCount = 0;
            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                viewDialog.hideDialog();
                // A 400 carries its message in the error body, which is parsed as a SingleResponse
                // so the server's text can be shown.
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(AllLiveClassesActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // handle failure at error parse
                        e.printStackTrace();
                    }
                } else {
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.message()));
                    }
                    // On any non-400 reply, a present body counts as done: the row is dropped
                    // locally without reloading the list.
                    if (response.body() != null) {
                        viewDialog.hideDialog();
                        adapterData.remove(position);
                        // notifyItemRemoved animates the removal, and notifyItemRangeChanged from
                        // the same position rebinds the rows that shifted up, so their stored
                        // positions match adapterData again.
                        mAdapter.notifyItemRemoved(position);
                        mAdapter.notifyItemRangeChanged(position, adapterData.size());


                    } else {
                        Toast.makeText(AllLiveClassesActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                // retry up to the configured count before giving up
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    viewDialog.hideDialog();
                    // The toast uses the application instance's base context rather than the
                    // activity.
                    Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Asks the server to resolve a file path into a download URL and file name, then hands the URL
     * to the system DownloadManager.
     */
    private void startDownloadProcess(String fileName) {
        HashMap<String, String> params = new HashMap<>();
        // The path is trimmed so surrounding whitespace does not reach the server lookup.
        params.put("path", fileName.trim());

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
                    try {
                        // The error body is read as a SingleResponse, the same shape the delete
                        // endpoint uses for its errors.
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(AllLiveClassesActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // handle failure at error parse
                        e.printStackTrace();
                    }
                } else {
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.message()));
                    }
                    if (response.body() != null) {
                        // The server-provided file name is used both as the download title and as
                        // the saved file's name.
                        String downloadFileName = response.body().getFileName();
                        Log.e("FileName", downloadFileName);
                        viewDialog.hideDialog();
                        DownloadManager downloadmanager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        Uri uri = Uri.parse(response.body().getPath());
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setTitle(downloadFileName);
                        request.setDescription("Downloading");
                        // The file lands in the public Downloads directory under the server's file
                        // name; DownloadManager then performs the transfer itself, outside this
                        // activity.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
                        downloadmanager.enqueue(request);
                        // The server's message is shown once the download is queued, not when it
                        // finishes.
                        Toast.makeText(AllLiveClassesActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AllLiveClassesActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DownloadFileResponse> call, Throwable t) {
                // retry up to the configured count before giving up
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    // Same retry scheme as the delete call: the callback's counter persists across
                    // cloned calls until the configured limit is passed.
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    viewDialog.hideDialog();
                    Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
