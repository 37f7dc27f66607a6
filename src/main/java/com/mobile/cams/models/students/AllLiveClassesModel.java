/*
 * Fetches the live-class list for the session's "stuid" value and exposes it as LiveData, hitting
 * the network only once per ViewModel instance. The getter lazily builds the holder and starts
 * loadLiveClassesInfoData. The asynchronous callback then hides the progress dialog and stores the
 * body or shows a toast. On a transport failure it clones and re-sends the call until the retry
 * limit from AppConstant is used up.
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

public class AllLiveClassesModel extends ViewModel {

    /**
     * Null until the first getter call; that null check is what keeps the load from running twice.
     */
    private MutableLiveData<ArrayList<AllLiveClassDetails>> liveClasses;
    APIInterface apiInterface;

    public LiveData<ArrayList<AllLiveClassDetails>> getAllLiveClassesData(ViewDialog viewDialog) {

        if (liveClasses == null) {
            liveClasses = new MutableLiveData<>();
            loadLiveClassesInfoData(viewDialog);
        }
        return liveClasses;
    }

    private void loadLiveClassesInfoData(ViewDialog viewDialog) {

        apiInterface = APIClient.getInsance().getApi();

        Call<ArrayList<AllLiveClassDetails>> call = apiInterface.allLiveClasses(Cams.getInstance().session.getData("stuid"));
        call.enqueue(new Callback<ArrayList<AllLiveClassDetails>>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<ArrayList<AllLiveClassDetails>> call, Response<ArrayList<AllLiveClassDetails>> response) {
                viewDialog.hideDialog();
                // An HTTP error status and an empty body both land in the else branch; the
                // LiveData then keeps no value and observers are not notified.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", response.body().toString());
                    } else {
                        Log.d("@@Failed Response : ", response.body().toString());
                    }
                    // Runs on the main thread, where Retrofit on Android delivers callbacks by
                    // default, as setValue requires.
                    liveClasses.setValue(response.body());

                } else {

                    Toast.makeText(Cams.getInstance().getApplicationContext(), "No Live Class Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AllLiveClassDetails>> call, Throwable t) {

                // A limit of 0 means a single attempt and no retry.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    // retry the call
                    call.clone().enqueue(this);
                } else {
                    // On final failure the dialog is hidden and the user is told, as a response
                    // hides it too.
                    viewDialog.hideDialog();
                    call.cancel();

                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
