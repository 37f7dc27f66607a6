/*
 * Fetches the college details once per ViewModel instance and exposes them as
 * LiveData<CollegeResponse>. The getter creates the holder and starts the parameterless request
 * only on its first call. The callback hides the dialog and either publishes the body or shows a
 * toast.
 */
package com.mobile.cams.models.students;

import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mobile.cams.Cams;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollegeViewModel extends ViewModel {

    private MutableLiveData<CollegeResponse> collegeInfo;
    APIInterface apiInterface;

    public LiveData<CollegeResponse> getCollegeData(ViewDialog viewDialog) {

        if (collegeInfo == null) {
            collegeInfo = new MutableLiveData<CollegeResponse>();
            loadCollegeData(viewDialog);
        }
        return collegeInfo;
    }

    private void loadCollegeData(ViewDialog viewDialog) {

        apiInterface = APIClient.getInsance().getApi();

        Call<CollegeResponse> call = apiInterface.getCollegeDetails();
        call.enqueue(new Callback<CollegeResponse>() {
            // Same retry scheme as the other models: the count lives on this reused callback, and
            // each failure below the limit re-sends a clone.
            int retryCount = 0;

            @Override
            public void onResponse(Call<CollegeResponse> call, Response<CollegeResponse> response) {
                viewDialog.hideDialog();
                if (response.isSuccessful() && response.body() != null) {

                    collegeInfo.setValue(response.body());

                } else {

                    Toast.makeText(Cams.getInstance().getApplicationContext(), "College Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CollegeResponse> call, Throwable t) {

                // Exhausting the retries shows no message, unlike a bad response: the dialog
                // closes, the call is cancelled and the LiveData stays without a value.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    // retry the call
                    call.clone().enqueue(this);
                } else {
                    viewDialog.hideDialog();
                    call.cancel();
                }
            }
        });
    }
}
