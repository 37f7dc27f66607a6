package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject (paper) in the CC dropdowns: its id is sent back, its name is shown.
 */
public class CcSubjectDetails {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("paperName")
    @Expose
    private String paperName;

    public Integer getId() {
        return id;
    }

    public String getPaperName() {
        return paperName;
    }
}
