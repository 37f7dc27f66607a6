/*
 * Shows the student's list of live classes and lets them join one. The list comes from
 * AllLiveClassesModel, observed in onResume. Tapping an item's button first asks the server for
 * the class details in checkClassAvailability. If a body comes back, its getQpyr value is passed
 * as the link to joinLiveClass, which registers the join with the class id and the session's
 * "autoid" and then offers to open that link. Both network calls share the loading dialog and the
 * same retry scheme on connection failure.
 */
package com.mobile.cams.activities.students;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.mobile.cams.art.LiveClassAdapter;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.AllLiveClassDetails;
import com.mobile.cams.models.students.AllLiveClassesModel;
import com.mobile.cams.models.students.ClassDetail;
import com.mobile.cams.models.students.SingleResponse;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllLiveClassesActivity extends MasterActivity {

	ViewStub innerView;
	private RecyclerView mRecyclerView;
	private RecyclerView.Adapter mAdapter;
	private ViewDialog viewDialog;
	/**
	 * Rows backing the adapter; the click listener indexes into this list by adapter position, so
	 * it must stay in step with what the adapter shows.
	 */
	ArrayList<AllLiveClassDetails> adapterData = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		innerView = findViewById(R.id.layout_inner);
		innerView.setLayoutResource(R.layout.content_study_classes);
		innerView.inflate();
		prepareToolMenuBar(this);
		prepareDrawer();
		/**
		 * Populating all liveClass info list
		 */
		mRecyclerView = findViewById(R.id.class_live);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		viewDialog = new ViewDialog(this);
		// The loading dialog is shown here and hidden again at the start of onResume, which
		// follows onCreate; the dialog is then handed to the view model.
		viewDialog.showDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared on every resume so the fresh observation does not append to rows left from an
		// earlier visit.
		adapterData.clear();
		viewDialog.hideDialog();
		AllLiveClassesModel mViewModel = new ViewModelProvider(this).get(AllLiveClassesModel.class);
		mViewModel.getAllLiveClassesData(viewDialog).observe(this, liveClassResponse->{
			adapterData.addAll(liveClassResponse);
			// Each emission builds a new adapter over the shared list and reattaches it, rather
			// than notifying the existing adapter.
			mAdapter = (new LiveClassAdapter(AllLiveClassesActivity.this, adapterData));
			LiveClassAdapter adapter = (LiveClassAdapter) mAdapter;
			adapter.setOnItemClickListener(new LiveClassAdapter.ClickListener() {
				@Override
				public void onItemClick(int position, View v) {
					// Only the view with id download_assignment_btn reacts; taps on other views in
					// the row are ignored.
					if(v.getId()==R.id.download_assignment_btn) {
						checkClassAvailability(adapterData.get(position).getId());
					}
				}
				@Override
				public void onItemLongClick(int position, View v) {
				}
			});
			mRecyclerView.setAdapter(mAdapter);
		});
	}

	private void checkClassAvailability(Integer id) {
		APIInterface apiInterface = APIClient.getInsance().getApi();
		Call<ClassDetail> call;
		call = apiInterface.getLiveClass(String.valueOf(id));
		viewDialog.showDialog();
		call.enqueue(new Callback<ClassDetail>() {
			// This counter lives in the anonymous callback, and onFailure re-enqueues a clone with
			// this same callback, so the count carries across attempts. With a configured retry
			// value of 3, failures at counts 0, 1 and 2 retry and the fourth failure gives up, so
			// at most four requests are sent.
			int retryCount=0;
			@Override
			public void onResponse(Call<ClassDetail> call, Response<ClassDetail> response) {
				viewDialog.hideDialog();
				// A 400 reply carries a SingleResponse JSON error body whose message is shown.
				// Other codes fall through, and because Retrofit leaves the body null for any
				// non-2xx code, those end in the "Class is not available" toast.
				if (response.code() == 400) {
					SingleResponse mError;
					Gson gson = new GsonBuilder().create();
					try {
						mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
						Toast.makeText(AllLiveClassesActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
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
						// The join step starts only once a class detail body exists; its getQpyr
						// value becomes the URL opened after joining.
						joinLiveClass(id, response.body().getQpyr());
					} else {
						Toast.makeText(AllLiveClassesActivity.this, "Class is not available", Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onFailure(Call<ClassDetail> call, Throwable t) {
				if (retryCount++ < (Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))) {
					call.clone().enqueue(this);
				} else {
					// Out of retries: the loading dialog is hidden here because onResponse, which
					// normally hides it, never runs.
					call.cancel();
					viewDialog.hideDialog();
					Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void joinLiveClass(Integer id, final String url) {
		APIInterface apiInterface = APIClient.getInsance().getApi();
		Call<SingleResponse> call;
		// The join request pairs the class id with the "autoid" value stored in the session.
		call = apiInterface.joinLiveClass(String.valueOf(id), Cams.getInstance().session.getData("autoid"));
		viewDialog.showDialog();
		call.enqueue(new Callback<SingleResponse>() {
			int retryCount = 0;

			@Override
			public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
				viewDialog.hideDialog();
				if (response.code() == 400) {
					SingleResponse mError;
					Gson gson = new GsonBuilder().create();
					try {
						mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
						Toast.makeText(AllLiveClassesActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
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
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(AllLiveClassesActivity.this);
						alertDialog.setTitle("Live Class Information");
						alertDialog.setMessage(response.body().getMessage());
						// The link is opened only after the user confirms; Cancel just closes the
						// dialog.
						alertDialog.setPositiveButton("OK", (dialog, which) -> {
							dialog.cancel();
							// Open the class link through a VIEW intent
							Uri page = Uri.parse(url);
							Intent actionIntent = new Intent(Intent.ACTION_VIEW, page);
							try {
								startActivity(actionIntent);
							} catch (ActivityNotFoundException e) {
								Toast.makeText(AllLiveClassesActivity.this, "Please install gmeet application", Toast.LENGTH_SHORT).show();
							}
						});

						alertDialog.setNegativeButton("Cancel", (dialog, which) -> {
							dialog.cancel();
						});

						alertDialog.show();
					} else {
						Toast.makeText(AllLiveClassesActivity.this, "Class is not available", Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onFailure(Call<SingleResponse> call, Throwable t) {
				if (retryCount++ < (Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))) {
					// retry the call
					call.clone().enqueue(this);
				} else {
					// show error
					call.cancel();
					viewDialog.hideDialog();
					Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
