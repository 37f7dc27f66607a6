/*
 * Gson-mapped row of the feedback list that AllCcstudentFeedbackModel fetches: six fields bound to
 * JSON keys, with accessors only.
 */
package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CcStudentFeedbackModel {

    /**
     * Fields use the capitalised JSON key names, and the setters assign them without this. because
     * the parameter names differ in case.
     */
    @SerializedName("Id")
    @Expose
    private Integer Id;
    @SerializedName("dt")
    @Expose
    private String dt;
    @SerializedName("Tclass")
    @Expose
    private String Tclass;
    @SerializedName("Sdate")
    @Expose
    private String Sdate;
    @SerializedName("Qstn")
    @Expose
    private String Qstn;
    @SerializedName("Ans")
    @Expose
    private String Ans;

    /**
     * The Integer id may be null when the key is absent; the other five fields are raw strings
     * with no parsing.
     */
    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getTclass() {
        return Tclass;
    }

    public void setTclass(String tclass) {
        Tclass = tclass;
    }

    public String getSdate() {
        return Sdate;
    }

    public void setSdate(String sdate) {
        Sdate = sdate;
    }

    public String getQstn() {
        return Qstn;
    }

    public void setQstn(String qstn) {
        Qstn = qstn;
    }

    public String getAns() {
        return Ans;
    }

    public void setAns(String ans) {
        Ans = ans;
    }
}
