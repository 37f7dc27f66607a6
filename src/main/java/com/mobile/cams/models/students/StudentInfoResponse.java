/*
 * Carries the student profile returned by the server, filled by Gson through the @SerializedName
 * keys, and can be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order, because a Parcel is read back by
 * position. Nullable Integer fields are written as a presence byte followed by the value, and the
 * Boolean error flag as one byte with three states. The yrid list and the photo are left out of
 * the parcel, so a copy rebuilt from a Parcel has them null.
 */
package com.mobile.cams.models.students;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentInfoResponse implements Parcelable {

@SerializedName("sname")
@Expose
private String sname;
@SerializedName("stuid")
@Expose
private String stuid;
@SerializedName("crsname")
@Expose
private String crsname;
/**
 * Gson matches keys case-sensitively: this field reads "Year", and subject and cRSID below read
 * "Subject" and "CRSID".
 */
@SerializedName("Year")
@Expose
private String year;
@SerializedName("rollno")
@Expose
private Integer rollno;
@SerializedName("dob")
@Expose
private String dob;
@SerializedName("fathername")
@Expose
private String fathername;
@SerializedName("address")
@Expose
private String address;
/**
 * Gson replaces these lists whole when the key is present; a JSON null or a missing key leaves
 * them null.
 */
@SerializedName("yrid")
@Expose
private List<Integer> yrid = null;
@SerializedName("session")
@Expose
private List<String> session = null;
@SerializedName("Subject")
@Expose
private String subject;
@SerializedName("lc")
@Expose
private Integer lc;
@SerializedName("oc")
@Expose
private Integer oc;
@SerializedName("sub1")
@Expose
private Integer sub1;
@SerializedName("sub2")
@Expose
private Integer sub2;
@SerializedName("sub3")
@Expose
private Integer sub3;
@SerializedName("sub4")
@Expose
private Integer sub4;
@SerializedName("CRSID")
@Expose
private Integer cRSID;
@SerializedName("po")
@Expose
private Integer po;
@SerializedName("error")
@Expose
private Boolean error;
@SerializedName("message")
@Expose
private String message;
/**
 * Photo is the same type that ImageResponse carries under its own "photo" key.
 */
@SerializedName("photo")
@Expose
private Photo photo;

    /**
     * Reads fields in the order writeToParcel wrote them. For example, a rollno of 12 was written
     * as byte 1 then int 12, so the flag is read first and the int only when the flag is non-zero.
     * A null rollno left just byte 0, and reading an int anyway would shift every later field.
     */
    protected StudentInfoResponse(Parcel in) {
        sname = in.readString();
        stuid = in.readString();
        crsname = in.readString();
        year = in.readString();
        if (in.readByte() == 0) {
            rollno = null;
        } else {
            rollno = in.readInt();
        }
        dob = in.readString();
        fathername = in.readString();
        address = in.readString();
        // createStringArrayList returns null when a null list was written, so a null session
        // survives the round trip.
        session = in.createStringArrayList();
        subject = in.readString();
        if (in.readByte() == 0) {
            lc = null;
        } else {
            lc = in.readInt();
        }
        if (in.readByte() == 0) {
            oc = null;
        } else {
            oc = in.readInt();
        }
        if (in.readByte() == 0) {
            sub1 = null;
        } else {
            sub1 = in.readInt();
        }
        if (in.readByte() == 0) {
            sub2 = null;
        } else {
            sub2 = in.readInt();
        }
        if (in.readByte() == 0) {
            sub3 = null;
        } else {
            sub3 = in.readInt();
        }
        if (in.readByte() == 0) {
            sub4 = null;
        } else {
            sub4 = in.readInt();
        }
        if (in.readByte() == 0) {
            cRSID = null;
        } else {
            cRSID = in.readInt();
        }
        if (in.readByte() == 0) {
            po = null;
        } else {
            po = in.readInt();
        }
        // Decodes the three-state byte from writeToParcel: 0 gives null, 1 gives true, and 2 or
        // any other value gives false.
        byte tmpError = in.readByte();
        error = tmpError == 0 ? null : tmpError == 1;
        message = in.readString();
    }

    /**
     * Android uses this public static final CREATOR to rebuild single instances and arrays from a
     * Parcel, so it must keep this exact name.
     */
    public static final Creator<StudentInfoResponse> CREATOR = new Creator<StudentInfoResponse>() {
        @Override
        public StudentInfoResponse createFromParcel(Parcel in) {
            return new StudentInfoResponse(in);
        }

        @Override
        public StudentInfoResponse[] newArray(int size) {
            return new StudentInfoResponse[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sname);
        dest.writeString(stuid);
        dest.writeString(crsname);
        dest.writeString(year);
        // The presence byte lets a null Integer be told apart from any int value, since writeInt
        // cannot carry null.
        if(rollno == null){
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeInt(rollno);
        }
        dest.writeString(dob);
        dest.writeString(fathername);
        dest.writeString(address);
        dest.writeStringList(session);
        dest.writeString(subject);
        if(lc == null){
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeInt(lc);
        }
        if(oc == null){
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeInt(oc);
        }
        if(sub1 == null){
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeInt(sub1);
        }
        if(sub2 == null){
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeInt(sub2);
        }
        if(sub3 == null){
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeInt(sub3);
        }
        if(sub4 == null){
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeInt(sub4);
        }
        if(cRSID == null){
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeInt(cRSID);
        }
        if(po == null){
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeInt(po);
        }
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (error == null ? 0 : error ? 1 : 2));
        dest.writeString(message);
    }

    public String getSname() {
return sname;
}

public void setSname(String sname) {
this.sname = sname;
}

public String getStuid() {
return stuid;
}

public void setStuid(String stuid) {
this.stuid = stuid;
}

public String getCrsname() {
return crsname;
}

public void setCrsname(String crsname) {
this.crsname = crsname;
}

public String getYear() {
return year;
}

public void setYear(String year) {
this.year = year;
}

public Integer getRollno() {
return rollno;
}

public void setRollno(Integer rollno) {
this.rollno = rollno;
}

public String getDob() {
return dob;
}

public void setDob(String dob) {
this.dob = dob;
}

public String getFathername() {
return fathername;
}

public void setFathername(String fathername) {
this.fathername = fathername;
}

public String getAddress() {
return address;
}

public void setAddress(String address) {
this.address = address;
}

/**
 * Not written to the Parcel, so a rebuilt copy returns null here.
 */
public List<Integer> getYrid() {
return yrid;
}

public void setYrid(List<Integer> yrid) {
this.yrid = yrid;
}

public List<String> getSession() {
return session;
}

public void setSession(List<String> session) {
this.session = session;
}

public String getSubject() {
return subject;
}

public void setSubject(String subject) {
this.subject = subject;
}

public Integer getLc() {
return lc;
}

public void setLc(Integer lc) {
this.lc = lc;
}

public Integer getOc() {
return oc;
}

public void setOc(Integer oc) {
this.oc = oc;
}

public Integer getSub1() {
return sub1;
}

public void setSub1(Integer sub1) {
this.sub1 = sub1;
}

public Integer getSub2() {
return sub2;
}

public void setSub2(Integer sub2) {
this.sub2 = sub2;
}

public Integer getSub3() {
return sub3;
}

public void setSub3(Integer sub3) {
this.sub3 = sub3;
}

public Integer getSub4() {
return sub4;
}

public void setSub4(Integer sub4) {
this.sub4 = sub4;
}

public Integer getCRSID() {
return cRSID;
}

public void setCRSID(Integer cRSID) {
this.cRSID = cRSID;
}

public Integer getPo() {
return po;
}

public void setPo(Integer po) {
this.po = po;
}

/**
 * Null when the reply had no "error" key; the Parcel encoding keeps that null apart from false.
 */
public Boolean getError() {
return error;
}

public void setError(Boolean error) {
this.error = error;
}

public String getMessage() {
return message;
}

public void setMessage(String message) {
this.message = message;
}

/**
 * Not restored after parceling, so callers reading a rebuilt copy get null.
 */
public Photo getPhoto() {
return photo;
}

public void setPhoto(Photo photo) {
this.photo = photo;
}

}
