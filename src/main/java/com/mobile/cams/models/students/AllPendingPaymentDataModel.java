/*
 * Requests the pending-payment entries for the session's "stuid" value and publishes them as a
 * LiveData list of AllPendingPaymentData. The holder is created, and the request started, on the
 * first getter call only, so repeated calls reuse one fetch for the ViewModel's lifetime. Results
 * come back through an anonymous Retrofit callback. It hides the dialog, then either sets the list
 * or shows a toast, and re-sends failed calls until a retry limit is hit.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllPendingPaymentDataModel extends ViewModel {
    private MutableLiveData<ArrayList<AllPendingPaymentData>> allPendingPaymentData;
    APIInterface apiInterface;

    public AllPendingPaymentDataModel() {
    }

    /**
     * The dialog is hidden by the response or by the final failure; on calls after the first no
     * request runs, so nothing hides it here.
     */
    public LiveData<ArrayList<AllPendingPaymentData>> getAllPendingPaymentData(ViewDialog viewDialog) {

        if (allPendingPaymentData == null) {
            allPendingPaymentData = new MutableLiveData<>();
            loadAllPendingPaymentData(viewDialog);
        }
        return allPendingPaymentData;
    }

    private void loadAllPendingPaymentData(ViewDialog viewDialog) {

        apiInterface = APIClient.getInsance().getApi();

        // The "stuid" entry is read at request time; retries resend the same value even if the
        // session changes meanwhile.
        Call<ArrayList<AllPendingPaymentData>> call = apiInterface.fetchPaymentInformation(Cams.getInstance().session.getData("stuid"));
        call.enqueue(new Callback<ArrayList<AllPendingPaymentData>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<ArrayList<AllPendingPaymentData>> call, Response<ArrayList<AllPendingPaymentData>> response) {
                viewDialog.hideDialog();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", response.body().toString());
                    } else {
                        Log.d("@@Failed Response : ", response.body().toString());
                    }
                    // Replaces the whole value in one step and notifies active observers on the
                    // main thread.
                    allPendingPaymentData.setValue(response.body());

                } else {

                    Toast.makeText(Cams.getInstance().getApplicationContext(), "No Pending Payment Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AllPendingPaymentData>> call, Throwable t) {

                // The failure count starts at 0; for a limit of N, up to N retries follow the
                // first attempt.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    // retry the call
                    call.clone().enqueue(this);
                } else {
                    // Reached only after the last retry fails. The dialog is hidden here as on
                    // any response.
                    viewDialog.hideDialog();
                    call.cancel();

                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
