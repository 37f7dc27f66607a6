/*
 * Lets a logged-in student view and replace a signature image and change their password, using the
 * student id stored in the session under "stuid". On each resume it fetches the stored signature
 * and shows it in signature_image. Tapping the upload button creates an ImageUploadClass;
 * onActivityResult later reads that same instance to get the picked or captured image, then sends
 * it as a Base64 string. Every network call goes through Retrofit with a retry loop in onFailure,
 * and the blocking ViewDialog is shown while the signature fetch or password update is in flight.
 */
package com.mobile.cams.activities.students;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.ImageUploadClass;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.ImageResponse;
import com.mobile.cams.models.students.SingleResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends MasterActivity {

    /**
     * Shared by the signature fetch and the password update: shown before each enqueue and hidden
     * on a response or once retries run out, so it stays visible across retries.
     */
    private ViewDialog viewDialog;
    // Layout Elements
    ViewStub innerView;
    /**
     * Replaced on every upload tap and read in onActivityResult for the photo path, target view
     * and file name, so a result arriving before any tap finds it unset.
     */
    ImageUploadClass imageUploadClass;
    ImageView signature_image;
    Button upload_signature_btn, password_change_btn;
    TextInputEditText old_password, new_password, confirm_password;
    String oldPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The shared activity_main layout holds a ViewStub; inflating content_settings into it
        // must happen before the findViewById calls below, which look up views from that inner
        // layout.
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_settings);
        innerView.inflate();

        prepareToolMenuBar(this);
        prepareDrawer();

        this.upload_signature_btn = findViewById(R.id.upload_signature_btn);
        this.password_change_btn = findViewById(R.id.password_change_btn);
        this.signature_image = findViewById(R.id.signature_image);
        this.old_password = findViewById(R.id.old_password);
        this.new_password = findViewById(R.id.new_password);
        this.confirm_password = findViewById(R.id.confirm_password);

        viewDialog = new ViewDialog(this);

        this.upload_signature_btn.setOnClickListener(view -> {
            // The file name is the session student id plus "_sign_image", so each student's upload
            // gets its own name.
            String imageFileName = Cams.getInstance().session.getData("stuid").concat("_sign_image");
            imageUploadClass = new ImageUploadClass(SettingsActivity.this, signature_image, imageFileName);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on create, so the signature is fetched again after
        // returning from the camera or gallery.
        getStudentSignImage();
        // The listener is set again on each resume, replacing the previous one rather than adding
        // another.
        this.password_change_btn.setOnClickListener(view -> {

            // Checks run in order and stop at the first failure, so only one field shows an error
            // per tap; the match check compares the untrimmed texts, while only the new password
            // is trimmed before sending.
            if (this.old_password.getText().toString().isEmpty()) {
                this.old_password.setError("Old Password is required");
            } else if (this.new_password.getText().toString().isEmpty()) {
                this.new_password.setError("New Password is required");
            } else if (this.confirm_password.getText().toString().isEmpty()) {
                this.confirm_password.setError("Confirm Password is required");
            } else if (!this.confirm_password.getText().toString().equals(this.new_password.getText().toString())) {
                this.confirm_password.setError("Confirm Password not matched");
            } else {
                userUpdatePasswordInfo(this.new_password.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or camera leaves the current image and the server untouched.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 1:
                    // Request code 1 reads the file at currentPhotoPath, shows the resized bitmap
                    // in the placeholder at once, then uploads its string form.
                    if (resultCode == RESULT_OK && imageUploadClass.currentPhotoPath != null) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    File photoFile = new File(imageUploadClass.currentPhotoPath);
                                    Bitmap thumbnail = imageUploadClass.getResizedBitmap(Uri.fromFile(photoFile), 400, 200);
                                    imageUploadClass.placeHolderImage.setImageBitmap(thumbnail);
                                    uploadStudentSignData(imageUploadClass.BitMapToString(thumbnail));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    break;
                case 2:
                    // Request code 2 gets a content URI from the returned intent, copies its bytes
                    // into a cache file named imageUploadClass.fileName, and only uploads if the
                    // size check passes.
                    if (resultCode == RESULT_OK && data != null) {
                        //the image URI
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            try {
                                ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImage, "r", null);
                                FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                                // create a file over cache dir and name it with the selected one `fileName`
                                File file = new File(SettingsActivity.this.getCacheDir(), imageUploadClass.fileName);
                                // input stream from gallery and output stream to the new file
                                IOUtils.copyStream(inputStream, new FileOutputStream(file), true, 1024);
                                // The boolean true passed to copyStream asks it to close both
                                // streams, so only the descriptor is closed here.
                                parcelFileDescriptor.close();
                                Log.w("Image Size", "" + imageUploadClass.getFileSize(file));
                                // Anything getFileSize reports above 30 is rejected with the 30 KB
                                // toast and nothing is sent; unlike request code 1, no preview is
                                // set before the upload.
                                if (imageUploadClass.getFileSize(file) <= 30) {
                                    Bitmap thumbnail = imageUploadClass.getResizedBitmap(Uri.fromFile(file), 400, 200);
                                    Log.w("Image from gallery path", "" + file.getPath());
                                    uploadStudentSignData(imageUploadClass.BitMapToString(thumbnail));
                                } else {
                                    Toast.makeText(this, "Max image size will be less than or equal to 30 KB", Toast.LENGTH_SHORT).show();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(this, "Unable to read the image", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                    break;

            }
        }
    }

    /// update the stuent password
    private void userUpdatePasswordInfo(String newPassword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("studentid", Cams.getInstance().session.getData("stuid"));
        params.put("oldpassword", old_password.getText().toString());
        params.put("newpassword", newPassword);

        APIInterface apiInterface = APIClient.getInsance().getApi();
        viewDialog.showDialog();
        Call<SingleResponse> call = apiInterface.updateStudentPassword(params);
        call.enqueue(new Callback<SingleResponse>() {
            // The counter lives on this callback object, which is re-enqueued on every retry, so
            // it counts across all attempts of this one request.
            int retryCount = 0;

            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                viewDialog.hideDialog();
                // A 400 response carries its message in the error body, which is parsed as a
                // SingleResponse so the server's text can be shown.
                if (response.code() == 400) {
                    Gson gson = new GsonBuilder().create();
                    try {
                        SingleResponse mError = gson.fromJson(response.errorBody().string(), SingleResponse.class);
                        Toast.makeText(SettingsActivity.this, mError.getMessage(), Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (response.isSuccessful()) {
                        Log.d("@@Response : ", String.valueOf(response.body()));
                    } else {
                        Log.d("@@Failed Response : ", String.valueOf(response.code()));
                    }
                    // Success means a non-null body whose error flag is false; only then are the
                    // three fields cleared, so a failed attempt keeps what the user typed.
                    if (response.body() != null && !response.body().getError()) {
                        Toast.makeText(SettingsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        old_password.setText("");
                        new_password.setText("");
                        confirm_password.setText("");
                    } else {
                        Toast.makeText(SettingsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                // The post-increment compares before counting; with a limit of 3, failures at
                // counts 0, 1 and 2 retry on a clone, since a Retrofit call can be enqueued only
                // once, and the fourth failure gives up, making four attempts in all.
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

    /// Upload student sign
    private void uploadStudentSignData(String imageData) {
        HashMap<String, String> body = new HashMap<>();
        body.put("bufferImageData", imageData);

        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<SingleResponse> call = apiInterface.saveStudentSignImage(Cams.getInstance().session.getData("stuid"), body);
        call.enqueue(new Callback<SingleResponse>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                if (response.isSuccessful()) {
                    // On success the string that was just sent is Base64-decoded and shown through
                    // Glide, so the view updates without fetching the image back.
                    byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
                    Glide.with(SettingsActivity.this).asBitmap().load(imageBytes).placeholder(R.drawable.ic_sign).into(signature_image);
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Successfully Uploaded", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Student Data Not Found", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    call.clone().enqueue(this);
                } else {
                    call.cancel();
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //// get student sign
    private void getStudentSignImage() {
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<ImageResponse> call = apiInterface.getStudentImage(Cams.getInstance().session.getData("stuid"));
        viewDialog.showDialog();
        call.enqueue(new Callback<ImageResponse>() {
            int retryCount = 0;

            @Override
            public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                viewDialog.hideDialog();
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSign() != null) {
                        // The stored data goes through two steps: getAllBytesInformation turns it
                        // into bytes forming Base64 text, which is then decoded into the image
                        // bytes that Glide loads.
                        String decoded = new String(AppConstant.getAllBytesInformation(response.body().getSign().getData()));
                        byte[] imageBytes = Base64.decode(decoded, Base64.DEFAULT);
                        Glide.with(SettingsActivity.this).asBitmap().load(imageBytes).placeholder(R.drawable.ic_sign).into(signature_image);
                    }
                } else {
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Student sign data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ImageResponse> call, Throwable t) {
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
