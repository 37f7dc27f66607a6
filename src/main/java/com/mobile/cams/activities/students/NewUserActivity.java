/*
 * Asks the server for a new student's login credentials. The request uses the entered name and
 * registration number, and the screen shows the college name and logo while the user fills them
 * in. onResume observes the college LiveData, stores the college name and code in the session, and
 * sets up the request button. A successful reply carries a user id and password in one message
 * string, which are shown in a dialog and can be passed to StudentLogin to continue. HTTP 400
 * replies show the server's error message, and network failures retry a configured number of times
 * before showing a toast.
 */
package com.mobile.cams.activities.students;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

public class NewUserActivity extends AppCompatActivity {
    private ViewDialog viewDialog;
    private int imageWidth, imageHeight;
    ImageView collegeImageLogo;
    TextView collegeNameText;
    private TextInputEditText studentName, studentRegId;
    private Button request_password_btn;
    private CollegeViewModel mViewModel;
    private CollegeResponse collegeResponse;

    Cams cams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_password);

        cams = (Cams) getApplicationContext();
        viewDialog = new ViewDialog(this);
        // Hidden by the college-data observer in onResume once the first result arrives.
        viewDialog.showDialog();

        collegeImageLogo = findViewById(R.id.collegeImageLogo);
        collegeNameText = findViewById(R.id.collegeNameText);
        studentName = findViewById(R.id.studentNameId);
        studentRegId = findViewById(R.id.studentRegId);
        request_password_btn = findViewById(R.id.request_password_btn);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel = new ViewModelProvider(this).get(CollegeViewModel.class);

        mViewModel.getCollegeData(viewDialog).observe(this, collegeDetails -> {
            // Name and code go into the session so later screens can read them; the whole response
            // is also kept in a field.
            cams.session.putData("collegeName", collegeDetails.getColgName());
            cams.session.putData("collegeCode", collegeDetails.getColgCode());
            collegeResponse = collegeDetails;
            viewDialog.hideDialog();
            collegeNameText.setText(collegeDetails.getColgName());
            // The logo bytes are loaded directly, with the library icon shown until Glide
            // finishes.
            Glide.with(this).load(AppConstant.getAllBytesInformation(collegeDetails.getColgLogo().getData())).placeholder(R.drawable.ic_library).into(collegeImageLogo);
        });

        // Set again on each resume; the new listener replaces the old one on the button.
        request_password_btn.setOnClickListener(v -> {

            // Fields are checked in order, and only the first empty one gets an error, so an empty
            // name hides the state of the registration field.
            if (studentName.getText().toString().isEmpty()) {
                studentName.setError("Please enter your full name");
            } else if (studentRegId.getText().toString().isEmpty()) {
                studentRegId.setError("Please enter your HS Reg. Number");
            } else {

                HashMap<String, String> params = new HashMap<>();

                params.put("studentname", studentName.getText().toString().trim());
                params.put("regno", studentRegId.getText().toString().trim());

                APIInterface apiInterface = APIClient.getInsance().getApi();
                Call<SingleResponse> call = apiInterface.retrievePassword(params);
                viewDialog.showDialog();
                call.enqueue(new Callback<SingleResponse>() {
                    int retryCount = 0;

                    @Override
                    public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                        viewDialog.hideDialog();
                        // For 400 the error body is parsed as a SingleResponse to show the
                        // server's own message. A read failure is only logged, and the user sees
                        // nothing.
                        if (response.code() == 400) {
                            SingleResponse mError;
                            Gson gson = new GsonBuilder().create();
                            try {
                                mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                                Toast.makeText(NewUserActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (response.isSuccessful()) {
                                Log.d("@@Response : ", String.valueOf(response.code()));
                            } else {
                                Log.d("@@Failed Response : ", String.valueOf(response.code()));
                            }

                            // Retrofit gives a null body for non-2xx codes other than 400, which
                            // falls to the toast with the HTTP status message. A body with the
                            // error flag set shows its message instead.
                            if (response.body() != null && !response.body().getError()) {

                                // Message holds userid and password separated by "<>"
                                //[0] is userid and [1] is password
                                String[] parseData = response.body().getMessage().split("<>");

                                // For example, the message "u1<>p1" yields "Your userid is u1 and
                                // password is p1".
                                String passwordMessage = String.format("Your userid is %s and password is %s", parseData[0], parseData[1]);
                                viewDialog.hideDialog();
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(NewUserActivity.this);
                                alertDialog.setTitle("New Password Info");
                                alertDialog.setMessage(passwordMessage);

                                alertDialog.setPositiveButton("Continue Login", (dialog, which) -> {
                                    Intent loginStudent = new Intent(NewUserActivity.this, StudentLogin.class);
                                    loginStudent.putExtra("username", parseData[0]);
                                    loginStudent.putExtra("password", parseData[1]);
                                    // NEW_TASK with CLEAR_TASK starts the login screen as the root
                                    // of a fresh task, removing this screen and everything below
                                    // it. The extras hand over the received credentials.
                                    loginStudent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(loginStudent);
                                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                    dialog.cancel();
                                    finish();
                                });
                                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancelling closes this screen without opening the login
                                        // screen, so the credentials are only seen in the dialog.
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                                alertDialog.show();
                            } else {
                                Toast.makeText(NewUserActivity.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<SingleResponse> call, Throwable t) {
                        // Works like the dashboard upload: the counter in this callback object
                        // allows as many retries as the configured value before the final toast.
                        if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                            /* Retry */
                            call.clone().enqueue(this);
                        } else {
                            call.cancel();
                            viewDialog.hideDialog();
                            Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }

}
