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

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.UploadedAssignmentAdapter;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.AllUploadedAssignments;
import com.mobile.cams.models.students.DownloadFileResponse;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.students.UploadedAssignmentModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * activity used to show the already uploaded assignment file by the student.
 * This activity also allows to download the file from the server and also allows to delete the assignment
 */

public class UploadedAssignmentsActivity extends MasterActivity {

    ViewStub innerView;
    // defining Recycler view and its adapter, which is used to display the uploaded assignments
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private ViewDialog viewDialog;
    ArrayList<AllUploadedAssignments> adapterData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_assignment);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();
        mRecyclerView = findViewById(R.id.not_assignment_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDialog = new ViewDialog(this);
        // The dialog shown here is hidden at the start of onResume. The same dialog object is also
        // handed to the view model.
        viewDialog.showDialog();


    }

    /**
     * retrieving the uploaded assignment info from server and saving them in mutable array
     * assigning the array to recycler view
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before each fetch so that returning to this screen does not append the same rows
        // a second time.
        adapterData.clear();
        viewDialog.hideDialog();
        //initialising the view model and using it to fetch the all uploaded assignmnet info from server
        UploadedAssignmentModel mViewModel = new ViewModelProvider(this).get(UploadedAssignmentModel.class);
        mViewModel.getUploadedAssignmentInfoData(viewDialog).observe(this, assignmentsResponse -> {
            //adding all the info to my already created mutable array
            adapterData.addAll(assignmentsResponse);
            //creating the adapter for the uploaded assignments
            mAdapter = new UploadedAssignmentAdapter(UploadedAssignmentsActivity.this, adapterData);
            ((UploadedAssignmentAdapter) mAdapter).setOnItemClickListener(new UploadedAssignmentAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    //according to the button clicked in the item clicked in the recycler view
                    //if download button was clicked then below process will execute
                    if (v.getId() == R.id.download_assignment_btn) {

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(UploadedAssignmentsActivity.this);
                        alertDialog.setTitle("Download File");
                        // The file name is read when the row is clicked, before the dialog opens,
                        // so the confirmation acts on that row's value.
                        String fileName = adapterData.get(position).getFileup();
                        alertDialog.setMessage(Html.fromHtml("Download Assignment File?"));
                        alertDialog.setPositiveButton("Download", (dialog, which) -> {
                            dialog.cancel();
                            //starting the download process
                            //with the file name we will get it downloaded
                            startDownloadProcess(fileName);
                        });

                        alertDialog.setNegativeButton("Cancel",
                                (dialog, which) -> dialog.cancel());
                        alertDialog.show();
                    } else if (v.getId() == R.id.delete_assignment_btn) {
                        // position is the row clicked; its entry is removed after the server replies.
                        deleteAssignmentFile(String.valueOf(adapterData.get(position).getId()), position);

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
     * function to delete the assignment file from server
     *
     * @param assignmentId
     * @param position
     */
    private void deleteAssignmentFile(String assignmentId, int position) {
        AllUploadedAssignments row = adapterData.get(position);
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<SingleResponse> call = apiInterface.deleteUploadedAssignments(assignmentId);
        viewDialog.showDialog();
        call.enqueue(new Callback<SingleResponse>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                viewDialog.hideDialog();
                //in case of api matching error this will be executed that representing the responce code as 400
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;

                    try {
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(UploadedAssignmentsActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // handle failure to read error
                        e.printStackTrace();
                    }
                } else {
                    //logging the response to debug the apis
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }
                    if (response.body() != null) {
                        viewDialog.hideDialog();
                        // The row is removed locally only after a non-null body, where it stands
                        // now: other rows may have been removed or reloaded since the tap.
                        int at = adapterData.indexOf(row);
                        if (at < 0) return;
                        adapterData.remove(at);
                        //after removing the item from the position it needs to notify the adaptor
                        //adaptor will notify the recycler view
                        //notifyItemRemoved() -- for notifying the recycler view that data has been removed now
                        //recyclerview will play it's animation here
                        mAdapter.notifyItemRemoved(at);
                        //notifyItemRangeChanged() -- after the item remove it let the recycler view know that,
                        // relative to the removed item the items below have changed their position
                        mAdapter.notifyItemRangeChanged(at, adapterData.size());


                    } else {
                        Toast.makeText(UploadedAssignmentsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                // A Retrofit Call runs only once, so a retry enqueues a clone. retryCount persists
                // because this same callback is reused. A limit of 3 gives 4 attempts.
                if ((retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    viewDialog.hideDialog();
                    Toast.makeText(
                            Cams.getInstance().getBaseContext(),
                            "Unable to connect to Server. Please try again later..!!!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * function to actually download the file for user
     *
     * @param fileName
     */
    private void startDownloadProcess(String fileName) {
        HashMap<String, String> params = new HashMap<>();
        // The stored name is trimmed so that surrounding whitespace is not sent as part of the
        // path.
        params.put("path", fileName.trim());
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<DownloadFileResponse> call = apiInterface.downloadFilePath(params);
        // The dialog stays up across retries. It is hidden on the first response or after the
        // final failure.
        viewDialog.showDialog();
        call.enqueue(new Callback<DownloadFileResponse>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<DownloadFileResponse> call, Response<DownloadFileResponse> response) {
                viewDialog.hideDialog();
                //in case of api matching error this will be executed that representing the responce code as 400
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;

                    try {
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(UploadedAssignmentsActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // handle failure to read error
                        e.printStackTrace();
                    }
                } else {
                    //logging the response to debug the apis
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }
                    // The response supplies both a URL path and a file name. The download itself
                    // is then handled by the system DownloadManager, outside this activity.
                    if (response.body() != null) {
                        //getting the file nameby the end points
                        String downloadFileName = response.body().getFileName();
                        Log.e("FileName", downloadFileName);
                        viewDialog.hideDialog();
                        //defining download manager of android
                        DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                        //creating the uri using the path we got from the server
                        Uri uri = Uri.parse(response.body().getPath());
                        //we have used the uri using this process we will create a request for our file
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setTitle(downloadFileName);
                        request.setDescription("Downloading");
                        //storing it in the public downloads folder
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
                        downloadmanager.enqueue(request);
                        Toast.makeText(UploadedAssignmentsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();


                    } else {
                        Toast.makeText(UploadedAssignmentsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DownloadFileResponse> call, Throwable t) {
                if ((retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    viewDialog.hideDialog();
                    Toast.makeText(
                            Cams.getInstance().getBaseContext(),
                            "Unable to connect to Server. Please try again later..!!!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


}
