/*
 * Gson holder for a single Sdate string, read from the capitalised JSON key Sdate and exposed
 * through one getter and one setter.
 */
package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CcfeedbackSdateDetails {

    @SerializedName("Sdate")
    @Expose
    private String Sdate;

    public String getSdate() {
        return Sdate;
    }

    public void setSdate(String sdate) {
        Sdate = sdate;
    }

}
