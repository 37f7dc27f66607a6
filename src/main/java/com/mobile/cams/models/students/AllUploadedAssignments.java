/*
 * Gson-mapped record describing one uploaded assignment, with seven JSON-bound fields exposed
 * through getters and setters and no logic of its own.
 */
package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllUploadedAssignments {

    /**
     * Integer rather than int, so an absent id deserialises to null instead of 0; callers that
     * unbox it must check.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("fileup")
    @Expose
    private String fileup;
    @SerializedName("yr")
    @Expose
    private String yr;
    @SerializedName("subj")
    @Expose
    private String subj;
    /**
     * The key is "Usr" with a capital U while the field is usr; Gson matches the key exactly, so
     * both spellings must stay as they are.
     */
    @SerializedName("Usr")
    @Expose
    private String usr;
    /**
     * Kept as the raw string the server sends; no parsing happens here.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("paper")
    @Expose
    private String paper;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }
}
