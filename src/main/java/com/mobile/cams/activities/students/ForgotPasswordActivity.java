/*
 * Shows the college name and logo and lets a student request a password reset by entering their
 * student id. Each onResume observes the college data from CollegeViewModel, stores the college
 * name and code in the session, and fills in the header. It also sets the button listener that
 * posts the id to forgotPassword, retrying on network failure. A response whose body reports no
 * error shows its message and closes the screen; any other response shows the server's message or
 * the HTTP message.
 */
package com.mobile.cams.activities.students;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.CollegeResponse;
import com.mobile.cams.models.students.CollegeViewModel;
import com.mobile.cams.models.students.SingleResponse;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot Password Activity
 */

public class ForgotPasswordActivity extends AppCompatActivity {

    private TextInputEditText studentId;

    private CollegeViewModel mViewModel;

    ImageView collegeImageLogo;

    TextView collegeNameText;

    private CollegeResponse collegeResponse;

    private int imageWidth, imageHeight;

    Cams cams;

    private Button request_password_btn;

    private ViewDialog viewDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // The application context is cast to Cams so its session can be used directly.
        cams = (Cams) getApplicationContext();
        viewDialog = new ViewDialog(this);
        // The loading dialog stays up until college data arrives and is also passed to the view
        // model.
        viewDialog.showDialog();
        collegeImageLogo = findViewById(R.id.collegeImageLogo);
        collegeNameText = findViewById(R.id.collegeNameText);
        studentId = findViewById(R.id.studentId);
        request_password_btn = findViewById(R.id.request_password_btn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel = new ViewModelProvider(this).get(CollegeViewModel.class);
        mViewModel.getCollegeData(viewDialog).observe(this, collegeDetails -> {
            // The name and code are written to the session on each delivery, replacing any earlier
            // values.
            cams.session.putData("collegeName", collegeDetails.getColgName());
            cams.session.putData("collegeCode", collegeDetails.getColgCode());
            collegeResponse = collegeDetails;
            viewDialog.hideDialog();
            collegeNameText.setText(collegeDetails.getColgName());
            // The logo bytes are converted by AppConstant.getAllBytesInformation, and the library
            // drawable is shown until Glide finishes loading.
            Glide.with(this).load(AppConstant.getAllBytesInformation(collegeDetails.getColgLogo().getData())).placeholder(R.drawable.ic_library).into(collegeImageLogo);
        });
        // The listener is set again on every resume and replaces the previous one.
        request_password_btn.setOnClickListener(view -> {
            // The check uses the untrimmed text, so input made only of spaces passes and is sent
            // as an empty id after the trim below.
            if (studentId.getText().toString().isEmpty()) {
                studentId.setError("Please enter your student id");
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("studentid", studentId.getText().toString().trim());
                APIInterface apiInterface = APIClient.getInsance().getApi();

                Call<SingleResponse> call = apiInterface.forgotPassword(params);
                viewDialog.showDialog();
                call.enqueue(new Callback<SingleResponse>() {
                    int retryCount = 0;
                    @Override
                    public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                        // The dialog is hidden for every response before any branching.
                        viewDialog.hideDialog();

                        if (response.code() == 400) {
                            Gson gson = new GsonBuilder().create();
                            SingleResponse mError;
                            try {
                                mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                                Toast.makeText(ForgotPasswordActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (response.isSuccessful()) {
                                Log.d("@@Response : ", String.valueOf(response.body()));
                            } else {
                                Log.d("@@Failed Response : ", String.valueOf(response.code()));
                            }
                            // Non-400 responses that failed also reach this check; with no body,
                            // the toast shows the HTTP status message instead.
                            if (response.body() != null && !response.body().getError()) {
                                viewDialog.hideDialog();
                                Toast.makeText(ForgotPasswordActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                ForgotPasswordActivity.this.finish();
                            } else {
                                Toast.makeText(ForgotPasswordActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SingleResponse> call, Throwable t) {
                        // The counter lives in this callback, and retries reuse it on cloned
                        // calls, so a configured value of n gives n + 1 attempts before the error
                        // toast.
                        if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                        {
                            //retry the call
                            call.clone().enqueue(this);
                            return;
                        }
                        //give up after the configured number of retries
                        call.cancel();
                        viewDialog.hideDialog();
                        Toast.makeText(Cams.getInstance().getBaseContext(),"Unable to connect to Server. Please try again later..!!!",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
