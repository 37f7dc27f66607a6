/*
 * Lists the assignments a teacher uploaded for the subject, session and year passed in the
 * launching intent. Each row offers a download, which asks for confirmation, fetches a server path
 * and hands it to the system DownloadManager, and a delete, which calls the server and then
 * removes the row. onCreate builds the filter map, and onResume uses it to observe the view
 * model's list. adapterData is the one list shared by the adapter and the click and delete
 * callbacks, so the row positions they receive index directly into it.
 */
package com.mobile.cams.activities.teachers;

import android.app.AlertDialog;
import android.app.DownloadManager;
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
import com.mobile.cams.art.TeacherUploadedAssignmentAdapter;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.DownloadFileResponse;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.teachers.AllTeacherAssignmentDetail;
import com.mobile.cams.models.teachers.TeacherUploadedAssignmentModels;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherUploadedAssignmentActivity extends MasterActivity {
    ViewStub innerView;
    private RecyclerView mRecyclerView;
    private ViewDialog viewDialog;

    /**
     * Filter sent to the view model. "year" is stored as a string from an int extra, so an absent
     * year becomes "0".
     */
    HashMap<String, String> dataTobeSent;

    /**
     * Backing list for the adapter. It is cleared on each resume, refilled by the observer and
     * shrunk by successful deletes.
     */
    ArrayList<AllTeacherAssignmentDetail> adapterData = new ArrayList<>();
    private RecyclerView.Adapter mAdapter;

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
        // The dialog shown here is hidden again at the start of onResume. The view model receives
        // the dialog when the list is requested.
        viewDialog.showDialog();

        //Getting Data From previous Activity
        Bundle getData = getIntent().getExtras();
        dataTobeSent = new HashMap<>();

        // Without extras there is no filter, so the screen closes. Calling finish() inside
        // onCreate takes the activity straight to onDestroy, so onResume does not run with an
        // empty filter.
        if (getData != null) {
            dataTobeSent.put("subject", getData.getString("subject"));
            dataTobeSent.put("session", getData.getString("session"));
            dataTobeSent.put("year", String.valueOf(getData.getInt("year")));
        } else {
            Toast.makeText(TeacherUploadedAssignmentActivity.this, "Invalid Selection, Please try again", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps rows from the previous visit from being duplicated when the
        // observer appends the fresh list.
        adapterData.clear();

        viewDialog.hideDialog();
        TeacherUploadedAssignmentModels mViewModel = new ViewModelProvider(this).get(TeacherUploadedAssignmentModels.class);
        mViewModel.getTeacherUploadedAssignments(viewDialog, dataTobeSent).observe(this, assignmentsResponse -> {
            this.adapterData.addAll(assignmentsResponse);
            // A new adapter wraps the same shared list on every emission, and its listener is
            // attached before it replaces the one on the RecyclerView.
            mAdapter = new TeacherUploadedAssignmentAdapter(TeacherUploadedAssignmentActivity.this, this.adapterData);
            ((TeacherUploadedAssignmentAdapter) mAdapter).setOnItemClickListener(new TeacherUploadedAssignmentAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    if (v.getId() == R.id.download_assignment_btn) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(TeacherUploadedAssignmentActivity.this);
                        alertDialog.setTitle("Download File");
                        // The file name is read when the row is clicked, before the dialog opens,
                        // so the download uses this row's file even if the list changes while the
                        // dialog is up.
                        String fileName = adapterData.get(position).getFileup();
                        alertDialog.setMessage(Html.fromHtml("Download Assignment File?"));
                        alertDialog.setPositiveButton("Download", (dialog, which) -> {
                            dialog.cancel();
                            startDownloadProcess(fileName);
                        });
                        alertDialog.setNegativeButton("Cancel", (dialog, which) -> {
                            dialog.cancel();
                        });

                        alertDialog.show();
                    } else if (v.getId() == R.id.delete_assignment_btn) {
                        // The position travels with the id so that a successful delete can remove
                        // exactly this row.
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

    private void deleteAssignmentFile(String assignmentId, int position) {
        APIInterface apiInterface = APIClient.getInsance().getApi(); //  Retrofit API Class
        // The server is given the assignment id and the logged-in username.
        Call<SingleResponse> call = apiInterface.deleteTeacherUploadedAssignments(assignmentId, app.session.getData("username"));
        viewDialog.showDialog();
        call.enqueue(new Callback<SingleResponse>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                viewDialog.hideDialog();
                // A 400 response carries a JSON error body that is parsed as SingleResponse and
                // its message is shown. Other codes are only logged before the body check.
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);

                        Toast.makeText(TeacherUploadedAssignmentActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // handle failure to read error
                        e.printStackTrace();
                    }
                } else {
                    if (response.isSuccessful()) { //  response.isSuccessful() is true if the response code is 2xx
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }
                    // Retrofit leaves body() null for non-2xx responses, so the row is removed
                    // only when a successful response carries a body; otherwise the HTTP status
                    // message is shown.
                    if (response.body() != null) {
                        viewDialog.hideDialog();
                        // The item is removed from the list before notifying, so the adapter's
                        // count already matches. The range change from the removed position onward
                        // makes later rows rebind with their new, shifted positions. For example,
                        // deleting position 1 of 5 rebinds positions 1 to 3.
                        adapterData.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        mAdapter.notifyItemRangeChanged(position, adapterData.size());
                    } else {
                        Toast.makeText(TeacherUploadedAssignmentActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                // Same retry scheme as in the other calls: a single callback keeps the count, and
                // a cloned call repeats the request until the configured limit is passed.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                    call.clone().enqueue(this);
                else {
                    call.cancel();
                    viewDialog.hideDialog();
                    Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void startDownloadProcess(String fileName) {
        HashMap<String, String> params = new HashMap<>();
        // Leading and trailing whitespace is trimmed from the stored file name before it is sent
        // as the lookup path.
        params.put("path", fileName.trim());

        APIInterface apiInterface = APIClient.getInsance().getApi(); //  Retrofit API Class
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
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);

                        Toast.makeText(TeacherUploadedAssignmentActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // handle failure to read error
                        e.printStackTrace();
                    }
                } else {
                    if (response.isSuccessful()) { //  response.isSuccessful() is true if the response code is 2xx
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }
                    if (response.body() != null) {

                        // The server answers with a display file name and a downloadable path. The
                        // path becomes the DownloadManager URI, and the file is saved in the
                        // public Downloads folder under that name, with a notification that stays
                        // visible after completion.
                        String downloadFileName = response.body().getFileName();
                        Log.e("FileName", downloadFileName);
                        viewDialog.hideDialog();
                        DownloadManager downloadmanager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        Uri uri = Uri.parse(response.body().getPath());
                        DownloadManager.Request request = new DownloadManager.Request(uri);
                        request.setTitle(downloadFileName);
                        request.setDescription("Downloading");
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName);
                        downloadmanager.enqueue(request);
                        // The server's message is shown as soon as the download is queued, not
                        // when it finishes.
                        Toast.makeText(TeacherUploadedAssignmentActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(TeacherUploadedAssignmentActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DownloadFileResponse> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                    call.clone().enqueue(this);
                else {
                    call.cancel();
                    viewDialog.hideDialog();
                    Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
