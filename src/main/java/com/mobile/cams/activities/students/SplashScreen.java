/*
 * Shows the splash layout for three seconds, then opens the screen that matches the session:
 * MainDashboard or TeacherMainDashboard for a logged-in user, depending on the "teacher" flag, or
 * StudentLogin otherwise. Before that wait, a session that has "reg_id" and is not a teacher
 * subscribes to the student-wide Firebase messaging topic, and the result is only logged. The
 * delayed task runs on a Handler field, which onDestroy clears.
 */
package com.mobile.cams.activities.students;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.mobile.cams.Cams;
import com.mobile.cams.R;
import com.mobile.cams.activities.teachers.TeacherMainDashboard;

public class SplashScreen extends AppCompatActivity {
    /**
     * Created on the main thread in field init, so the delayed navigation runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        if (Cams.getInstance().session.getData("reg_id") != null && !Cams.getInstance().session.getBoolean("teacher")) {
            FirebaseMessaging.getInstance().subscribeToTopic("CAMSStudentGlobalGroup")
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            Log.w("Registraion", "Registraion Failed", task.getException());
                        } else {
                            Log.d("Registraion", "Registraion Success");
                        }
                    });
        }
        // The route is read from the session when the delay ends, not at creation.
        handler.postDelayed(() -> {
            if (Cams.getInstance().session.getBoolean("logged")) {
                Intent mainDashboard = new Intent(SplashScreen.this, MainDashboard.class);
                if (Cams.getInstance().session.getBoolean("teacher")) {
                    mainDashboard = new Intent(SplashScreen.this, TeacherMainDashboard.class);
                }
                mainDashboard.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainDashboard);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
            } else {
                Intent mainActivity = new Intent(SplashScreen.this, StudentLogin.class);
                mainActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mainActivity);
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending navigation, so leaving the splash early does not start a dashboard or
        // login screen afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
