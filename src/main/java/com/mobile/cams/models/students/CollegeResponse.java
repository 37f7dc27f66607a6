/*
 * Holds the college details returned by getCollegeDetails and can be passed between Android
 * components as a Parcelable. Gson fills the fields from their JSON keys. The Parcel constructor
 * and writeToParcel carry the eight String fields as a fixed-order sequence. CREATOR is the static
 * hook Android uses to rebuild instances from a Parcel.
 */
package com.mobile.cams.models.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollegeResponse implements Parcelable {

    @SerializedName("colg_name")
    @Expose
    private String colgName;

    /**
     * A nested JSON object that Gson maps into ColgLogo rather than a plain string.
     */
    @SerializedName("colg_logo")
    @Expose
    private ColgLogo colgLogo;

    @SerializedName("colg_addr1")
    @Expose
    private String colgAddr1;
    @SerializedName("colg_addr2")
    @Expose
    private String colgAddr2;
    @SerializedName("phn_no")
    @Expose
    private String phnNo;
    @SerializedName("hlp_no")
    @Expose
    private String hlpNo;
    @SerializedName("colg_code")
    @Expose
    private String colgCode;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("colgfull_add")
    @Expose
    private String colgfullAdd;

    /**
     * Parcel values carry no keys: adding a read here without the matching write shifts every
     * later string into the wrong field.
     */
    protected CollegeResponse(Parcel in) {
        colgName = in.readString();
        colgAddr1 = in.readString();
        colgAddr2 = in.readString();
        phnNo = in.readString();
        hlpNo = in.readString();
        colgCode = in.readString();
        email = in.readString();
        colgfullAdd = in.readString();
    }

    public String getColgName() {
        return colgName;
    }

    public void setColgName(String colgName) {
        this.colgName = colgName;
    }

    public ColgLogo getColgLogo() {
        return colgLogo;
    }

    public void setColgLogo(ColgLogo colgLogo) {
        this.colgLogo = colgLogo;
    }

    public String getColgAddr1() {
        return colgAddr1;
    }

    public void setColgAddr1(String colgAddr1) {
        this.colgAddr1 = colgAddr1;
    }

    public String getColgAddr2() {
        return colgAddr2;
    }

    public void setColgAddr2(String colgAddr2) {
        this.colgAddr2 = colgAddr2;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public void setPhnNo(String phnNo) {
        this.phnNo = phnNo;
    }

    public String getHlpNo() {
        return hlpNo;
    }

    public void setHlpNo(String hlpNo) {
        this.hlpNo = hlpNo;
    }

    public String getColgCode() {
        return colgCode;
    }

    public void setColgCode(String colgCode) {
        this.colgCode = colgCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getColgfullAdd() {
        return colgfullAdd;
    }

    public void setColgfullAdd(String colgfullAdd) {
        this.colgfullAdd = colgfullAdd;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Written in the same order as the Parcel constructor reads them
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null string is written and read back as null, so absent JSON keys survive the round
        // trip.
        parcel.writeString(colgName);
        parcel.writeString(colgAddr1);
        parcel.writeString(colgAddr2);
        parcel.writeString(phnNo);
        parcel.writeString(hlpNo);
        parcel.writeString(colgCode);
        parcel.writeString(email);
        parcel.writeString(colgfullAdd);
    }

    /**
     * Required by the Parcelable contract; Android looks this field up by name and calls
     * createFromParcel to rebuild a CollegeResponse.
     */
    public static final Creator<CollegeResponse> CREATOR = new Creator<CollegeResponse>() {
        @Override
        public CollegeResponse createFromParcel(Parcel in) {
            return new CollegeResponse(in);
        }

        @Override
        public CollegeResponse[] newArray(int size) {
            return new CollegeResponse[size];
        }
    };
}
