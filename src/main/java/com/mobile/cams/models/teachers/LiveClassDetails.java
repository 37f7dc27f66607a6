package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of one scheduled live class; the student's list (AllLiveClassDetails) uses the same
 * keys. Any key absent from the JSON leaves its field null.
 */
public class LiveClassDetails {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("yr")
    @Expose
    private String yr;
    @SerializedName("subj")
    @Expose
    private String subj;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("usr")
    @Expose
    private String usr;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * The class link, saved as "qpyr" when the class was set up.
     */
    @SerializedName("videoPath")
    @Expose
    private String videoPath;

    public Integer getId() {
        return id;
    }

    public String getYr() {
        return yr;
    }

    public String getSubj() {
        return subj;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUsr() {
        return usr;
    }

    public String getDate() {
        return date;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
