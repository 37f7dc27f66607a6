/*
 * Loads the list of assignments the student has uploaded and publishes it through LiveData, once
 * per view model. The request sends two session values, "autoid" then "stuid", in the parameter
 * order of allUploadedAssignments. The callback hides the progress dialog, then logs and posts a
 * successful non-null list or shows a toast. On network failure it resends clones of the call
 * until the configured retry count runs out, then hides the dialog and shows a toast.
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

public class UploadedAssignmentModel extends ViewModel {

    private MutableLiveData<ArrayList<AllUploadedAssignments>> uploadedassignmentInfo;
    APIInterface apiInterface;

    /**
     * A null holder marks that no request has run yet; the holder is created before loading, so a
     * reply that arrives later always has a holder to set.
     */
    public LiveData<ArrayList<AllUploadedAssignments>> getUploadedAssignmentInfoData(ViewDialog viewDialog){
        if(uploadedassignmentInfo == null){
            uploadedassignmentInfo = new MutableLiveData<>();
            loadUploadedAssignmentInfoData(viewDialog);
        }
        return uploadedassignmentInfo;
    }

    private void loadUploadedAssignmentInfoData(ViewDialog viewDialog) {
        apiInterface = APIClient.getInsance().getApi();
        // Both ids are read from the session when the request is built; a retry clones this call
        // and sends the same values even if the session changed meanwhile.
        Call<ArrayList<AllUploadedAssignments>> call = apiInterface.allUploadedAssignments(Cams.getInstance().session.getData("autoid"),
                Cams.getInstance().session.getData("stuid"));

        call.enqueue(new Callback<ArrayList<AllUploadedAssignments>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<ArrayList<AllUploadedAssignments>> call, Response<ArrayList<AllUploadedAssignments>> response) {
                viewDialog.hideDialog();
                if(response.isSuccessful() && response.body() != null) {
                    if(response.isSuccessful()){
                        Log.d("@@Response : ", response.body().toString());
                    }else {
                        Log.d("@@Failed Response : ", response.body().toString());
                    }
                    // An empty list still counts as found and is posted as it is.
                    uploadedassignmentInfo.setValue(response.body());
                }
                else{
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Assignments Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AllUploadedAssignments>> call, Throwable t) {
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
