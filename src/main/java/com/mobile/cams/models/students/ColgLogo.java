package com.mobile.cams.models.students;

/**
 * The college logo, a Buffer like Photo.
 */
public class ColgLogo extends Photo {
}
