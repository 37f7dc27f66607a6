/*
 * Loads the logged-in student's profile record once per view model and exposes it as LiveData.
 * getStudentInfoData creates the holder on first use and starts a request keyed by the session's
 * "autoid" value. The callback hides the progress dialog and posts the body only when the status
 * is successful and a body is present; otherwise it shows a toast. Transport failures are retried
 * on clones of the call until the configured limit, and then a network toast is shown.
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

public class StudentInfoModel extends ViewModel {

    private MutableLiveData<StudentInfoResponse> studentInfo;
    APIInterface apiInterface;

    /**
     * Later calls skip the request and return the same holder, so observers added after the reply
     * still receive the latest posted value.
     */
    public LiveData<StudentInfoResponse> getStudentInfoData(ViewDialog viewDialog){
        if(studentInfo == null){
            studentInfo = new MutableLiveData<>();
            loadStudentInfoData(viewDialog);
        }
        return studentInfo;
    }

    private void loadStudentInfoData(ViewDialog viewDialog) {
        apiInterface = APIClient.getInsance().getApi();
        Call<StudentInfoResponse> call = apiInterface.studentInfoRequest(Cams.getInstance().session.getData("autoid"));

        call.enqueue(new Callback<StudentInfoResponse>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<StudentInfoResponse> call, Response<StudentInfoResponse> response) {
                viewDialog.hideDialog();
                if(response.isSuccessful() && response.body() != null) {
                    studentInfo.setValue(response.body());
                }
                else{
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Student Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StudentInfoResponse> call, Throwable t) {
                // retryCount belongs to this callback instance, which is reused for each clone; a
                // limit of 2 gives retries on the first two failures and a give-up on the third.
                if(retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())){
                    call.clone().enqueue(this);
                }else{
                    viewDialog.hideDialog();
                    call.cancel();
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
