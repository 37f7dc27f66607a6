/*
 * Holds the photo and signature parts of a JSON reply, mapped by Gson from the "photo" and "sign"
 * keys; the accessors only read and write fields.
 */
package com.mobile.cams.models.students;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageResponse {

@SerializedName("photo")
@Expose
private Photo photo;
@SerializedName("sign")
@Expose
private Sign sign;

public Photo getPhoto() {
return photo;
}

public void setPhoto(Photo photo) {
this.photo = photo;
}

public Sign getSign() {
return sign;
}

public void setSign(Sign sign) {
this.sign = sign;
}

}
