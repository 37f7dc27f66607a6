package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One academic session in the CC dropdowns: its id is sent back, its name is shown.
 */
public class CcAcasessionDetails {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("acaSession")
    @Expose
    private String acaSession;

    public Integer getId() {
        return id;
    }

    public String getAcaSession() {
        return acaSession;
    }
}
