/*
 * Plain Gson data holder for one study-material record from the API, with the fields of the
 * assignment record plus fname, chapter and studym. It only stores values through getters and
 * setters.
 */
package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllTeacherStudyMatDetail {

    /**
     * Boxed Integer, so an absent id deserialises to null, not 0, and callers that unbox it must
     * check first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("fileup")
    @Expose
    private String fileup;
    @SerializedName("yr")
    @Expose
    private String yr;
    @SerializedName("subj")
    @Expose
    private String subj;
    @SerializedName("chapter")
    @Expose
    private String chapter;
    @SerializedName("studym")
    @Expose
    private String studym;
    /**
     * Only Remarks is capitalised here, and Gson matches keys exactly, so a lower-case remarks key
     * in the reply would leave this null.
     */
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Stored as received; no date parsing happens in this class.
     */
    @SerializedName("date")
    @Expose
    private String date;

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

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getStudym() {
        return studym;
    }

    public void setStudym(String studym) {
        this.studym = studym;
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


    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }
}
