/*
 * Plain Gson data holder for one uploaded assignment record as returned by the API, with a getter
 * and setter per field and no logic.
 */
package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllTeacherAssignmentDetail {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("Usr")
    @Expose
    private String usr;
    @SerializedName("fileup")
    @Expose
    private String fileup;
    @SerializedName("yr")
    @Expose
    private String yr;
    @SerializedName("subj")
    @Expose
    private String subj;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Kept as the raw string from the JSON; nothing here parses or formats it.
     */
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Boxed Integer, so a missing or null id reads back as null rather than 0.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFileup() {
        return fileup;
    }

    public void setFileup(String fileup) {
        this.fileup = fileup;
    }

    public String getYr() {
        return yr;
    }

    public void setYr(String yr) {
        this.yr = yr;
    }

    public String getSubj() {
        return subj;
    }

    public void setSubj(String subj) {
        this.subj = subj;
    }

    public String getUsr() {
        return usr;
    }

    public void setUsr(String usr) {
        this.usr = usr;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
