/*
 * Lists study materials and downloads a chosen file through the system DownloadManager. onCreate
 * inflates the list content into the shared main layout's stub, prepares the toolbar and drawer
 * from MasterActivity and shows the loading dialog. onResume observes the material list from the
 * view model and builds a fresh adapter for each delivered list. A tap on an item's download
 * button asks for confirmation, then posts that item's stored file path to the API, whose reply
 * supplies the file name and the URL handed to DownloadManager.
 */
package com.mobile.cams.activities.students;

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

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.StudyMaterialAdapter;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.AllStudyMaterial;
import com.mobile.cams.models.students.DownloadFileResponse;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.students.StudyMaterialInfoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudyMaterialsActivity extends MasterActivity{
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    /**
     * The list the adapter shows; the click handler reads file names from it by position, so it
     * has to hold the same items in the same order.
     */
    ArrayList<AllStudyMaterial> adapterData = new ArrayList<>();

    private ViewDialog viewDialog;

    ViewStub innerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // activity_main is a shell layout; the stub has to be inflated before the recycler view it
        // contains can be found by id below.
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_study_material);
        innerView.inflate();

        //This Will Prepare the Toolbar and Adjacent Menus
        prepareToolMenuBar(this);

        //Prepare Drawer Menu
        prepareDrawer();

        //Initialization
        mRecyclerView = findViewById(R.id.not_study_material_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        viewDialog = new ViewDialog(this);
        // Shown here and hidden again at the start of onResume; the view model also receives this
        // dialog.
        viewDialog.showDialog();
   }

    @Override
    public void onResume() {
        super.onResume();

        //Clearing the data and hiding the dialog box
        adapterData.clear();
        viewDialog.hideDialog();
        StudyMaterialInfoModel mViewModel = new ViewModelProvider(this).get(StudyMaterialInfoModel.class);
        mViewModel.getStudyMaterialInfoData(viewDialog).observe(this, studyMaterialResponse -> {
            adapterData.addAll(studyMaterialResponse);
            // A new adapter is built for each delivered list, and its click listener is set before
            // it is attached to the recycler view.
            mAdapter = new StudyMaterialAdapter(this, adapterData);

            ((StudyMaterialAdapter) mAdapter).setOnItemClickListener(new StudyMaterialAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // Only taps on the download button react; any other click, and every long
                    // click, does nothing.
                    if(v.getId() == R.id.download_assignment_btn) {
                        //Confirmation Box
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(StudyMaterialsActivity.this);
                        alertDialog.setTitle("Download File");

                        //Getting the File name
                        String fileName = adapterData.get(position).getFileup();

                        alertDialog.setMessage(Html.fromHtml("Download Study Material File?"));
                        alertDialog.setPositiveButton("Download", (dialog, which) -> {
                            dialog.cancel();
                            startDownloadProcess(fileName);
                        });
                        alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
                        alertDialog.show();
                    }
                }

                @Override
                public void onItemLongClick(int position, View v) {

                }
            });
            //setting the adapter.
            mRecyclerView.setAdapter(mAdapter);
        });
    }


    /**
     * Sends the trimmed stored path under the key path. A reply with a body starts a download, a
     * 400 shows the message from the error body, and any other reply without a body shows the HTTP
     * status message.
     */
    private void startDownloadProcess(String fileName) {
        //Download Entry
        HashMap<String, String> params = new HashMap<>();
        params.put("path",
                fileName.trim());

        APIInterface apiInterface = APIClient.getInsance().getApi();

        Call<DownloadFileResponse> call = apiInterface.downloadStudyMaterialData(params);
        viewDialog.showDialog();
        call.enqueue(new Callback<DownloadFileResponse>() {
            int retryCount = 0;

            @Override
            public void onResponse(@NonNull Call<DownloadFileResponse> call, @NonNull Response<DownloadFileResponse> response) {
                viewDialog.hideDialog();
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(StudyMaterialsActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }

                    if (response.body() != null) {
                        String downloadFileName = response.body().getFileName();

                        Log.e("FileName", downloadFileName);

                        viewDialog.hideDialog();
                        DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        // The server's path is used as the download URL, and its file name becomes
                        // both the notification title and the file's name in the public Downloads
                        // directory.
                        Uri uri = Uri.parse(response.body().getPath());
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setTitle(downloadFileName);
                        request.setDescription("Downloading");
                        // The notification is shown while the file downloads and stays after it
                        // completes.
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
                        downloadmanager.enqueue(request);

                        // DownloadManager carries out the transfer in the background, so this
                        // toast appears once the request is queued, not when the file arrives.
                        Toast.makeText(StudyMaterialsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(StudyMaterialsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<DownloadFileResponse> call, @NonNull Throwable t) {
                // The callback re-enqueues itself on a clone, so retryCount counts every failure
                // of this one download request against the configured limit.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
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
