/*
 * Retrieves the study materials a teacher has uploaded, filtered by the caller's query map, and
 * caches them in LiveData for the ViewModel's lifetime. The getter is the one entry point,
 * creating the holder and starting the request on first use only. The callback closes the progress
 * dialog on any response, then publishes the list, toasts a 400's server message, or toasts a
 * not-found notice. Network failures retry through cloned calls that share one counter, and only
 * after the last retry is the dialog hidden.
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

public class TeacherUploadedStudyMatModels extends ViewModel {

    /**
     * A non-null value marks the load as already started, which is what keeps repeat getter calls
     * from refetching.
     */
    private MutableLiveData<List<AllTeacherStudyMatDetail>> studyMatDetails;
    APIInterface apiInterface;


    /**
     * The dialog and query map from the first call are captured by the callback; those passed on
     * later calls are ignored.
     */
    public LiveData<List<AllTeacherStudyMatDetail>> getTeacherUploadedStudyMats(ViewDialog viewDialog, HashMap<String, String> data) {
        if (studyMatDetails == null) {
            studyMatDetails = new MutableLiveData<List<AllTeacherStudyMatDetail>>();
            loadTeacherStudyMatData(viewDialog, data);
        }

        return studyMatDetails;
    }

    private void loadTeacherStudyMatData(ViewDialog viewDialog, HashMap<String, String> data) {
        apiInterface = APIClient.getInsance().getApi();
        Call<List<AllTeacherStudyMatDetail>> call = apiInterface.getAllTeacherUploadedStudyMats(data);
        call.enqueue(new Callback<List<AllTeacherStudyMatDetail>>() {

            int retryCount = 0;

            @Override
            public void onResponse(Call<List<AllTeacherStudyMatDetail>> call, Response<List<AllTeacherStudyMatDetail>> response) {
                // Hidden first so that no branch below can leave the dialog showing after a reply.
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
                    // Retrofit delivers this on the main thread, so setValue is allowed. An empty
                    // body falls to the not-found toast below.
                    studyMatDetails.setValue(response.body());
                } else {
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Teacher Assignments Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<AllTeacherStudyMatDetail>> call, Throwable t) {
                // Reuses this callback, not a new one, so retryCount keeps rising across clones
                // until it reaches the parsed limit.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    // Only on this final branch is the dialog closed for a failure; during retries
                    // it stays up.
                    viewDialog.hideDialog();
                    call.cancel();
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
