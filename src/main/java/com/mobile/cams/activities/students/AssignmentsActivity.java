/*
 * Lists the student's assignments and handles the two buttons in each row. Data comes from
 * AssignmentInfoModel, observed in onResume. The download button asks for confirmation, then sends
 * the row's getFileup path to the server, which answers with a download URL and a file name that
 * are handed to the system DownloadManager. The upload button opens UploadAssignmentActivity for
 * that row.
 */
package com.mobile.cams.activities.students;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Intent;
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
import com.mobile.cams.art.AssignmentAdapter;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.AssignmentInfoModel;
import com.mobile.cams.models.students.AssignmentResponseNew;
import com.mobile.cams.models.students.DownloadFileResponse;
import com.mobile.cams.models.students.SingleResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentsActivity extends MasterActivity {

	ViewStub innerView;
	private RecyclerView mRecyclerView;
	private RecyclerView.Adapter mAdapter;
	private ViewDialog viewDialog;
	ArrayList<AssignmentResponseNew> adapterData = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		innerView = findViewById(R.id.layout_inner);
		innerView.setLayoutResource(R.layout.content_assignment);
		innerView.inflate();
		prepareToolMenuBar(this);
		prepareDrawer();
		/**
		 * Populating all assignment info list
		 */
		mRecyclerView = findViewById(R.id.not_assignment_view);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		viewDialog = new ViewDialog(this);
		viewDialog.showDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Emptied before observing so rows from an earlier resume are not appended twice; each
		// emission then rebuilds the adapter over this list.
		adapterData.clear();
		viewDialog.hideDialog();
		AssignmentInfoModel mViewModel = new ViewModelProvider(this).get(AssignmentInfoModel.class);
		mViewModel.getAssignmentInfoData(viewDialog).observe(this, assignmentsResponse->{
			adapterData.addAll(assignmentsResponse);
			mAdapter = (new AssignmentAdapter(AssignmentsActivity.this, adapterData));
			AssignmentAdapter adapter = (AssignmentAdapter) mAdapter;
			adapter.setOnItemClickListener(new AssignmentAdapter.ClickListener() {
				@Override
				public void onItemClick(int position, View v) {
					if(v.getId()==R.id.download_assignment_btn) {
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(AssignmentsActivity.this);
						alertDialog.setTitle("Download File");
						// Read when the dialog is built, so the confirmed download uses the value
						// of the row that was tapped.
						final String fileName = adapterData.get(position).getFileup();
						alertDialog.setMessage(Html.fromHtml("Download Assignment File?"));

						alertDialog.setPositiveButton("Download", (dialog, which) -> {
							dialog.cancel();
							startDownloadProcess(fileName);
						});

						alertDialog.setNegativeButton("Cancel", (dialog, which) -> {
							dialog.cancel();
						});

						alertDialog.show();
					} else if(v.getId() == R.id.upload_assignment_btn) {
						Intent myIntent = new Intent(AssignmentsActivity.this, UploadAssignmentActivity.class);
						// Passes the row's id and name as the extras "assignment_id" and
						// "stuname". CLEAR_TOP clears any activities above an existing
						// UploadAssignmentActivity in the task instead of stacking another copy on
						// top.
						myIntent.putExtra("assignment_id", adapterData.get(position).getId());
						myIntent.putExtra("stuname", adapterData.get(position).getName());
						myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(myIntent);
						overridePendingTransition(R.anim.left_in, R.anim.left_out);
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
	 * Use this method to download assignment file
	 */
	private void startDownloadProcess(String filePath) {
		// The stored file path is trimmed and sent as the "path" field; the reply, not this path,
		// supplies the URL that is downloaded.
		HashMap<String, String> params = new HashMap<>();
		params.put("path", filePath.trim());
		APIInterface apiInterface = APIClient.getInsance().getApi();
		Call<DownloadFileResponse> call;
		call = apiInterface.downloadFilePath(params);
		viewDialog.showDialog();
		call.enqueue(new Callback<DownloadFileResponse>() {
			// Shared across retries because each clone is enqueued with this same callback; a
			// retry value of 2 allows three requests in all.
			int retryCount=0;
			@Override
			public void onResponse(Call<DownloadFileResponse> call, Response<DownloadFileResponse> response) {
				viewDialog.hideDialog();
				// A 400 reply carries a SingleResponse error body whose message is toasted. Any
				// other non-2xx code has a null body and ends in the toast of response.message().
				if (response.code() == 400) {
					SingleResponse mError;
					Gson gson = new GsonBuilder().create();
					try {
						mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
						Toast.makeText(AssignmentsActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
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
						String fileName = response.body().getFileName();
						Log.e("FileName",fileName);

						viewDialog.hideDialog();
						DownloadManager downloadmanager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
						Uri uri = Uri.parse(response.body().getPath());
						DownloadManager.Request request = new DownloadManager.Request(uri);
						request.setTitle(fileName);
						request.setDescription("Downloading");
						request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
						// Saved under the public Downloads folder with the server's file name, and
						// the notification stays visible while the download runs and after it
						// completes.
						request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
						downloadmanager.enqueue(request);

						Toast.makeText(AssignmentsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

					} else {
						Toast.makeText(AssignmentsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onFailure(Call<DownloadFileResponse> call, Throwable t) {
				if (retryCount++ < (Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))) {
					// retry the call
					call.clone().enqueue(this);
				} else {
					// show error
					call.cancel();
					// After the last retry the dialog is hidden here, since onResponse never runs.
					viewDialog.hideDialog();
					Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
