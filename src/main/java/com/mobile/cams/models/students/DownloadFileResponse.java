package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of a download reply: the file's http(s) URL and the name to save it under.
 */
public class DownloadFileResponse {

    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("message")
    @Expose
    private String message;

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMessage() {
        return message;
    }
}
