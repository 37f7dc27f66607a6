package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of one live class's details: "qpyr" is the link the teacher saved for it.
 */
public class ClassDetail {

    @SerializedName("qpyr")
    @Expose
    private String qpyr;

    public String getQpyr() {
        return qpyr;
    }
}
