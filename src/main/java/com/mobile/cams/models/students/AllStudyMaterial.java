package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.cams.models.teachers.AllTeacherStudyMatDetail;

/**
 * One study material entry as the student sees it: the teacher's record (same keys) plus the
 * notice shown under it.
 */
public class AllStudyMaterial extends AllTeacherStudyMatDetail {

    @SerializedName("notice")
    @Expose
    private String notice;

    public String getNotice() {
        return notice;
    }
}
