package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson mapping of one assignment in the student's list. Any key absent from the JSON leaves its
 * field null.
 */
public class AssignmentResponseNew {

    /**
     * Integer, because it travels as the int extra "assignment_id".
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Subject name first, then the subject id, both as strings.
     */
    @SerializedName("subj")
    @Expose
    private List<String> subj;
    @SerializedName("notice")
    @Expose
    private String notice;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("fileup")
    @Expose
    private String fileup;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public List<String> getSubj() {
        return subj;
    }

    public String getNotice() {
        return notice;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDate() {
        return date;
    }

    public String getFileup() {
        return fileup;
    }

    public String getName() {
        return name;
    }
}
