package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A stored image as the server sends a Node Buffer: {"type": "Buffer", "data": [0..255, ...]}.
 */
public class Photo {

    @SerializedName("data")
    @Expose
    private List<Integer> data;

    public List<Integer> getData() {
        return data;
    }
}
