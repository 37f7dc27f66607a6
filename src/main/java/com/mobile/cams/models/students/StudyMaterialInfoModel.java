/*
 * Fetches the study material list for the student stored under "stuid" in the session and exposes
 * it through LiveData. The first call to getStudyMaterialInfoData creates the holder and sends the
 * request. The callback hides the progress dialog, then logs and posts a successful non-null list
 * or shows a toast. Network failures resend a clone of the call with the same callback until the
 * retry limit from AppConstant runs out, after which the dialog is hidden and a network toast
 * appears.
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

public class StudyMaterialInfoModel extends ViewModel {

    private MutableLiveData<ArrayList<AllStudyMaterial>> studyMaterialInfo;
    APIInterface apiInterface;

    /**
     * Repeat calls return the same holder without refetching; the data only loads again in a new
     * view model instance.
     */
    public LiveData<ArrayList<AllStudyMaterial>> getStudyMaterialInfoData(ViewDialog viewDialog){
        if(studyMaterialInfo == null){
            studyMaterialInfo = new MutableLiveData<>();
            loadStudyMaterialInfoData(viewDialog);
        }
        return studyMaterialInfo;
    }

    private void loadStudyMaterialInfoData(ViewDialog viewDialog) {
        apiInterface = APIClient.getInsance().getApi();
        Call<ArrayList<AllStudyMaterial>> call = apiInterface.studyMaterialInfo(Cams.getInstance().session.getData("stuid"));

        call.enqueue(new Callback<ArrayList<AllStudyMaterial>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<ArrayList<AllStudyMaterial>> call, Response<ArrayList<AllStudyMaterial>> response) {
                viewDialog.hideDialog();
                if(response.isSuccessful() && response.body() != null) {
                    if(response.isSuccessful()){
                        // Logs the list's toString at debug level, so what appears depends on
                        // AllStudyMaterial's own toString.
                        Log.d("@@Response : ", response.body().toString());
                    }else {
                        Log.d("@@Failed Response : ", response.body().toString());
                    }
                    studyMaterialInfo.setValue(response.body());
                }
                else{
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Study Material Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AllStudyMaterial>> call, Throwable t) {
                // The limit is parsed on every failure, and a non-numeric constant would throw
                // NumberFormatException here; with a limit of 1, one retry runs and the next
                // failure gives up.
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
