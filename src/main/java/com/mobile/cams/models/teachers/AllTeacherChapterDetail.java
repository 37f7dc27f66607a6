package com.mobile.cams.models.teachers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of one chapter a teacher created. Any key absent from the JSON leaves its field
 * null.
 */
public class AllTeacherChapterDetail {

    /**
     * Integer, because it keys the chapter dropdown and is sent back as the chapter id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("chapter")
    @Expose
    private String chapter;
    @SerializedName("courseyear")
    @Expose
    private String courseyear;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("date")
    @Expose
    private String date;

    public Integer getId() {
        return id;
    }

    public String getChapter() {
        return chapter;
    }

    public String getCourseyear() {
        return courseyear;
    }

    public String getSubject() {
        return subject;
    }

    public String getDate() {
        return date;
    }
}
