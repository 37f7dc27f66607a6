/*
 * Loads the list of teacher chapter records for a given query map and holds it in a LiveData that
 * lives as long as the ViewModel. The getter is the only entry point: it builds the holder once
 * and fires one asynchronous request. That request's callback hides the progress dialog and then
 * publishes the list or shows a toast. A failed call is retried through clones that share the same
 * callback instance, and the dialog stays visible until a response arrives or the retry budget is
 * spent.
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

public class TeacherChapterViewModels extends ViewModel {

    /**
     * Null means no load has started; once it is set, the getter never requests again for this
     * ViewModel.
     */
    private MutableLiveData<List<AllTeacherChapterDetail>> chapterDetails;
    APIInterface apiInterface;


    public LiveData<List<AllTeacherChapterDetail>> getTeacherChapters(ViewDialog viewDialog, HashMap<String, String> data) {
        if (chapterDetails == null) {
            chapterDetails = new MutableLiveData<List<AllTeacherChapterDetail>>();
            loadTeacherChapterData(viewDialog, data);
        }

        return chapterDetails;
    }

    private void loadTeacherChapterData(ViewDialog viewDialog, HashMap<String, String> data) {
        apiInterface = APIClient.getInsance().getApi();
        Call<List<AllTeacherChapterDetail>> call = apiInterface.getAllTeacherChapters(data);
        call.enqueue(new Callback<List<AllTeacherChapterDetail>>() {

            int retryCount = 0;

            @Override
            public void onResponse(Call<List<AllTeacherChapterDetail>> call, Response<List<AllTeacherChapterDetail>> response) {
                viewDialog.hideDialog();
                // Checked before isSuccessful so that a 400's JSON error body can be shown as the
                // server's own message; any other non-2xx code lands in the generic toast.
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(Cams.getInstance().getApplicationContext(), mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // If reading the error body fails, only a stack trace is printed and the
                        // user sees no toast.
                        e.printStackTrace();
                    }
                } else if (response.isSuccessful() && response.body() != null) {
                    // Retrofit calls back on the main thread, which setValue requires. An empty
                    // body falls to the not-found toast below.
                    chapterDetails.setValue(response.body());
                } else {
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Teacher Assignments Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<AllTeacherChapterDetail>> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    // Reached only after the last allowed retry; the dialog was left showing
                    // throughout the retries.
                    viewDialog.hideDialog();
                    call.cancel();
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
