/*
 * Shows the logged-in student's dashboard: profile details, photo, and four cards that each open
 * another section and close this screen. onResume observes the student-info LiveData to fill the
 * text fields and photo, or to log out when the server reports an error. Tapping the photo creates
 * an ImageUploadClass. onActivityResult then takes the camera or gallery result, resizes it and
 * passes it to uploadStudentImageData. uploadStudentImageData posts the Base64 string, shows it on
 * success and retries failed calls a configured number of times. The shared ViewDialog is shown
 * while a load or upload is pending and hidden when the callbacks finish.
 */
package com.mobile.cams.activities.students;

import android.app.Activity;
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
import com.mobile.cams.models.students.StudentInfoModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainDashboard extends MasterActivity {
    TextView student_course, student_batch, student_subject, student_name, student_roll;
    LinearLayout study_material, assignment_card, fees_card, broadcast_card;
    ImageView user_Image;
    private ViewDialog viewDialog;
    private StudentInfoModel mViewModel;
    ViewStub innerView;
    /**
     * Replaced on each tap of the profile image. onActivityResult reads this instance's photo
     * path, file name and target view, so it must be the instance that started the camera or
     * gallery request.
     */
    ImageUploadClass imageUploadClass;
    private int imageWidth, imageHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The stub must be inflated before the findViewById calls below, because those views live
        // in content_dashboard and do not exist until then.
        innerView = findViewById(R.id.layout_inner);
        innerView.setLayoutResource(R.layout.content_dashboard);
        innerView.inflate();
        prepareToolMenuBar(this);
        prepareDrawer();

        app = (Cams) getApplicationContext();

        // Stays visible until the first student-info result arrives in onResume, whose observer
        // hides it.
        viewDialog = new ViewDialog(this);
        viewDialog.showDialog();

        student_name = findViewById(R.id.student_name);
        student_course = findViewById(R.id.student_course);
        student_batch = findViewById(R.id.student_batch);
        student_subject = findViewById(R.id.student_subject);
        student_roll = findViewById(R.id.student_roll);
        user_Image = findViewById(R.id.user_Image);
        study_material = findViewById(R.id.study_material);
        assignment_card = findViewById(R.id.assignment_card);
        fees_card = findViewById(R.id.fees_card);
        broadcast_card = findViewById(R.id.broadcast_card);

        user_Image.setOnClickListener(v -> {
            // The file name is the session's student id plus a suffix; for example, id "S12" gives
            // "S12_profile_image". The gallery branch of onActivityResult reuses this name for its
            // cache copy.
            String imageFileName = Cams.getInstance().session.getData("stuid").concat("_profile_image");
            imageUploadClass = new ImageUploadClass(MainDashboard.this, user_Image, imageFileName);
        });

        study_material.setOnClickListener(v -> {
            // Each card follows the same pattern: it opens its screen with CLEAR_TOP, finishes the
            // dashboard, and only then sets the slide animation. The animation call must come
            // after startActivity and finish to apply to this transition.
            Intent intent = new Intent(this, StudyMaterialsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });
        assignment_card.setOnClickListener(v -> {
            Intent intent = new Intent(this, AssignmentsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });
        fees_card.setOnClickListener(v -> {
            Intent intent = new Intent(this, FeesPaymentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });
        broadcast_card.setOnClickListener(v -> {
            Intent intent = new Intent(this, AllLiveClassesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely. Any other result code reaches the switch, but
        // each case acts only on RESULT_OK.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                // Photo taken with the camera
                case 1: {
                    if (resultCode == Activity.RESULT_OK && imageUploadClass.currentPhotoPath != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    File file = new File(imageUploadClass.currentPhotoPath);
                                    Uri imageUri = Uri.fromFile(file);
                                    // The photo file is decoded within a 400 by 400 bound, shown
                                    // in the view the ImageUploadClass holds, and sent as a Base64
                                    // string.
                                    Bitmap bitmap = imageUploadClass.getResizedBitmap(imageUri, 400, 400);
                                    imageUploadClass.placeHolderImage.setImageBitmap(bitmap);
                                    uploadStudentImageData(imageUploadClass.BitMapToString(bitmap));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
                break;
                // Image picked from the gallery
                case 2:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        Uri imageUri = data.getData();
                        if (imageUri != null) {
                            try {
                                // The picked content URI is copied through its file descriptor
                                // into a cache file. This lets its size be measured and lets it be
                                // decoded from a plain file URI, like the camera branch.
                                ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(imageUri, "r", null);
                                FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                                File file = new File(getCacheDir(), imageUploadClass.fileName);
                                FileOutputStream outputStream = new FileOutputStream(file);
                                IOUtils.copyStream(inputStream, outputStream, true, 1024);
                                parcelFileDescriptor.close();

                                Log.w("Image Size", "" + imageUploadClass.getFileSize(file));
                                // Only files for which getFileSize returns at most 30 are resized
                                // and uploaded; the message below calls that limit 30 KB. Anything
                                // larger is kept in cache but never sent.
                                if (imageUploadClass.getFileSize(file) <= 30L) {
                                    Bitmap bitmap = imageUploadClass.getResizedBitmap(Uri.fromFile(file), 400, 400);
                                    Log.w("Image from gallery path", "" + file.getPath());

                                    uploadStudentImageData(imageUploadClass.BitMapToString(bitmap));
                                } else {
                                    Toast.makeText(this, "Max image size will be less than or equal to 30 KB", Toast.LENGTH_SHORT).show();
                                }

                            } catch (IOException e) {
                                // Any failure while opening, copying or decoding the image ends
                                // here, and nothing is uploaded.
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
        // Within this activity's lifetime the provider returns the same ViewModel on every resume.
        // The dialog is handed to it so the loading code can use it too.
        mViewModel = new ViewModelProvider(this).get(StudentInfoModel.class);
        mViewModel.getStudentInfoData(viewDialog).observe(this, studentDetails -> {
            viewDialog.hideDialog();
            // getError is a Boolean that may be null. Only an explicit true counts as an error,
            // and that shows the server message and clears the session.
            if (studentDetails.getError() != null && studentDetails.getError()) {
                Toast.makeText(this, studentDetails.getMessage(), Toast.LENGTH_SHORT).show();
                logoutClearSession();
            } else {
                student_name.setText(String.format("Name: %s", studentDetails.getSname()));
                student_roll.setText(String.format("Roll: %d", studentDetails.getRollno()));
                student_course.setText(String.format("Course: %s", studentDetails.getCrsname()));
                student_subject.setText(String.format("Subject: %s", studentDetails.getSubject()));
                // Only the first entry of the session list is shown; for example, year "3" with
                // sessions ["A", "B"] shows "Year: 3 [ A ]".
                student_batch.setText(String.format("Year: %s [ %s ]", studentDetails.getYear(), studentDetails.getSession().get(0)));
                if (studentDetails.getPhoto() != null) {
                    try {
                        // The photo bytes are first treated as Base64 text. If Base64.decode
                        // rejects them with IllegalArgumentException, the catch loads the raw
                        // bytes directly with a different placeholder.
                        String bufferImageData = new String(AppConstant.getAllBytesInformation(studentDetails.getPhoto().getData()));
                        byte[] decodedString = Base64.decode(bufferImageData, Base64.DEFAULT);

                        Glide.with(this).asBitmap().load(decodedString).placeholder(R.drawable.ic_profile).into(user_Image);
                    } catch (IllegalArgumentException exception) {
                        Glide.with(this).load(AppConstant.getAllBytesInformation(studentDetails.getPhoto().getData())).placeholder(R.drawable.ic_library).into(user_Image);
                    }
                }

            }
        });
    }

    /**
     * Sends the Base64 image for the session's student id under the key "bufferImageData". The
     * dialog is shown before enqueueing and hidden in every terminal callback path.
     */
    private void uploadStudentImageData(final String bufferImageData) {
        HashMap<String, String> hashedMap = new HashMap<>();
        hashedMap.put("bufferImageData", bufferImageData);
        APIInterface apiInterface = APIClient.getInsance().getApi();
        Call<SingleResponse> call = apiInterface.saveStudentImage(Cams.getInstance().session.getData("stuid"), hashedMap);
        viewDialog.showDialog();
        call.enqueue(new Callback<SingleResponse>() {
            // This counter lives in the callback object, and retries re-enqueue this same object
            // on a cloned call, so the count carries across attempts.
            int retryCount = 0;

            @Override
            public void onResponse(Call<SingleResponse> call, Response<SingleResponse> response) {
                viewDialog.hideDialog();
                if (response.isSuccessful()) {
                    // On success the same string that was sent is decoded and shown, so the photo
                    // updates without fetching the profile again.
                    byte[] decodedString = Base64.decode(bufferImageData, Base64.DEFAULT);
                    Glide.with(MainDashboard.this).asBitmap().load(decodedString).placeholder(R.drawable.ic_profile).into(user_Image);
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Successfully Uploaded", Toast.LENGTH_SHORT).show();
                } else {
                    viewDialog.hideDialog();
                    Toast.makeText(Cams.getInstance().getApplicationContext(), "Student Data Not Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SingleResponse> call, Throwable t) {
                // The post-increment compares the old value. If the setting parses to 3, failures
                // with counts 0, 1 and 2 retry, and the fourth failure gives up, making four
                // attempts in total.
                if (retryCount++ < Integer.parseInt(AppConstant.kTotalNetworkCallRetry.value())) {
                    /* Retry */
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
