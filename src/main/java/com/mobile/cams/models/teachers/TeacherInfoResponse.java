package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.cams.models.students.Photo;
import com.mobile.cams.models.students.SingleResponse;

/**
 * The teacher's profile; error and message come from SingleResponse, and the photo is a Buffer
 * like the student's.
 */
public class TeacherInfoResponse extends SingleResponse {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("depart")
    @Expose
    private String depart;
    @SerializedName("photo")
    @Expose
    private Photo photo;

    public String getName() {
        return name;
    }

    public String getDepart() {
        return depart;
    }

    public Photo getPhoto() {
        return photo;
    }
}
