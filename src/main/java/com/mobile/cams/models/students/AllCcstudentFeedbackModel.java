/*
 * Loads feedback records for the id stored under session key "stuid" and publishes them through
 * LiveData. The getter creates the holder and starts the request only on its first call, so each
 * ViewModel instance fetches once and later callers share the result. The Retrofit callback hides
 * the caller's dialog, then publishes the body or shows a toast. Failed calls are re-sent until a
 * configured limit is reached.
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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCcstudentFeedbackModel extends ViewModel {

    private MutableLiveData<List<CcStudentFeedbackModel>> CcstudentFeedback;
    APIInterface apiInterface;

    /**
     * Returns at once; observers get a value only when a usable body arrives. A dialog passed on a
     * later call is never touched, since no new request starts.
     */
    public LiveData<List<CcStudentFeedbackModel>> getAllCcFeedbackData(ViewDialog viewDialog) {

        if (CcstudentFeedback == null) {
            CcstudentFeedback = new MutableLiveData<>();
            loadCcFeedbackData(viewDialog);
        }
        return CcstudentFeedback;
    }

    private void loadCcFeedbackData(ViewDialog viewDialog) {

        apiInterface = APIClient.getInsance().getApi();

        Call<List<CcStudentFeedbackModel>> call = apiInterface.getAllCcstudentFeedback(Cams.getInstance().session.getData("stuid"));
        call.enqueue(new Callback<List<CcStudentFeedbackModel>>() {
            // Kept on the callback object, which every retry reuses through enqueue(this), so the
            // count carries across attempts.
            int retryCount = 0;

            @Override
            public void onResponse(Call<List<CcStudentFeedbackModel>> call, Response<List<CcStudentFeedbackModel>> response) {
                viewDialog.hideDialog();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", response.body().toString());
                    } else {
                        Log.d("@@Failed Response : ", response.body().toString());
                    }
                    CcstudentFeedback.setValue(response.body());

                } else {


                    Toast.makeText(Cams.getInstance().getApplicationContext(), "No Live Class Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<CcStudentFeedbackModel>> call, Throwable t) {

                // Post-increment compares the old count: with a limit of 3, failures one to three
                // retry and the fourth gives up, four attempts in all.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    // retry the call
                    call.clone().enqueue(this);
                } else {
                    // The dialog is hidden once retries are exhausted, as on every response.
                    viewDialog.hideDialog();
                    call.cancel();

                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
