package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The same assignment as in the list, with the year, session and course year that an answer
 * upload sends back.
 */
public class AssignmentDetail extends AssignmentResponseNew {

    @SerializedName("yr")
    @Expose
    private String yr;
    @SerializedName("session")
    @Expose
    private String session;
    @SerializedName("crsyr")
    @Expose
    private String crsyr;

    public String getYr() {
        return yr;
    }

    public String getSession() {
        return session;
    }

    public String getCrsyr() {
        return crsyr;
    }
}
