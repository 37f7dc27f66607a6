package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.cams.models.students.ValidateResponse;

/**
 * The teacher login reply: ValidateResponse's error and message (StudentLogin reads the teacher's
 * 400 body as one), with the teacher's id in place of the student ids.
 */
public class TeacherValidateResponse extends ValidateResponse {

    /**
     * Boxed: a missing id stays null, which is how a failed login shows.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }
}
