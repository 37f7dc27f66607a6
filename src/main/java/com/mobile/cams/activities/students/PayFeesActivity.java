/*
 * Shows the student's pending fee payments in a list and opens a details screen for the chosen
 * one. onCreate inflates the content into the shared layout and shows the loading dialog. onResume
 * empties the list and observes the pending-payment LiveData from its ViewModel. Each emission
 * appends the received items and builds a new adapter. A click on a row's fetch button starts
 * FeesDetailsActivity with that row's group id, auto id and group type as extras.
 */
package com.mobile.cams.activities.students;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.cams.R;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.PendingPaymentDataAdapter;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.models.students.AllPendingPaymentData;
import com.mobile.cams.models.students.AllPendingPaymentDataModel;

import java.util.ArrayList;

public class PayFeesActivity extends MasterActivity {

    ViewStub innerView;

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    private ViewDialog viewDialog;

    ArrayList<AllPendingPaymentData> adapterData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_pay_fees);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();

        mRecyclerView = findViewById(R.id.all_pending_payments);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewDialog = new ViewDialog(this);
        viewDialog.showDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptied before observing, so the items appended by the observer start from an empty list
        // on each resume.
        adapterData.clear();
        // Hides the dialog shown in onCreate; the same dialog is passed to the ViewModel for its
        // own loading work.
        viewDialog.hideDialog();

        AllPendingPaymentDataModel mViewModel = new ViewModelProvider(this).get(AllPendingPaymentDataModel.class);
        mViewModel.getAllPendingPaymentData(viewDialog).observe(this, paymentsResponse -> {
            // Each emission appends its items and creates a new adapter with a new click listener
            // around the shared list.
            adapterData.addAll(paymentsResponse);
            mAdapter = new PendingPaymentDataAdapter(PayFeesActivity.this, adapterData);
            ((PendingPaymentDataAdapter) mAdapter).setOnItemClickListener(new PendingPaymentDataAdapter.ClickListener() {
                @Override
                public void onItemClick(final int position, View v) {
                    switch (v.getId()) {
                        // Only clicks whose source view is the fetch button act; clicks on any
                        // other view in the row are ignored.
                        case R.id.fetch_payment_btn:
                            // Perform this for current cell
                            Log.d("STDID->",adapterData.get(position).getAutoid().toString());
                            Intent paymentData = new Intent(PayFeesActivity.this, FeesDetailsActivity.class);
                            // FeesDetailsActivity receives the selected row's identifiers under
                            // the keys "groupid", "aid" and "gtype".
                            paymentData.putExtra("groupid", adapterData.get(position).getGrid());
                            paymentData.putExtra("aid", adapterData.get(position).getAutoid());
                            paymentData.putExtra("gtype", adapterData.get(position).getGtype());
                            paymentData.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(paymentData);
                            overridePendingTransition(R.anim.left_in, R.anim.left_out);
                            break;
                    }
                }

                @Override
                public void onItemLongClick(int position, View v) {

                }
            });
            mRecyclerView.setAdapter(mAdapter);
        });
    }
}
