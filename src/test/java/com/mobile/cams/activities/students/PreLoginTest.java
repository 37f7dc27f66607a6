package com.mobile.cams.activities.students;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mobile.cams.AppTest;
import com.mobile.cams.R;

import org.junit.Test;

import java.time.Duration;

public class PreLoginTest extends AppTest {

    @Test
    public void splashOpensLoginWhenNobodyIsLoggedIn() throws Exception {
        SplashScreen splash = open(SplashScreen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent next = started(splash);
        assertEquals(StudentLogin.class.getName(), next.getComponent().getClassName());
        StudentLogin login = open(StudentLogin.class, next);
        waitFor(() -> !text(login, R.id.collegeNameText).isEmpty());
        System.out.println(text(login, R.id.collegeNameText));
    }
}
