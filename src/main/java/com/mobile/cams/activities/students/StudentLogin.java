/*
 * Signs students and teachers in against the remote API from one shared id and password form,
 * after showing the college's name, address, contacts and logo. onCreate builds the views, shows
 * the loading dialog, asks for camera and storage permissions and pre-fills the form from intent
 * extras. onResume then observes the college data, whose arrival hides the dialog, and attaches
 * the four click listeners. A successful login writes the user's ids and role flags into the
 * application-wide session, then opens the matching dashboard only if the permissions are held.
 * Each network call here re-enqueues a clone of itself on failure, up to a configured count,
 * before giving up with a toast.
 */
package com.mobile.cams.activities.students;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.activities.teachers.TeacherMainDashboard;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.CollegeResponse;
import com.mobile.cams.models.students.CollegeViewModel;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.students.ValidateResponse;
import com.mobile.cams.models.teachers.TeacherValidateResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements EasyPermissions.PermissionCallbacks so that onRequestPermissionsResult can hand
 * system results to EasyPermissions, which then reports back through onPermissionsGranted and
 * onPermissionsDenied.
 */
public class StudentLogin extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    TextView newuser, forgotpassword, collegeNameText, textaddress1, phno, email;
    ImageView collegeImageLogo;

    private CollegeViewModel mViewModel;
    Cams cams;
    private ViewDialog viewDialog;
    /**
     * Becomes true once all three requested permissions are seen as held; both login paths read it
     * back through the return value of methodRequiresMultiplePermission before opening a
     * dashboard.
     */
    boolean permissionOpt = false;
    private int imageWidth, imageHeight;

    private CollegeResponse collegeResponse;
    private TextInputEditText studentId, studentPassword;

    private Button student_login_btn, teacher_login_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_login_screen);

        // The application object owns the session store that the college observer and both login
        // paths write into.
        cams = (Cams) getApplicationContext();

        //Data loading dialog box
        viewDialog = new ViewDialog(this);
        // Shown before anything loads; the college observer in onResume hides it when the data
        // arrives.
        viewDialog.showDialog();

        collegeImageLogo = findViewById(R.id.collegeImageLogo);
        collegeNameText = findViewById(R.id.collegeNameText);
        textaddress1 = findViewById(R.id.textaddress1);
        phno = findViewById(R.id.phno);
        email = findViewById(R.id.email);

        studentId = findViewById(R.id.studentId);
        studentPassword = findViewById(R.id.studentPassword);
        student_login_btn = findViewById(R.id.student_login_btn);
        teacher_login_btn = findViewById(R.id.teacher_login_btn);

        forgotpassword = findViewById(R.id.forgotpassword);
        newuser = findViewById(R.id.newuser);

        //Permission Required
        methodRequiresMultiplePermission();

        // Extras let another screen open this one with the credentials already filled in; with no
        // extras both fields stay as the layout defines them.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            studentId.setText(data.getString("username"));
            studentPassword.setText(data.getString("password"));
        }

    }


    //Requesting Permission
    @AfterPermissionGranted(100)
    private boolean methodRequiresMultiplePermission() {
        // Returns true only when all three permissions are already granted at call time. Otherwise
        // it starts a request with code 100 and returns the current flag, which stays false unless
        // an earlier call set it. Because of @AfterPermissionGranted(100), EasyPermissions runs
        // this method again once every permission in that request is granted, and that second run
        // sets the flag.
        final String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            permissionOpt = true;
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.multi_permission_rationale), 100, perms);
        }
        return permissionOpt;
    }


    @Override
    protected void onResume() {
        super.onResume();

        //Getting College Name And Logo
        mViewModel = new ViewModelProvider(this).get(CollegeViewModel.class);
        // The view model is handed the same dialog. The observer runs for each delivered value: it
        // stores the college name and code in the session for later screens, hides the dialog and
        // fills the header views.
        mViewModel.getCollegeData(viewDialog).observe(this, collegeDetails -> {

            cams.session.putData("collegeName", collegeDetails.getColgName());
            cams.session.putData("collegeCode", collegeDetails.getColgCode());

            collegeResponse = collegeDetails;
            viewDialog.hideDialog();
            collegeNameText.setText(collegeDetails.getColgName());
            textaddress1.setText(collegeDetails.getColgfullAdd());
            phno.setText(collegeDetails.getPhnNo());
            email.setText(collegeDetails.getHlpNo());

            // The logo's data goes through AppConstant.getAllBytesInformation before Glide loads
            // it into the image view; the library drawable shows as a placeholder until loading
            // finishes.
            Glide.with(this).load(AppConstant.getAllBytesInformation(collegeDetails.getColgLogo().getData())).placeholder(R.drawable.ic_library).into(collegeImageLogo);
        });

        forgotpassword.setOnClickListener(view -> {
            Intent forgotPassword = new Intent(StudentLogin.this, ForgotPasswordActivity.class);
            forgotPassword.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(forgotPassword);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });

        newuser.setOnClickListener(view -> {
            Intent newUser = new Intent(StudentLogin.this, NewUserActivity.class);
            newUser.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(newUser);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });

        // The id field is checked before the password, so one tap sets at most one error, and only
        // a fully filled form sends a request. The emptiness test uses the raw text while the
        // values sent are trimmed, so a field holding only spaces passes the test and is sent as
        // an empty string.
        student_login_btn.setOnClickListener((view) -> {

            if (studentId.getText().toString().isEmpty()) {
                studentId.setError("Please enter your student id");
            } else if (studentPassword.getText().toString().isEmpty()) {
                studentPassword.setError("Please enter your password");
            } else {

                //Validation Entry
                HashMap<String, String> params = new HashMap<>();
                params.put("userid",
                        studentId.getText().toString().trim());

                params.put("password",
                        studentPassword.getText().toString().trim());

                // The shared APIClient instance supplies the Retrofit interface, and the userid
                // and password map becomes the request body.
                APIInterface apiInterface = APIClient.getInsance().getApi();

                Call<ValidateResponse> call = apiInterface.studentLoginValidation(params);
                viewDialog.showDialog();
                call.enqueue(new Callback<ValidateResponse>() {
                    // Kept on the callback object, which onFailure re-enqueues as itself, so the
                    // count carries across all retries of this one attempt and starts again at
                    // zero on the next tap.
                    int retryCount = 0;

                    @Override
                    public void onResponse(@NonNull Call<ValidateResponse> call, @NonNull Response<ValidateResponse> response) {
                        viewDialog.hideDialog();
                        // A 400 reply carries its message in the error body only
                        if (response.code() != 400 && response.body() == null) {
                            Toast.makeText(StudentLogin.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A 400 body is parsed with Gson into ValidateResponse only to read its
                        // message. If reading the error body throws, the stack trace is printed
                        // and no toast appears.
                        if (response.code() == 400) {
                            Gson gson = new GsonBuilder().create();
                            ValidateResponse mError;
                            try {
                                mError = gson.fromJson(response.errorBody().string(), ValidateResponse.class);
                                Toast.makeText(StudentLogin.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // body() is non-null in both branches, because the check above returns
                            // for any non-400 reply without a body.
                            if (response.isSuccessful()) {
                                Log.d("@@Response : ", response.body().toString());
                            } else {
                                Log.d("@@Failed Response : ", response.body().toString());
                            }
                            // A reply counts as a student login only when it carries an autoid.
                            // Any other reply, successful or not, goes to the else branch and
                            // shows the server's message.
                            if (response.body() != null && response.body().getAutoid() != null) {
                                viewDialog.hideDialog();
                                // autoid is stored as text. The teacher flag is written as false,
                                // so the role stored by a previous teacher login in the shared
                                // session does not carry over.
                                cams.session.putData("autoid", String.valueOf(response.body().getAutoid()));
                                cams.session.putData("stuid", response.body().getStuid());
                                cams.session.putBoolean("teacher", false);
                                cams.session.putBoolean("logged", true);


                                // Fired without waiting for its reply, so the navigation below
                                // does not depend on whether the token is saved.
                                saveDeviceToken(response.body().getStuid());
                                // Re-checks the permissions at this moment. If they are missing,
                                // this starts another request and shows a toast instead of opening
                                // the dashboard; the session is already marked as logged in, and
                                // tapping login again after granting completes the switch.
                                if (methodRequiresMultiplePermission()) {
                                    Intent mainDashboard = new Intent(StudentLogin.this, MainDashboard.class);
                                    mainDashboard.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(mainDashboard);
                                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                    // Finishing removes this screen, so Back from the dashboard
                                    // does not return to the login form.
                                    finish();
                                } else {
                                    Toast.makeText(StudentLogin.this, "File permission is required", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                if (response.body() == null) {
                                    throw new AssertionError();
                                }
                                Toast.makeText(StudentLogin.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ValidateResponse> call, @NonNull Throwable t) {
                        // Retries on a clone because a Retrofit Call can run only once. With a
                        // configured value of 3, the failures seen at counts 0, 1 and 2 each
                        // enqueue a clone, and the fourth failure, seeing 3, gives up: four
                        // attempts in all.
                        if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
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


        // The teacher path shares the form, the validation order and the retry rule with the
        // student path, but calls teacherLoginValidation and counts a reply that carries an id as
        // success.
        teacher_login_btn.setOnClickListener((view) -> {

            if (studentId.getText().toString().isEmpty()) {
                studentId.setError("Please enter your userid");
            } else if (studentPassword.getText().toString().isEmpty()) {
                studentPassword.setError("Please enter your password");
            } else {

                //Validation Entry
                HashMap<String, String> params = new HashMap<>();
                params.put("userid",
                        studentId.getText().toString().trim());

                params.put("password",
                        studentPassword.getText().toString().trim());

                APIInterface apiInterface = APIClient.getInsance().getApi();

                Call<TeacherValidateResponse> call = apiInterface.teacherLoginValidation(params);
                viewDialog.showDialog();
                call.enqueue(new Callback<TeacherValidateResponse>() {
                    int retryCount = 0;

                    @Override
                    public void onResponse(@NonNull Call<TeacherValidateResponse> call, @NonNull Response<TeacherValidateResponse> response) {
                        viewDialog.hideDialog();
                        // A 400 reply carries its message in the error body only
                        if (response.code() != 400 && response.body() == null) {
                            Toast.makeText(StudentLogin.this, response.message(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (response.code() == 400) {
                            Gson gson = new GsonBuilder().create();
                            ValidateResponse mError;
                            try {
                                // The 400 error body is read as the student ValidateResponse type,
                                // and only its message is used.
                                mError = gson.fromJson(response.errorBody().string(), ValidateResponse.class);
                                Toast.makeText(StudentLogin.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (response.isSuccessful()) {
                                Log.d("@@Response : ", response.body().toString());
                            } else {
                                Log.d("@@Failed Response : ", response.body().toString());
                            }
                            // On success it stores the id as text and the trimmed entered user id
                            // as username, then sets the teacher and logged flags. No device token
                            // is saved on this path.
                            if (response.body() != null && response.body().getId() != null) {
                                viewDialog.hideDialog();
                                cams.session.putData("id", String.valueOf(response.body().getId()));
                                cams.session.putData("username", studentId.getText().toString().trim());
                                cams.session.putBoolean("teacher", true);
                                cams.session.putBoolean("logged", true);


                                if (methodRequiresMultiplePermission()) {
                                    Intent mainDashboard = new Intent(StudentLogin.this, TeacherMainDashboard.class);
                                    mainDashboard.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(mainDashboard);
                                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                    finish();
                                } else {
                                    Toast.makeText(StudentLogin.this, "File permission is required", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                if (response.body() == null) {
                                    throw new AssertionError();
                                }
                                Toast.makeText(StudentLogin.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<TeacherValidateResponse> call, @NonNull Throwable t) {
                        if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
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


    /**
     * Posts the student id together with the value the session holds under reg_id, sent as
     * devicetoken. Any reply hides the shared dialog and toasts the server's message, taken from
     * the error body when the status is 400. Network failures use the same clone-and-retry rule as
     * the login calls.
     */
    private void saveDeviceToken(String studentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("studentid",
                studentId);
        params.put("devicetoken",
                cams.session.getData("reg_id"));

        //Save Device Token
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<SingleResponse> call = apiInterface.saveDeviceToken(params);

        call.enqueue(new Callback<SingleResponse>() {
            int retryCount = 0;

            @Override
            public void onResponse(@NonNull Call<SingleResponse> call, @NonNull Response<SingleResponse> response) {
                viewDialog.hideDialog();
                // A 400 reply carries its message in the error body only
                if (response.code() != 400 && response.body() == null) {
                    Toast.makeText(StudentLogin.this, response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;
                    try {
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(StudentLogin.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", response.body().toString());
                    } else {
                        Log.d("@@Failed Response : ", response.body().toString());
                    }

                    // body() cannot be null here, because the earlier check returns for any
                    // non-400 reply without a body.
                    Toast.makeText(StudentLogin.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<SingleResponse> call, @NonNull Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    viewDialog.hideDialog();
                    Toast.makeText(Cams.getInstance().getBaseContext(), "Unable to connect to Server. Please try again later..!!!", Toast.LENGTH_SHORT).show();

                }
            }

        });


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions makes it call onPermissionsGranted or onPermissionsDenied
        // and rerun the method annotated with @AfterPermissionGranted(100) once every permission
        // in the request is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Only logs the granted list; the login paths learn of the grant through permissionOpt,
        // which the annotated method sets when it runs again.
        Log.i("Permission Success data", list.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Only logs; permissionOpt is left as it was, so the next login attempt checks the
        // permissions and asks for them again.
        Log.i("Permission Denied data", list.toString());
    }


    /**
     * For request code 100 it sets permissionOpt from the first grant result alone, and an empty
     * result array counts as a denial that also shows a toast. Any other request code leaves the
     * flag unchanged.
     */
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionOpt = true;
                } else {
                    permissionOpt = false;
                    Toast.makeText(this, "Storage permission is required", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
