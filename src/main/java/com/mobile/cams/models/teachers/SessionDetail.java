package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One academic session name in a dropdown.
 */
public class SessionDetail {

    @SerializedName("session")
    @Expose
    private String session;

    public String getSession() {
        return session;
    }
}
