/*
 * Shows a list of CcStudentFeedbackModel rows loaded by AllCcstudentFeedbackModel. The screen is
 * inflated into the shared activity_main frame through its ViewStub. The loading dialog is shown
 * in onCreate and hidden in onResume, and each data emission rebuilds the adapter over
 * adapterData. Item clicks and long clicks are registered but do nothing.
 */
package com.mobile.cams.activities.students;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.cams.R;
import com.mobile.cams.art.CcStudentFeedbackAdapter;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.models.students.AllCcstudentFeedbackModel;
import com.mobile.cams.models.students.CcStudentFeedbackModel;

import java.util.ArrayList;

public class CcStudentFeedbackActivity extends MasterActivity {
	ViewStub innerView;
	private RecyclerView mRecyclerView;
	private RecyclerView.Adapter mAdapter;
	private ViewDialog viewDialog;
	ArrayList<CcStudentFeedbackModel> adapterData = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The ViewStub must get its layout before inflate(), and inflate() must run before
		// findViewById can find cc_studentfeedback_view.
		innerView = findViewById(R.id.layout_inner);
		innerView.setLayoutResource(R.layout.activity_cc_student_feedback);
		innerView.inflate();
		prepareToolMenuBar(this);
		prepareDrawer();
		mRecyclerView = findViewById(R.id.cc_studentfeedback_view);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		viewDialog = new ViewDialog(this);
		viewDialog.showDialog();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared on each resume so the new observation starts from an empty list instead of
		// adding to the previous rows.
		adapterData.clear();
		viewDialog.hideDialog();
		AllCcstudentFeedbackModel mViewModel = new ViewModelProvider(this).get(AllCcstudentFeedbackModel.class);
		mViewModel.getAllCcFeedbackData(viewDialog).observe(this, feedbackResponse->{
			adapterData.addAll(feedbackResponse);
			mAdapter = (new CcStudentFeedbackAdapter(CcStudentFeedbackActivity.this, adapterData));
			CcStudentFeedbackAdapter adapter = (CcStudentFeedbackAdapter) mAdapter;
			adapter.setOnItemClickListener(new CcStudentFeedbackAdapter.ClickListener() {
				@Override
				public void onItemClick(int position, View v) {
				}
				@Override
				public void onItemLongClick(int position, View v) {
				}
			});
			mRecyclerView.setAdapter(mAdapter);
		});
	}
}
