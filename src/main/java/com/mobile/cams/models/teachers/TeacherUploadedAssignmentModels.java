/*
 * Retrieves the assignments a teacher has uploaded, filtered by the caller's query map, and caches
 * them in LiveData for the ViewModel's lifetime. The getter lazily creates the holder and triggers
 * a single asynchronous request. On a response the dialog is hidden and the list is published, or
 * a message is toasted. On a network failure the same callback re-enqueues a cloned call until the
 * shared retry limit from AppConstant is reached.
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

public class TeacherUploadedAssignmentModels extends ViewModel {

    /**
     * Created on the first getter call; publishing into it is the only way observers learn of the
     * loaded list.
     */
    private MutableLiveData<List<AllTeacherAssignmentDetail>> assignmentDetails;
    APIInterface apiInterface;


    /**
     * Callers observe the returned LiveData; the list arrives asynchronously, so the value is
     * empty right after the first call.
     */
    public LiveData<List<AllTeacherAssignmentDetail>> getTeacherUploadedAssignments(ViewDialog viewDialog, HashMap<String, String> data) {
        if (assignmentDetails == null) {
            assignmentDetails = new MutableLiveData<List<AllTeacherAssignmentDetail>>();
            loadTeacherAssignmentData(viewDialog, data);
        }

        return assignmentDetails;
    }

    private void loadTeacherAssignmentData(ViewDialog viewDialog, HashMap<String, String> data) {
        apiInterface = APIClient.getInsance().getApi();
        Call<List<AllTeacherAssignmentDetail>> call = apiInterface.getAllTeacherUploadedAssignments(data);
        call.enqueue(new Callback<List<AllTeacherAssignmentDetail>>() {

            int retryCount = 0;

            @Override
            public void onResponse(Call<List<AllTeacherAssignmentDetail>> call, Response<List<AllTeacherAssignmentDetail>> response) {
                viewDialog.hideDialog();
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        // Parses the raw error string into SingleResponse and toasts its message.
                        // The string() call reads the body, which can be consumed only once.
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(Cams.getInstance().getApplicationContext(), mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // Retrofit invokes callbacks on the main thread, as setValue requires. An empty
                    // body falls to the not-found toast below.
                    assignmentDetails.setValue(response.body());
                } else {
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Teacher Assignments Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<AllTeacherAssignmentDetail>> call, Throwable t) {
                // Compares before incrementing: with a limit of 1, the first failure retries and
                // the second ends the attempts, so there are two tries at most.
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
