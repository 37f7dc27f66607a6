/*
 * Fetches a list of attendance records from the API and exposes it as LiveData, starting the
 * request only once per ViewModel. The public getter creates the holder on first use and starts an
 * asynchronous Retrofit request with the caller's query map. The callback then publishes the body,
 * shows the server's 400 message, or shows a not-found toast. Network failures are retried by
 * re-enqueuing a clone with the same callback, and the progress dialog passed in is hidden once a
 * response arrives or the retries run out.
 */
package com.mobile.cams.models.teachers;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.SingleResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCcStudentsModels extends ViewModel {

    /**
     * Stays null until the first getter call, and its non-null state is what stops a second
     * request.
     */
    private MutableLiveData<List<AllCcattendenceDetails>> ccStudentsDetails;
    APIInterface apiInterface;


    /**
     * Only the first call's dialog and query map are used; later calls, even with different data,
     * return the same LiveData without refetching.
     */
    public LiveData<List<AllCcattendenceDetails>> getCcStudentsDetails(ViewDialog viewDialog, HashMap<String, String> data) {
        if (ccStudentsDetails == null) {
            ccStudentsDetails = new MutableLiveData<List<AllCcattendenceDetails>>();
            loadCcStudnts(viewDialog, data);
        }

        return ccStudentsDetails;
    }

    private void loadCcStudnts(ViewDialog viewDialog, HashMap<String, String> data) {
        apiInterface = APIClient.getInsance().getApi();
        Call<List<AllCcattendenceDetails>> call = apiInterface.getAllCcAttendence(data);
        call.enqueue(new Callback<List<AllCcattendenceDetails>>() {

            // This is a field of the single callback object that every cloned retry reuses, so the
            // count spans all attempts.
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<AllCcattendenceDetails>> call, Response<List<AllCcattendenceDetails>> response) {
                viewDialog.hideDialog();
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(Cams.getInstance().getApplicationContext(), mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // Retrofit delivers callbacks on the main thread, so setValue is allowed here.
                    // An empty body falls to the not-found toast below.
                    ccStudentsDetails.setValue(response.body());
                } else {
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Students List Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<AllCcattendenceDetails>> call, Throwable t) {
                // Post-increment compares the old count. If the constant parses to 3, failures
                // seen at counts 0, 1 and 2 retry and the fourth failure gives up, so there are at
                // most four attempts in all. A Call can run only once, hence the clone.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    viewDialog.hideDialog();
                    call.cancel();
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
