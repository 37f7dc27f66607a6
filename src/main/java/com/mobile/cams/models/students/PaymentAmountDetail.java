/*
 * Holds one payment amount entry from a JSON reply, filled by Gson from the keys named in each
 * @SerializedName; the accessors only read and write fields.
 */
package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentAmountDetail {

    /**
     * A list of ids rather than a single value; it stays null when the key is missing from the
     * JSON.
     */
    @SerializedName("id")
    @Expose
    private List<Integer> id = null;
    @SerializedName("ldgr")
    @Expose
    private String ldgr;
    /**
     * Numbers are boxed Integers, so missing keys read as null, and unboxing them in arithmetic
     * would throw NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("freq")
    @Expose
    private Integer freq;
    @SerializedName("freq_amt")
    @Expose
    private Integer freqAmt;
    @SerializedName("disc")
    @Expose
    private Integer disc;

    public List<Integer> getId() {
        return id;
    }

    public void setId(List<Integer> id) {
        this.id = id;
    }

    public String getLdgr() {
        return ldgr;
    }

    public void setLdgr(String ldgr) {
        this.ldgr = ldgr;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getFreq() {
        return freq;
    }

    public void setFreq(Integer freq) {
        this.freq = freq;
    }

    public Integer getFreqAmt() {
        return freqAmt;
    }

    public void setFreqAmt(Integer freqAmt) {
        this.freqAmt = freqAmt;
    }

    public Integer getDisc() {
        return disc;
    }

    public void setDisc(Integer disc) {
        this.disc = disc;
    }

}
