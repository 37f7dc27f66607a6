/*
 * Lists the fee items due for one assignment group, totals them, and after the user confirms,
 * records a transaction on the server before handing off to the PayUMoney payment flow. onCreate
 * turns the intent extras and the session's student id into the request map for the fee list. Each
 * onResume observes the view model's data, refills the item list and calls preparePaymentData,
 * which flattens the items into comma-joined strings and builds prePayData. The Continue action in
 * onClick sends that prePayData, so it has content only once a fee list has been delivered.
 */
package com.mobile.cams.activities.students;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AllPaymentDataAdapter;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.PayUMoneyPaymentGateway;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.AllPaymentDataModel;
import com.mobile.cams.models.students.PaymentAmountDetail;
import com.mobile.cams.models.students.SingleResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fees Details Activity
 */

public class FeesDetailsActivity extends MasterActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private ViewDialog viewDialog;
    /**
     * Request parameters for the fee list, keyed sid, aid, groupid and gtype; aid and groupid are
     * copied again into prePayData.
     */
    HashMap<String, String> dataTobeSent;
    /**
     * Body for saveTransactionInfo; it stays null until preparePaymentData first runs.
     */
    HashMap<String, String> prePayData;
    ArrayList<PaymentAmountDetail> adapterData = new ArrayList<>();
    TextView totalAmountPrice;
    /**
     * Parallel comma-joined values, one entry per fee item in list order, so the nth entry of each
     * string belongs to the same item.
     */
    String ldgr = "", amount = "", freq = "", freqAmt = "", disc = "", txnId = "";
    Double totAmt = 0.0;
    Button continue_payment_btn;
    APIInterface apiInterface;
    ViewStub innerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_pay_details);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();
        mRecyclerView = findViewById(R.id.all_payment_items);
        continue_payment_btn = findViewById(R.id.continue_payment_btn);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        totalAmountPrice = findViewById(R.id.total_amount_price);
        viewDialog = new ViewDialog(this);
        // The dialog is hidden again in onResume and is also handed to the view model along with
        // the fee list request.
        viewDialog.showDialog();
        Bundle data = getIntent().getExtras();
        dataTobeSent = new HashMap<String, String>();
        // Without extras the activity finishes and the request map stays empty; the listener below
        // is still attached.
        if (data != null) {
            dataTobeSent.put("sid", String.valueOf(Cams.getInstance().session.getData("stuid")));
            // Bundle.getInt gives 0 for a missing key, so a missing aid or groupid is sent as "0"
            // rather than failing.
            dataTobeSent.put("aid", String.valueOf(data.getInt("aid")));
            dataTobeSent.put("groupid", String.valueOf(data.getInt("groupid")));
            dataTobeSent.put("gtype", data.getString("gtype"));
        } else {
            Toast.makeText(this, "Invalid Assignment", Toast.LENGTH_SHORT).show();
            finish();
        }
        continue_payment_btn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptied first so each delivery rebuilds the list instead of appending to items from an
        // earlier resume.
        adapterData.clear();
        viewDialog.hideDialog();
        AllPaymentDataModel mViewModel = new ViewModelProvider(this).get(AllPaymentDataModel.class);

        mViewModel.getAllPaymentData(viewDialog, dataTobeSent).observe(this, paymentsResponse -> {
            adapterData.addAll(paymentsResponse);
            // Prepare Payment Data
            preparePaymentData();
            mAdapter = new AllPaymentDataAdapter(this, adapterData, totalAmountPrice);
            // An empty response closes the screen with a toast instead of showing an empty list.
            if (mAdapter.getItemCount() > 0) {
                mRecyclerView.setAdapter(mAdapter);
            } else {
                Toast.makeText(this, "No Payment Found", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Example: items with ledgers A and B and amounts 1500.75 and 200 build ldgr "A,B," and then
     * "A,B", and totAmt becomes 1700.0, because each amount is cut to its whole part before it is
     * added.
     */
    public void preparePaymentData() {
        // The fields are reset here; otherwise a second call would append to the previous values
        // and double the total.
        totAmt = 0.0; ldgr = amount = freq = freqAmt = disc = ""; // a resume delivers the items again
        for (PaymentAmountDetail payDtl : adapterData) {
            // intValue drops the fractional part, so 1500.75 adds 1500 to the total while the
            // amount string keeps the full value.
            totAmt += payDtl.getAmount().intValue();
            this.ldgr += payDtl.getLdgr() + ",";
            this.amount += payDtl.getAmount() + ",";
            this.freq += payDtl.getFreq() + ",";
            this.freqAmt += payDtl.getFreqAmt() + ",";
            this.disc += payDtl.getDisc() + ",";
        }
        // Strip the trailing commas; nothing was appended when there are no payments
        if (!adapterData.isEmpty()) {
            this.ldgr = this.ldgr.substring(0, this.ldgr.length() - 1);
            this.amount = this.amount.substring(0, this.amount.length() - 1);
            this.freq = this.freq.substring(0, this.freq.length() - 1);
            this.freqAmt = this.freqAmt.substring(0, this.freqAmt.length() - 1);
            this.disc = this.disc.substring(0, this.disc.length() - 1);
        }

        prePayData = new HashMap<String, String>();
        prePayData.put("aid", String.valueOf(dataTobeSent.get("aid")));
        prePayData.put("groupid", String.valueOf(dataTobeSent.get("groupid")));
        // The student id followed by the current time in milliseconds; it is regenerated on every
        // call, and the same field is later passed to the gateway, so the server record and the
        // payment share one id.
        txnId = "" + Cams.getInstance().session.getData("stuid") + System.currentTimeMillis();
        prePayData.put("txnid", txnId); // Transaction ID
        prePayData.put("ldgr", this.ldgr);
        prePayData.put("amount", this.amount);
        prePayData.put("freq", this.freq);
        prePayData.put("freqAmt", this.freqAmt);
        prePayData.put("disc", this.disc);
        prePayData.put("totalAmt", totAmt.toString());
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.continue_payment_btn) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            // Setting Dialog Title
            alertDialog.setTitle("Payment Request");

            // Setting Dialog Message
            alertDialog.setMessage("Continue To Payment Information?");

            // Setting Positive "Continue" Button
            alertDialog.setPositiveButton("Continue",
                    (dialog, which) -> {
                        // Save transaction info on the server
                        try {
                            // The Retrofit call runs asynchronously; the dialog is dismissed at
                            // the end of this handler without waiting for the result.
                            apiInterface = APIClient.getInsance().getApi();
                            Call<SingleResponse> call = apiInterface.saveTransactionInfo(prePayData);
                            call.enqueue(new Callback<SingleResponse>() {
                                int retryCount = 0;

                                @Override
                                public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                                    // A 400 response carries a SingleResponse JSON in its error
                                    // body, whose message is shown to the user.
                                    if (response.code() == 400) {
                                        Gson gson = new GsonBuilder().create();
                                        SingleResponse mError;
                                        try {
                                            mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                                            Toast.makeText(FeesDetailsActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        if (response.isSuccessful()) {
                                            Log.d("@@Response : ", String.valueOf(response.body()));
                                            PayUMoneyPaymentGateway payUMoneyPaymentGateway = new PayUMoneyPaymentGateway();
                                            // The amount comes from the text shown in
                                            // totalAmountPrice, not from totAmt, so the gateway
                                            // charges whatever figure that view displays.
                                            payUMoneyPaymentGateway.launchPayUMoneyFlow(FeesDetailsActivity.this, totalAmountPrice.getText().toString(), txnId);
                                        } else {
                                            Log.d("@@Failed Response : ", response.toString());
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<SingleResponse> call, Throwable t) {
                                    // retryCount belongs to this callback object, and each clone
                                    // is enqueued with the same object, so the count carries
                                    // across retries. With a configured value of 3, failures at
                                    // counts 0, 1 and 2 retry and the fourth failure gives up,
                                    // which makes four attempts in all.
                                    if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                                        //retry the call
                                        call.clone().enqueue(this);
                                        return;
                                    }
                                    //give up after the configured number of retries
                                    call.cancel();
                                    viewDialog.hideDialog();
                                    Log.e("CODE", String.valueOf(t.getLocalizedMessage()));
                                    // The toast uses the application's base context, so it does
                                    // not depend on the activity.
                                    Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.cancel();
                    });
            // Setting Negative "Cancel" Button
            alertDialog.setNegativeButton("Cancel",
                    (dialog, which) -> dialog.cancel());


            // Showing Alert Message
            alertDialog.show();
        }
    }
}
