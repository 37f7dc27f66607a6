/*
 * Sends a caller-built key/value map to the payment-amount endpoint and exposes the returned list
 * as LiveData. Only the first getAllPaymentData call sends the request, and the map passed then is
 * the one used. Later calls return the same LiveData whatever body they pass. The callback hides
 * the dialog, publishes the list or shows a toast, and retries transport failures up to the
 * AppConstant limit.
 */
package com.mobile.cams.models.students;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mobile.cams.Cams;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllPaymentDataModel extends ViewModel {
    private MutableLiveData<ArrayList<PaymentAmountDetail>> allPaymentData;
    APIInterface apiInterface;

    public AllPaymentDataModel() {
    }

    /**
     * Fetching with a different body needs a new ViewModel instance, since the null check skips
     * loading once the holder exists.
     */
    public LiveData<ArrayList<PaymentAmountDetail>> getAllPaymentData(ViewDialog viewDialog, HashMap<String, String> body) {

        if (allPaymentData == null) {
            allPaymentData = new MutableLiveData<>();
            loadAllPaymentData(viewDialog, body);
        }
        return allPaymentData;
    }

    private void loadAllPaymentData(ViewDialog viewDialog, HashMap<String, String> body) {

        apiInterface = APIClient.getInsance().getApi();

        // clone() later rebuilds this same request, so every retry sends the identical map.
        Call<ArrayList<PaymentAmountDetail>> call = apiInterface.fetchPaymentAmountDetails(body);
        call.enqueue(new Callback<ArrayList<PaymentAmountDetail>>() {
            // Shared by all retries because the same callback object is passed to each cloned
            // call.
            int retryCount = 0;

            @Override
            public void onResponse(Call<ArrayList<PaymentAmountDetail>> call, Response<ArrayList<PaymentAmountDetail>> response) {
                viewDialog.hideDialog();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", response.body().toString());
                    } else {
                        Log.d("@@Failed Response : ", response.body().toString());
                    }
                    allPaymentData.setValue(response.body());

                } else {

                    Toast.makeText(Cams.getInstance().getApplicationContext(), "No Pending Payment Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PaymentAmountDetail>> call, Throwable t) {

                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    // retry the call
                    call.clone().enqueue(this);
                } else {
                    // Reached only once the count has passed the limit; the dialog stays visible
                    // through every retry until here.
                    viewDialog.hideDialog();
                    call.cancel();

                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
