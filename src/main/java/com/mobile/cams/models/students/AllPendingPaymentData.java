/*
 * Gson-mapped record for one entry of the pending-payment list returned by fetchPaymentInformation
 * and held by AllPendingPaymentDataModel. Each field binds to a JSON key through @SerializedName
 * and has a plain getter and setter.
 */
package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllPendingPaymentData {

    @SerializedName("grid")
    @Expose
    private Integer grid;
    @SerializedName("sdate")
    @Expose
    private String sdate;
    /**
     * The JSON key is capitalised, "Edate", unlike the Java field; renaming either side leaves
     * edate null after parsing.
     */
    @SerializedName("Edate")
    @Expose
    private String edate;
    @SerializedName("grname")
    @Expose
    private String grname;
    @SerializedName("gtype")
    @Expose
    private String gtype;
    @SerializedName("session")
    @Expose
    private String session;
    /**
     * Boxed Integer, so a missing or null key stays null rather than becoming 0.
     */
    @SerializedName("autoid")
    @Expose
    private Integer autoid;

    public Integer getGrid() {
        return grid;
    }

    public void setGrid(Integer grid) {
        this.grid = grid;
    }

    public String getSdate() {
        return sdate;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getGrname() {
        return grname;
    }

    public void setGrname(String grname) {
        this.grname = grname;
    }

    public String getGtype() {
        return gtype;
    }

    public void setGtype(String gtype) {
        this.gtype = gtype;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public Integer getAutoid() {
        return autoid;
    }

    public void setAutoid(Integer autoid) {
        this.autoid = autoid;
    }
}
