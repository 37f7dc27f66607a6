package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One course year in a dropdown: its id is sent back, its name is shown.
 */
public class CourseYearDetail {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("crsYr")
    @Expose
    private String crsYr;

    public Integer getId() {
        return id;
    }

    public String getCrsYr() {
        return crsYr;
    }
}
