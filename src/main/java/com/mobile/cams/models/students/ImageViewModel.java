/*
 * Fetches the current student's photo and signature once per view model and publishes them through
 * LiveData, keyed by the session's "stuid" value. The callback hides the caller's progress dialog.
 * It posts the body on a successful status or shows a toast otherwise, and retries network
 * failures on clones of the call.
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

public class ImageViewModel extends ViewModel {

    private MutableLiveData<ImageResponse> studentImageInfo;
    APIInterface apiInterface;

    /**
     * Only the first call sends a request, so only that call's dialog is hidden by the callback;
     * later calls just return the same holder.
     */
    public LiveData<ImageResponse> getStudentImageData(ViewDialog viewDialog){
        if(studentImageInfo == null){
            studentImageInfo = new MutableLiveData<>();
            loadStudentImageData(viewDialog);
        }
        return studentImageInfo;
    }

    private void loadStudentImageData(ViewDialog viewDialog) {
        apiInterface = APIClient.getInsance().getApi();
        Call<ImageResponse> call = apiInterface.getStudentImage(Cams.getInstance().session.getData("stuid"));

        call.enqueue(new Callback<ImageResponse>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                viewDialog.hideDialog();
                if(response.isSuccessful()) {
                    // Only the status is checked here, so a successful reply with no body posts
                    // null to observers.
                    studentImageInfo.setValue(response.body());
                }
                else{
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Student Image Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
                // retryCount lives in this callback object, which each clone reuses, so it counts
                // across attempts: with a limit of 3, the first three failures retry (counter 0,
                // 1, 2) and the fourth gives up without a toast.
                if(retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())){
                    call.clone().enqueue(this);
                }else{
                    viewDialog.hideDialog();
                    call.cancel();
                }
            }
        });

    }
}
