package com.mobile.cams.activities.students;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.IOUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.AssignmentDetail;
import com.mobile.cams.models.students.SingleResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity which is used to upload the assignments from student
 * It will receive the assignment id through the intent extras
 * It will request the server for specified assignment details
 * It will receive assignment details and fill the views with them
 */
public class UploadAssignmentActivity extends MasterActivity {

    /**
     * Rows pulled from the details response: subjectId, yearid, sessionId and topics stay null
     * until a successful response arrives, and the upload needs all of them.
     */
    ViewStub innerView;
    Button file_upload_btn,show_all_assignment;
    Button upload_assignment_btn;
    private Uri fileUri;
    public static final int PICKFILE_RESULT_CODE = 1;
    private String subjectId;
    private String sessionId;
    private String yearid;
    private String topics;
    String assignmentId;
    private File file;
    String stuname;

    private String mimeType;
    private String extension;
    private String[] mimeTypeAndExtension;

    private ViewDialog viewDialog;
    //text fields where we will put the assignment details
    TextInputEditText year_assignment, subject_assignments, teacher_assignments;
    private static final int STORAGE_PERMISSION_CODE = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_upload_assignments);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();
        //at first we are checking if the activity was called by some other activity ot not
        //the assignment id and stuname will be passed to this activity through the intent extras
        //we are receiving this assignment id to make request to server for specified assignment details
        Bundle data = getIntent().getExtras();
        //this is our function to request the storage permission from user
        requestStoragePermission();
        if (data != null) {
            // A missing "assignment_id" extra reads as 0 here, so assignmentId becomes "0" rather
            // than null.
            assignmentId = String.valueOf(data.getInt("assignment_id"));
            stuname = data.getString("stuname");
        } else {
            //if the activity was not called by some other activity then show a toast and end this activity
            Toast.makeText(this, "Invalid Assignment", Toast.LENGTH_SHORT).show();
            // finish() does not stop onCreate; the code below still runs. When an activity
            // finishes inside onCreate, onDestroy follows without onResume, so no details request
            // is sent.
            finish();
        }

        //now initialising our button views to the view objects in xml file
        file_upload_btn = findViewById(R.id.file_upload_btn);
        upload_assignment_btn = findViewById(R.id.upload_assignment_btn);
        show_all_assignment = findViewById(R.id.show_all_assignment);
        year_assignment = findViewById(R.id.year_assignment);
        subject_assignments = findViewById(R.id.subject_assignments);
        teacher_assignments = findViewById(R.id.teacher_assignments);
        viewDialog = new ViewDialog(this);
        //initialising the click listener for file upload button
        file_upload_btn.setOnClickListener(view -> {

            //on clicking the button user can pick an file from his directory
            //using intent
            Intent chooseFile = new Intent();
            // Only PDFs are offered. The MIME type actually sent is still resolved from the picked
            // Uri in onActivityResult.
            chooseFile.setType("application/pdf");
            chooseFile.setAction(Intent.ACTION_GET_CONTENT);
            chooseFile = Intent.createChooser(chooseFile, "Choose a file");
            // The pick comes back in onActivityResult under PICKFILE_RESULT_CODE.
            startActivityForResult(chooseFile, PICKFILE_RESULT_CODE);

        });
        //initialising click listener on uploaded assignment button
        //will start the uploaded assignments activity on clicking uploaded assignment button
        show_all_assignment.setOnClickListener(view -> {
            Intent intent = new Intent(this, UploadedAssignmentsActivity.class);
            // If UploadedAssignmentsActivity is already in the back stack, every activity above
            // it, including this one, is finished, so the list does not stack a second time.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
//        we are calling function and putting assignmetid as arguement
        getAssignmentInformation(assignmentId);
        // setOnClickListener replaces the previous listener, so calling it on each resume never
        // leaves more than one listener.
        upload_assignment_btn.setOnClickListener(view -> {
            //uploading files if it is selected else it will show an error on the file button
            if (file == null) {
                file_upload_btn.setError("Please select file");
            } else if (subjectId == null) {
                Toast.makeText(this, "Invalid Assignment info, contact your college", Toast.LENGTH_SHORT).show();
            } else {
                uploadFileOnServer();
            }

        });
    }

    /**
     * requesting storage permission to upload file from local storage
     */
    private void requestStoragePermission() {
        // If the permission is already granted, no dialog is shown. Otherwise the answer arrives
        // in onRequestPermissionsResult with STORAGE_PERMISSION_CODE.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)
            return;

        ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                STORAGE_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {

            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                //Displaying a toast
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //result code 0 is returned when user does not select any file and then cancles it
        if (resultCode != RESULT_CANCELED) {

            switch (requestCode) {
                case PICKFILE_RESULT_CODE:
                    //checking that the pick succeeded and returned a file uri
                    if ((resultCode == RESULT_OK) && data != null && data.getData() != null) {
                        fileUri = data.getData();
                        try {
                            //getting the file extension so we can put it while creating our file
                            //extension is defined as . like .pdf, .jpeg
                            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(fileUri, "r", null);
                            FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                            mimeTypeAndExtension = AppConstant.getMimeTypeAndExtension(fileUri, this);
                            mimeType = mimeTypeAndExtension[0];
                            if (mimeType == null) mimeType = "*/*";
                            // An extension of "pdf" becomes ".pdf". A null extension becomes "",
                            // which leaves the cache file without a suffix.
                            extension = mimeTypeAndExtension[1] != null ? "." + mimeTypeAndExtension[1] : "";
                            //creating temporary file in our cache directory
                            file = new File(this.getCacheDir(), System.currentTimeMillis() + extension);
                            //putting the data into our file
                            IOUtils.copyStream(inputStream, new FileOutputStream(file), true, 1024);
                            parcelFileDescriptor.close();
                            //after file has been created setting the button text to file ready to upload
                            file_upload_btn.setText("File Ready To Upload");

                        } catch (Exception e) {
                            e.printStackTrace();
                            // a file that could not be copied whole is not uploaded
                            file = null;
                        }

                    } else {
                        //if user has not picked any file then  a sample toast
                        Toast.makeText(this, "False", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    }

    /**
     * function to request server for specified assignment details from server
     * with the help of assignmentId we will get the assignment information from server
     *
     * @param assignmentId
     */
    private void getAssignmentInformation(String assignmentId) {

        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<AssignmentDetail> call = apiInterface.assignmentInfoDetails(assignmentId);
        call.enqueue(new Callback<AssignmentDetail>() {
            // retryCount belongs to this callback object. onFailure re-enqueues with this same
            // object, so the count carries across attempts. With kTotalNetworkCallRetry set to 3,
            // there are 3 retries and 4 attempts in all.
            int retryCount = 0;

            @Override
            public void onResponse(Call<AssignmentDetail> call, Response<AssignmentDetail> response) {
                //in case of api matching error this will be executed that representing the responce code as 400
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;

                    try {
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        //we are taking the message from the server as toast if some error happen in the server side
                        Toast.makeText(UploadAssignmentActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // handle failure to read error
                        e.printStackTrace();
                    }
                } else {
                    //logging the response to debug the apis
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }
                    if (response.body() != null) {
                        //every information is save by the app in case of later use like subject id
                        // that will be used to upload the assignment
                        //also fill the text fields with the assignment details
                        subjectId = response.body().getSubj().get(1);
                        yearid = String.valueOf(response.body().getYr());
                        sessionId = response.body().getSession();
                        topics = response.body().getRemarks();
                        year_assignment.setText(response.body().getCrsyr());
                        subject_assignments.setText(response.body().getSubj().get(0));
                        teacher_assignments.setText(response.body().getNotice());

                    } else {
                        //for null value in the body part
                        Toast.makeText(UploadAssignmentActivity.this, "Invalid Assignment info, contact your college", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<AssignmentDetail> call, Throwable t) {
                if ((retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))) {
                    // A Retrofit Call runs only once, so each retry enqueues a clone.
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    // The application context is used so the toast can still show after this
                    // activity has gone.
                    Toast.makeText(
                            Cams.getInstance().getBaseContext(),
                            "Unable to connect to Server. Please try again later..!!!",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * function to upload the assignment file on the server
     */
    private void uploadFileOnServer() {
//In case of uploaded assignment file we will take file as the request body
        RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
        // "docFile" is the form field name. The part carries the cache name, such as
        // "<millis>.pdf", not the name of the picked document.
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("docFile", file.getName(), requestBody);
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), file.getName());

        //making the text/plain part bodies over here because the end point wants them
        RequestBody subject_id =
                RequestBody.create(MediaType.parse("text/plain"), subjectId);
        RequestBody yearId =
                RequestBody.create(MediaType.parse("text/plain"), yearid);
        RequestBody paper =
                RequestBody.create(MediaType.parse("text/plain"), topics);
        RequestBody studentId =
                RequestBody.create(MediaType.parse("text/plain"), app.session.getData("autoid"));
        RequestBody studentName =
                RequestBody.create(MediaType.parse("text/plain"), stuname);
        RequestBody sessionid =
                RequestBody.create(MediaType.parse("text/plain"), sessionId);
        APIInterface apiInterface = APIClient.getInsance().getApi();
        // The dialog is hidden on the first response or after the last failed retry, never between
        // retries.
        viewDialog.showDialog();
        // Arguments are positional and must follow the order declared in uploadAssignments:
        // session id comes before student name.
        Call<SingleResponse> call = apiInterface.uploadAssignments(assignmentId, subject_id, yearId, paper, studentId, sessionid, studentName, fileToUpload);
        call.enqueue(new Callback<SingleResponse>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                viewDialog.hideDialog();
                //in case of api matching error this will be executed that representing the responce code as 400
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    SingleResponse mError;

                    try {
                        mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(UploadAssignmentActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // handle failure to read error
                        e.printStackTrace();
                    }
                } else {
                    //logging the response to debug the apis
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }
                    // The upload counts as successful only when a body exists and getError() is
                    // false. Any other case shows the generic message.
                    if ((response.body() != null) && (!response.body().getError())) {
                        Toast.makeText(UploadAssignmentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UploadAssignmentActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                // Same retry rule as the details request: a cloned call and a shared retryCount.
                if ((retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    viewDialog.hideDialog();
                    Log.e("CODE", String.valueOf(t.getLocalizedMessage()));
                    Toast.makeText(
                            Cams.getInstance().getBaseContext(),
                            "Unable to connect to Server. Please try again later..!!!",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


}
