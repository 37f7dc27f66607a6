/*
 * Plain holder for one notification with nine String fields and no serialization annotations, so
 * any mapping by reflection relies on these exact field names. The nested fieldConstant enum lists
 * the same nine names in the same order, so name() of each constant yields the matching field's
 * name.
 */
package com.mobile.cams.models.students;

public class AppNotification {

    private String not_id;
    private String not_student_id;
    private String not_title;
    private String not_message;
    private String not_date;
    private String not_type_id;
    /**
     * Even status-like entries such as this one are Strings; this class does no conversion to
     * boolean.
     */
    private String not_isReceived;
    private String not_read;
    private String not_isDeleted;

    /**
     * Keep this in step with the fields: adding, renaming or reordering one without the other
     * breaks any code that relies on name() or ordinal() matching a field.
     */
    public enum fieldConstant {
        not_id, not_student_id, not_title, not_message, not_date, not_type_id, not_isReceived, not_read, not_isDeleted
    }

    public String getNot_date() {
        return not_date;
    }

    public void setNot_date(String not_date) {
        this.not_date = not_date;
    }

    public String getNot_isReceived() {
        return not_isReceived;
    }

    public void setNot_isReceived(String not_isReceived) {
        this.not_isReceived = not_isReceived;
    }

    public String getNot_isDeleted() {
        return not_isDeleted;
    }

    public void setNot_isDeleted(String not_isDeleted) {
        this.not_isDeleted = not_isDeleted;
    }

    public String getNot_id() {
        return not_id;
    }

    public void setNot_id(String not_id) {
        this.not_id = not_id;
    }

    public String getNot_title() {
        return not_title;
    }

    public void setNot_title(String not_title) {
        this.not_title = not_title;
    }

    public String getNot_read() {
        return not_read;
    }

    public void setNot_read(String not_read) {
        this.not_read = not_read;
    }

    public String getNot_student_id() {
        return not_student_id;
    }

    public void setNot_student_id(String not_student_id) {
        this.not_student_id = not_student_id;
    }

    public String getNot_message() {
        return not_message;
    }

    public void setNot_message(String not_message) {
        this.not_message = not_message;
    }

    public String getNot_type_id() {
        return not_type_id;
    }

    public void setNot_type_id(String not_type_id) {
        this.not_type_id = not_type_id;
    }
}
