package com.mobile.cams.activities.teachers;

import static org.junit.Assert.assertEquals;

import com.mobile.cams.AppTest;
import com.mobile.cams.R;

import org.junit.Test;

public class TeacherJobsTest extends AppTest {

    @Test
    public void dashboardShowsTheTeacher() throws Exception {
        loginTeacher("11", "rsharma");
        TeacherMainDashboard dashboard = open(TeacherMainDashboard.class);
        waitFor(() -> text(dashboard, R.id.teacher_name).startsWith("Name: "));
        assertEquals("Name: Ritu Sharma", text(dashboard, R.id.teacher_name));
        assertEquals("Department: Physics", text(dashboard, R.id.teacher_dept));
    }
}
