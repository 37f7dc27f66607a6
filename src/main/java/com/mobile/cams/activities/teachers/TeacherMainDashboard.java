/*
 * Shows the teacher's dashboard. It inflates the dashboard layout into the shared main layout and
 * wires four cards that each open another screen and close this one. Tapping the profile picture
 * creates an ImageUploadClass helper, and the camera or gallery result comes back through
 * onActivityResult, which reads that helper's fields. Each resume fetches teacher info through a
 * view model, fills in the name and department, and decodes the stored photo; a server-side error
 * ends the session. A picked image is scaled to 400x400, turned into a string by the helper and
 * sent by uploadImageData, which retries on network failure and displays the image once the server
 * accepts it.
 */
package com.mobile.cams.activities.teachers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Log;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.IOUtils;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.art.AppConstant;
import com.mobile.cams.art.ImageUploadClass;
import com.mobile.cams.art.MasterActivity;
import com.mobile.cams.art.ViewDialog;
import com.mobile.cams.interfaces.APIClient;
import com.mobile.cams.interfaces.APIInterface;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.teachers.TeacherInfoModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherMainDashboard extends MasterActivity {
    ViewStub innerView;
    LinearLayout chapter_Creation, study_material, assignment_card, broadcast_card, fees_card;
    TextView student_name, student_roll, student_dept, student_course, student_subject, student_batch;

    /**
     * Shown in onCreate and left up until the onResume observer hides it; uploadImageData shows it
     * again for the duration of an upload, including any retries.
     */
    private ViewDialog viewDialog;
    ImageView user_Image;

    private TeacherInfoModel mViewModel;
    private int imageWidth;
    private int imageHeight;

    /**
     * Replaced on every tap of the profile picture. onActivityResult reads currentPhotoPath,
     * fileName and placeHolderImage from the latest instance, so a result is only handled
     * correctly after a tap has created one.
     */
    ImageUploadClass imageUploadClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The stub needs its layout resource before inflate(), and the views looked up below
        // (teacher_name, user_Image and the cards) exist only in the inflated content, so these
        // lookups must come after inflate().
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_teacher_dashboard);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();
        app = (Cams) this.getApplicationContext();
        viewDialog = new ViewDialog(this);
        viewDialog.showDialog();
        student_name = findViewById(R.id.teacher_name);
        user_Image = findViewById(R.id.user_Image);
        student_dept = findViewById(R.id.teacher_dept);

        chapter_Creation = findViewById(R.id.chapter_Creation);
        study_material = findViewById(R.id.study_material);
        assignment_card = findViewById(R.id.assignment_card);
        broadcast_card = findViewById(R.id.broadcast_card);


        user_Image.setOnClickListener(view -> {
            // The name is the logged-in session id plus a fixed suffix, for example id "42" gives
            // "42_profile_image". The gallery path reuses it as the cache file name.
            String imageFileName = (Cams.getInstance().session.getData("id")).concat("_profile_image");
            // Constructing the helper is the whole click action. Any camera or gallery flow it
            // starts reports back through onActivityResult below.
            imageUploadClass = new ImageUploadClass(TeacherMainDashboard.this, user_Image, imageFileName);
        });
        // All four cards follow the same pattern: clear the task above the target, start it,
        // finish this dashboard so it leaves the back stack, then apply the slide animation to
        // that transition.
        study_material.setOnClickListener(view -> {
            Intent intent = new Intent(TeacherMainDashboard.this, UploadTeacherStudyMatActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });


        chapter_Creation.setOnClickListener(view -> {
            Intent intent = new Intent(TeacherMainDashboard.this, ChapterCreationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });

        assignment_card.setOnClickListener(view -> {
            Intent intent = new Intent(TeacherMainDashboard.this, UploadTeacherAssignmentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });

        broadcast_card.setOnClickListener(view -> {
            Intent intent = new Intent(TeacherMainDashboard.this, SetupLiveClassActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result skips everything. Request code 1 is handled as a camera capture and 2
        // as a gallery pick; any other code is ignored.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                // Camera capture
                case 1:
                    // Requires both success and a photo path recorded by the helper; without a
                    // path there is no file to decode.
                    if (resultCode == RESULT_OK && imageUploadClass.currentPhotoPath != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    File imageFile = new File(imageUploadClass.currentPhotoPath);
                                    // Scaled to 400x400, shown in the helper's placeholder view
                                    // and uploaded like a gallery pick.
                                    Bitmap bitmap = imageUploadClass.getResizedBitmap(Uri.fromFile(imageFile), 400, 400);
                                    imageUploadClass.placeHolderImage.setImageBitmap(bitmap);
                                    uploadImageData(imageUploadClass.BitMapToString(bitmap));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    break;
                // Gallery pick
                case 2:
                    if (resultCode == RESULT_OK && data != null) {
                        Uri selectImageUri = data.getData();
                        if (selectImageUri != null) {
                            ParcelFileDescriptor parcelFileDescriptor;
                            try {
                                // The picked content is copied into the app cache under the
                                // helper's file name so that its size can be measured and it can
                                // be decoded from a plain file URI. The true flag makes copyStream
                                // close both streams once it finishes, and 1024 is the buffer
                                // size.
                                parcelFileDescriptor = getContentResolver().openFileDescriptor(selectImageUri, "r", null);
                                FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                                File file = new File(getCacheDir(), imageUploadClass.fileName);
                                OutputStream outputStream = new FileOutputStream(file);
                                IOUtils.copyStream(inputStream, outputStream, true, 1024);
                                parcelFileDescriptor.close();

                                Log.w("Image Size", "" + imageUploadClass.getFileSize(file));
                                // Only a file measuring 50 or less by getFileSize is uploaded; the
                                // toast presents the limit as KB. Unlike the camera path, nothing
                                // is placed on screen here, so the picture changes only after the
                                // server accepts it.
                                if (imageUploadClass.getFileSize(file) <= (50)) {
                                    Bitmap imgBitmap = imageUploadClass.getResizedBitmap(Uri.fromFile(file), 400, 400);
                                    Log.w("Image from gallery path", "" + file.getPath());
                                    uploadImageData(imageUploadClass.BitMapToString(imgBitmap));
                                } else {
                                    Toast.makeText(this, "Max image size will be less than or equal to 50 KB", Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onResume() {
        super.onResume();
        // ViewModelProvider returns the same TeacherInfoModel for this activity on every resume.
        // The LiveData is observed with this activity as owner, so updates stop when the activity
        // is destroyed.
        mViewModel = new ViewModelProvider(this).get(TeacherInfoModel.class);
        mViewModel.getTeacherInfoData(viewDialog).observe(this, studentDetails -> {
            viewDialog.hideDialog();
            // The error flag is a nullable Boolean, and null counts as success. A true flag shows
            // the server message and logs the user out.
            if (studentDetails.getError() != null && studentDetails.getError()) {
                Toast.makeText(this, studentDetails.getMessage(), Toast.LENGTH_SHORT).show();
                logoutClearSession();
            } else {
                student_name.setText(String.format("Name: %s", studentDetails.getName()));
                student_dept.setText(String.format("Department: %s", studentDetails.getDepart()));
                if (studentDetails
                        .getPhoto() != null) {
                    try {
                        // The photo's bytes are read as Base64 text and decoded to image bytes for
                        // Glide. For example, stored text "iVBOR..." decodes to PNG bytes.
                        String str = new String(AppConstant.getAllBytesInformation(studentDetails
                                .getPhoto().getData()));
                        byte[] arr = Base64.decode(str, Base64.DEFAULT);
                        Glide.with(this)
                                .asBitmap()
                                .load(arr)
                                .placeholder(R.drawable.ic_profile)
                                .into(user_Image);
                    } catch (IllegalArgumentException e) {
                        Glide.with(this)
                                .load(AppConstant.getAllBytesInformation(studentDetails
                                        .getPhoto().getData()))
                                .placeholder(R.drawable.ic_library)
                                .into(user_Image);
                        e.getLocalizedMessage();
                    }
                }
            }
        });
    }

    // Uploads the Base64 profile image and shows it once saved
    private void uploadImageData(String imageData) {
        HashMap<String, String> body = new HashMap<>();
        // The server reads the encoded image from the field "bufferImageData", and the teacher is
        // identified by the session id in the path argument.
        body.put("bufferImageData", imageData);
        APIInterface apiInterface = APIClient.getInsance().getApi(); //  Retrofit API Class
        Call<SingleResponse> call = apiInterface.saveTeacherImage(Cams.getInstance().session.getData("id"), body);
        viewDialog.showDialog();
        call.enqueue(new Callback<SingleResponse>() {
            // A single callback object is re-enqueued on each retry, so this counter survives
            // across attempts. With a retry limit of 3, failures at counts 0, 1 and 2 retry and
            // the fourth failure gives up, for 4 attempts in total.
            int retryCount = 0;

            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                viewDialog.hideDialog();
                if (response.isSuccessful()) { //  response.isSuccessful() is true if the response code is 2xx
                    // The image shown is the locally sent data decoded back to bytes; nothing from
                    // the response body is used.
                    byte[] arr = Base64.decode(imageData, Base64.DEFAULT);
                    Glide.with(TeacherMainDashboard.this)
                            .asBitmap()
                            .load(arr)
                            .placeholder(R.drawable.ic_profile)
                            .into(user_Image);
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Successfully Uploaded", Toast.LENGTH_SHORT).show();
                } else {
                    viewDialog.hideDialog();
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Student Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                // clone() is needed because a Retrofit Call can only be enqueued once; the clone
                // repeats the same request.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value()))
                    call.clone().enqueue(this);
                else {
                    viewDialog.hideDialog();
                    call.cancel();
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Network Issue, Try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
