package com.mobile.cams.models.students;

/**
 * The student's signature image, a Buffer like Photo.
 */
public class Sign extends Photo {
}
