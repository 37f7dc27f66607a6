/*
 * Loads assignment entries for the current session and exposes them as LiveData of
 * AssignmentResponseNew. The request sends two session values, "stuid" and "autoid", read when the
 * first getter call triggers loading; later calls return the cached holder. The Retrofit callback
 * hides the dialog, then stores the list or shows "Assignments Data Not Found". It retries
 * failures up to the configured limit.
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

public class AssignmentInfoModel extends ViewModel {

    private MutableLiveData<ArrayList<AssignmentResponseNew>> assignmentInfo;
    APIInterface apiInterface;

    public LiveData<ArrayList<AssignmentResponseNew>> getAssignmentInfoData(ViewDialog viewDialog) {

        if (assignmentInfo == null) {
            assignmentInfo = new MutableLiveData<>();
            loadAssignmentInfoData(viewDialog);
        }
        return assignmentInfo;
    }

    private void loadAssignmentInfoData(ViewDialog viewDialog) {

        apiInterface = APIClient.getInsance().getApi();

        // Both session keys are read once here, and whatever getData returns for each is sent as
        // is, including on every retry.
        Call<ArrayList<AssignmentResponseNew>> call = apiInterface.assignmentInfoRequest(Cams.getInstance().session.getData("stuid"),
                Cams.getInstance().session.getData("autoid"));
        call.enqueue(new Callback<ArrayList<AssignmentResponseNew>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<ArrayList<AssignmentResponseNew>> call, Response<ArrayList<AssignmentResponseNew>> response) {
                viewDialog.hideDialog();
                // The dialog is already hidden before this check, so it also goes away on error
                // statuses and empty bodies.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", response.body().toString());
                    } else {
                        Log.d("@@Failed Response : ", response.body().toString());
                    }
                    assignmentInfo.setValue(response.body());

                } else {


                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Assignments Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AssignmentResponseNew>> call, Throwable t) {

                // Example: with a limit of 2 the call is tried three times, and the toast and
                // cancel happen on the third failure.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    // retry the call
                    call.clone().enqueue(this);
                } else {
                    // Only the final failure hides the dialog, so it stays up while retries run.
                    viewDialog.hideDialog();
                    call.cancel();

                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
