/*
 * Requests the available live classes for a caller-supplied query map and keeps the resulting list
 * in LiveData owned by this ViewModel. The first getter call both creates the holder and starts
 * the Retrofit call. The callback then fills the holder, reports the server's error message on a
 * 400, or shows a toast when nothing usable came back. Transport failures are retried a bounded
 * number of times before the dialog is closed and a network toast is shown.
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

public class TeacherLiveClassModels extends ViewModel {

    private MutableLiveData<List<LiveClassDetails>> liveClassDetails;
    APIInterface apiInterface;

    /**
     * Guarded by the null check, so re-observing from a recreated screen does not trigger a second
     * request; a different query is never applied by this instance.
     */
    public LiveData<List<LiveClassDetails>> getLiveClassDetails(ViewDialog viewDialog, HashMap<String, String> data) {
        if (liveClassDetails == null) {
            liveClassDetails = new MutableLiveData<List<LiveClassDetails>>();
            loadLiveClassData(viewDialog, data);
        }

        return liveClassDetails;
    }


    private void loadLiveClassData(ViewDialog viewDialog, HashMap<String, String> data) {
        apiInterface = APIClient.getInsance().getApi();
        Call<List<LiveClassDetails>> call = apiInterface.getAllLiveClassDetails(data);
        call.enqueue(new Callback<List<LiveClassDetails>>() {

            // A field of the anonymous callback rather than a local, because onFailure passes this
            // same object to each clone and the count must carry across attempts.
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<LiveClassDetails>> call, Response<List<LiveClassDetails>> response) {
                // Runs before any branch so that every response path, including 400 and not-found,
                // closes the dialog.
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
                    // Retrofit calls back on the main thread, so setValue is valid. An empty body
                    // falls to the not-found toast below.
                    liveClassDetails.setValue(response.body());
                } else {
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "No Available Live Classes", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<LiveClassDetails>> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    // A Retrofit call can be executed only once, so the retry enqueues a fresh
                    // clone carrying the same request.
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
