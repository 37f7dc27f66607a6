package com.mobile.cams.models.students;

import com.mobile.cams.models.teachers.LiveClassDetails;

/**
 * One live class in the student's list. The server sends the same keys as for the teacher's list,
 * so it is that record.
 */
public class AllLiveClassDetails extends LiveClassDetails {
}
