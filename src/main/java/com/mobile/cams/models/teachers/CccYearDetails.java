package com.mobile.cams.models.teachers;

/**
 * A course year in the CC attendance and feedback dropdowns: the same record as CourseYearDetail.
 */
public class CccYearDetails extends CourseYearDetail {
}
