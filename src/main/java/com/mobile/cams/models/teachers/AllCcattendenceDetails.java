package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One student row of a CC attendance list. Any key absent from the JSON leaves its field null.
 */
public class AllCcattendenceDetails {

    /**
     * Sent back as "stdid" when the row is marked present or cleared.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A String, since it goes straight to setText: an int there would be taken as a resource id.
     */
    @SerializedName("rollno")
    @Expose
    private String rollno;
    @SerializedName("sdate")
    @Expose
    private String sdate;
    @SerializedName("tclass")
    @Expose
    private String tclass;

    public Integer getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getRollno() {
        return rollno;
    }

    public String getSdate() {
        return sdate;
    }

    public String getTclass() {
        return tclass;
    }
}
