/*
 * Fetches one teacher's profile and exposes it as LiveData, requesting it only once per ViewModel.
 * The request is keyed by the id stored in the app's session rather than by a caller-supplied map.
 * Its callback publishes the body or shows a not-found toast. Failures are retried with clones of
 * the call that share one callback and its counter.
 */
package com.mobile.cams.models.teachers;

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

public class TeacherInfoModel extends ViewModel {

    private MutableLiveData<TeacherInfoResponse> teacherInfo;
    APIInterface apiInterface;

    /**
     * Unlike the list ViewModels, this getter takes no query. The session id is read once, at the
     * first call, and later calls return the cached LiveData even if the session has changed
     * since.
     */
    public LiveData<TeacherInfoResponse> getTeacherInfoData(ViewDialog viewDialog) {
        if (teacherInfo == null) {
            teacherInfo = new MutableLiveData<TeacherInfoResponse>();
            loadTeacherInfoData(viewDialog);
        }

        return teacherInfo;
    }


    private void loadTeacherInfoData(ViewDialog viewDialog) {
        apiInterface = APIClient.getInsance().getApi();
        Call<TeacherInfoResponse> call = apiInterface.teacherInfoRequest(Cams.getInstance().session.getData("id"));
        call.enqueue(new Callback<TeacherInfoResponse>() {

            int retryCount = 0;

            @Override
            public void onResponse(Call<TeacherInfoResponse> call, Response<TeacherInfoResponse> response) {
                viewDialog.hideDialog();
                // There is no 400 case here, so every non-2xx reply, or an empty body, shows the same toast.
                if (response.isSuccessful() && response.body() != null) {
                    teacherInfo.setValue(response.body());
                } else {
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Teacher Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TeacherInfoResponse> call, Throwable t) {
                // With the retry constant at, say, 2, failures at counts 0 and 1 re-enqueue and
                // the third failure shows the network toast, giving three attempts at most.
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
