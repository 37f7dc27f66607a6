/*
 * Maps a validation reply from JSON through Gson: the student's numeric autoid and string stuid,
 * plus an error flag and a message.
 */
package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateResponse {

/**
 * autoid and stuid share their names with the session keys that the view models in this package
 * read their request ids from.
 */
@SerializedName("autoid")
@Expose
private Integer autoid;
@SerializedName("stuid")
@Expose
private String stuid;
@SerializedName("error")
@Expose
private Boolean error;
@SerializedName("message")
@Expose
private String message;

public Integer getAutoid() {
return autoid;
}

public void setAutoid(Integer autoid) {
this.autoid = autoid;
}

public String getStuid() {
return stuid;
}

public void setStuid(String stuid) {
this.stuid = stuid;
}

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

}
