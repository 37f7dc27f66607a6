/*
 * Declares the HTTP endpoints that a Retrofit client calls for the student, teacher,
 * class-attendance and feedback features. Each method only describes a request. Retrofit builds
 * the implementation from these annotations, and a returned Call sends nothing until execute() or
 * enqueue() runs it. A Call can run only once, so a retry needs clone(). Plain requests send
 * HashMaps serialized by the Retrofit instance's converter, uploads send multipart parts, and
 * every path value is marked encoded, so callers must pass it already URL-safe.
 */
package com.mobile.cams.interfaces;

import com.mobile.cams.models.students.AllLiveClassDetails;
import com.mobile.cams.models.students.AllPendingPaymentData;
import com.mobile.cams.models.students.AllStudyMaterial;
import com.mobile.cams.models.students.AllUploadedAssignments;
import com.mobile.cams.models.students.AssignmentDetail;
import com.mobile.cams.models.students.AssignmentResponseNew;
import com.mobile.cams.models.students.CcStudentFeedbackModel;
import com.mobile.cams.models.students.ClassDetail;
import com.mobile.cams.models.students.CollegeResponse;
import com.mobile.cams.models.students.DownloadFileResponse;
import com.mobile.cams.models.students.ImageResponse;
import com.mobile.cams.models.students.PaymentAmountDetail;
import com.mobile.cams.models.students.SingleResponse;
import com.mobile.cams.models.students.StudentInfoResponse;
import com.mobile.cams.models.students.ValidateResponse;
import com.mobile.cams.models.teachers.AllCcattendenceDetails;
import com.mobile.cams.models.teachers.AllTeacherAssignmentDetail;
import com.mobile.cams.models.teachers.AllTeacherChapterDetail;
import com.mobile.cams.models.teachers.AllTeacherStudyMatDetail;
import com.mobile.cams.models.teachers.CcAcasessionDetails;
import com.mobile.cams.models.teachers.CcSubjectDetails;
import com.mobile.cams.models.teachers.CccYearDetails;
import com.mobile.cams.models.teachers.CcfeedbackSdateDetails;
import com.mobile.cams.models.teachers.CourseYearDetail;
import com.mobile.cams.models.teachers.LiveClassDetails;
import com.mobile.cams.models.teachers.SessionDetail;
import com.mobile.cams.models.teachers.TeacherInfoResponse;
import com.mobile.cams.models.teachers.TeacherValidateResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit resolves a path that starts with a slash against the host root of the base URL, which
 * drops any path the base URL has. The two paths below without a leading slash resolve under the
 * base URL's path instead.
 */
public interface APIInterface {

    /**
     * This is the only GET route here, and it takes no input.
     */
    @GET("/collegeInfo")
    Call<CollegeResponse> getCollegeDetails();

    //student
    @POST("/validateStudentLogin")
    Call<ValidateResponse> studentLoginValidation(@Body HashMap<String, String> loginDet);

    /**
     * The map's keys become field names in the request body. A misspelled key still compiles and
     * reaches the server unchanged, so the keys must match what this route reads.
     */
    @POST("/validateStudentLogin/forgotPassword")
    Call<SingleResponse> forgotPassword(@Body HashMap<String, String> loginDet);

    /**
     * This route takes the same kind of untyped map as forgotPassword. Only the route tells the
     * two requests apart.
     */
    @POST("/validateStudentLogin/retrievePassword")
    Call<SingleResponse> retrievePassword(@Body HashMap<String, String> loginDet);

    /**
     * The token and its owner travel in the body map, not in the path.
     */
    @POST("/validateStudentLogin/saveDeviceToken")
    Call<SingleResponse> saveDeviceToken(@Body HashMap<String, String> saveTokenDet);

    /**
     * With encoded = true the id is inserted verbatim. An id such as "12/3" would produce
     * /liveclass/12/3 and hit a different route.
     */
    @POST("/liveclass/{id}")
    Call<ArrayList<AllLiveClassDetails>> allLiveClasses(
            @Path(value = "id", encoded = true) String studentId
    );

    @POST("/liveclass/details/{id}")
    Call<ClassDetail> getLiveClass(
            @Path(value = "id", encoded = true) String classid
    );

    /**
     * Arguments bind by name to {id} and then {aid}. Swapping classid and studentid still compiles
     * but asks for a different class.
     */
    @POST("/liveclass/joinClass/{id}/{aid}")
    Call<SingleResponse> joinLiveClass(
            @Path(value = "id", encoded = true) String classid,
            @Path(value = "aid", encoded = true) String studentid
    );

    @POST("/studyMaterial/info/{id}")
    Call<ArrayList<AllStudyMaterial>> studyMaterialInfo(
            @Path(value = "id", encoded = true) String studentId
    );

    /**
     * This path has no leading slash, so it is resolved relative to the base URL's path rather
     * than the host root.
     */
    @POST("studyMaterial/downloadStudyMaterial")
    Call<DownloadFileResponse> downloadStudyMaterialData(
            @Body HashMap<String, String> downloadData
    );

    /**
     * The student id is sent in the path, and the pending payments come back as a list.
     */
    @POST("/payments/info/{id}")
    Call<ArrayList<AllPendingPaymentData>> fetchPaymentInformation(
            @Path(value = "id", encoded = true) String studentId
    );

    /**
     * Unlike fetchPaymentInformation, this route takes its inputs from the body map rather than a
     * path id.
     */
    @POST("/payments/pay/paymentDetails")
    Call<ArrayList<PaymentAmountDetail>> fetchPaymentAmountDetails(
            @Body HashMap<String, String> amountdDetails
    );

    /**
     * Saving and updating a transaction are separate routes, and both take a free-form map.
     */
    @POST("/onlinetxns/saveOnlinetxns")
    Call<SingleResponse> saveTransactionInfo(@Body HashMap<String, String> txnInfoDet);

    @POST("/onlinetxns/updatetxnnoInfo")
    Call<SingleResponse> updateTransactionInfo(@Body HashMap<String, String> txninfoDet);

    @POST("/student/info/{id}")
    Call<StudentInfoResponse> studentInfoRequest(@Path(value = "id", encoded = true) String autoId);

    @POST("/student/info/image/{id}")
    Call<ImageResponse> getStudentImage(@Path(value = "id", encoded = true) String studentId);

    @POST("/student/updatePassword/")
    Call<SingleResponse> updateStudentPassword(@Body HashMap<String, String> paswordDet);

    /**
     * The student id goes in the path and the remaining data goes in the body map. This request
     * has no multipart part, unlike the assignment upload.
     */
    @POST("/student/info/uploadPhotoImage/{id}")
    Call<SingleResponse> saveStudentImage(@Path(value = "id", encoded = true) String studentId, @Body HashMap<String, String> imgDetails);

    @POST("/student/info/uploadSignImage/{id}")
    Call<SingleResponse> saveStudentSignImage(@Path(value = "id", encoded = true) String studentId, @Body HashMap<String, String> signDetails);

    /**
     * The first argument fills {id} and the second fills {autoId}, so the student id comes first
     * in the route.
     */
    @POST("/assignments/info/{id}/{autoId}")
    Call<ArrayList<AssignmentResponseNew>> assignmentInfoRequest(@Path(value = "id", encoded = true) String studentId, @Path(value = "autoId", encoded = true) String autoId);

    @POST("/assignments/infoDetails/{id}")
    Call<AssignmentDetail> assignmentInfoDetails(@Path(value = "id", encoded = true) String Id);

    /**
     * Like downloadStudyMaterialData, this path has no leading slash and resolves under the base
     * URL's path.
     */
    @POST("assignments/downloadAssignments")
    Call<DownloadFileResponse> downloadFilePath(@Body HashMap<String, String> downloadData);

    @Multipart
    @POST("/assignments/uploadAssignments/{id}")
    Call<SingleResponse> uploadAssignments(
            @Path(value = "id", encoded = true) String assignmentId,
            @Part("Subjectid") RequestBody subjectId,
            @Part("yearId") RequestBody yearId,
            @Part("paper") RequestBody paper,
            @Part("studentId") RequestBody studentId,
            @Part("sessionid") RequestBody sessionId,
            @Part("stuname") RequestBody stuname,
            @Part MultipartBody.Part file);

    /**
     * The auto id fills {id} and the student id fills {stuId}. This is the reverse of
     * assignmentInfoRequest, where the student id is the first segment.
     */
    @POST("/assignments/studentUploadedAssignments/{id}/{stuId}")
    Call<ArrayList<AllUploadedAssignments>> allUploadedAssignments(
            @Path(value = "id", encoded = true) String autoId,
            @Path(value = "stuId", encoded = true) String studentId
    );

    @POST("/assignments/deleteAssignments/{id}")
    Call<SingleResponse> deleteUploadedAssignments(
            @Path(value = "id", encoded = true) String assignmentId
    );

    //teacher
    @POST("/chapter/getAllChapter")
    Call<List<AllTeacherChapterDetail>> getAllTeacherChapters(
            @Body HashMap<String, String> code
    );

    @POST("/teacher/chapter/save")
    @Multipart
    Call<SingleResponse> uploadTeacherChapter(
            @Part("subject") RequestBody subject,
            @Part("year") RequestBody year,
            @Part("session") RequestBody session,
            @Part("remarks") RequestBody remarks,
            @Part("username") RequestBody username
    );

    @POST("/chapter/deleteChapter/{id}")
    Call<SingleResponse> deleteTeacherChapters(
            @Path(value = "id", encoded = true) String chapterId
    );

    @POST("/teacher/assignment")
    Call<List<AllTeacherAssignmentDetail>> getAllTeacherUploadedAssignments(
            @Body HashMap<String, String> code
    );

    /**
     * Parts go out in parameter order, so the file part sits between remarks and the dates. Part
     * names are case-sensitive on the wire, so "Sdate" and "Edate" must keep their capitals.
     */
    @POST("/teacher/assignment/save")
    @Multipart
    Call<SingleResponse> uploadTeacherAssignments(
            @Part("subject") RequestBody subject,
            @Part("year") RequestBody year,
            @Part("session") RequestBody session,
            @Part("remarks") RequestBody remarks,
            @Part("username") RequestBody username,
            @Part MultipartBody.Part file,
            @Part("Sdate")RequestBody Sdate,
            @Part("Edate")RequestBody Edate
    );

    /**
     * The assignment id and the username are both path segments.
     */
    @POST("/teacher/assignment/delete/{id}/{usr}")
    Call<SingleResponse> deleteTeacherUploadedAssignments(
            @Path(value = "id", encoded = true) String assignmentId,
            @Path(value = "usr", encoded = true) String username
    );

    /**
     * The session argument fills the {id} placeholder.
     */
    @POST("/teacher/assignment/courseyear/{id}")
    Call<List<CourseYearDetail>> getAllCourseYear(
            @Path(value = "id", encoded = true) String session
    );

    /**
     * This request has no body or path values and returns every session.
     */
    @POST("/teacher/assignment/session")
    Call<List<SessionDetail>> getAllSession();

    @POST("/teacher/allLiveClasses")
    Call<List<LiveClassDetails>> getAllLiveClassDetails(
            @Body HashMap<String, String> code
    );

    @POST("/teacher/allLiveClasses/save")
    Call<SingleResponse> saveLiveClassData(
            @Body HashMap<String, String> classDet
    );

    @POST("/teacher/allLiveClasses/delete/{id}/{usr}")
    Call<SingleResponse> deleteTeacherLiveClass(
            @Path(value = "id", encoded = true) String classId,
            @Path(value = "usr", encoded = true) String username
    );

    /**
     * The server returns a list of plain strings rather than model objects.
     */
    @POST("/teacher/assignment/subject")
    Call<List<String>> getAllSubject(
            @Body HashMap<String, String> code
    );

    @POST("/studyMaterial/infoTeacher")
    Call<List<AllTeacherStudyMatDetail>> getAllTeacherUploadedStudyMats(
            @Body HashMap<String, String> code
    );

    //cc attendence
    @POST("/ccattendence/ccattendencesession")
    Call<List<SessionDetail>> getAllCcSession();

    /**
     * This method and the next two each send the chosen session in the {id} segment. Only the
     * route and the result type change between them.
     */
    @POST("/ccattendence/ccattendenceacasession/{id}")
    Call<List<CcAcasessionDetails>> getAllAcasession(
            @Path(value = "id", encoded = true) String session
    );

    @POST("/ccattendence/ccattendencecyear/{id}")
    Call<List<CccYearDetails>> getAllCccyear(
            @Path(value = "id", encoded = true) String session
    );

    @POST("/ccattendence/ccattendencesubject/{id}")
    Call<List<CcSubjectDetails>> getAllCcsubject(
            @Path(value = "id", encoded = true) String session
    );

    /**
     * The filters for the attendance list go in the body map.
     */
    @POST("/ccattendence/ccattendenceinfo")
    Call<List<AllCcattendenceDetails>> getAllCcAttendence(
            @Body HashMap<String, String> Reqcode
    );

    /**
     * Each value, including numbers such as present and tclass, must be wrapped as a text
     * RequestBody before the call.
     */
    @POST("/ccattendence/saveAttendenceData")
    @Multipart
    Call<SingleResponse> saveCcattendence(
            @Part("stdid") RequestBody stdid,
            @Part("subject") RequestBody subject,
            @Part("session") RequestBody session,
            @Part("acasession") RequestBody acasession,
            @Part("year") RequestBody year,
            @Part("username") RequestBody username,
            @Part("sdate") RequestBody sdate,
            @Part("edate") RequestBody edate,
            @Part("tclass") RequestBody tclass,
            @Part("present") RequestBody present
    );

    /**
     * This route sends the same ten parts as saveCcattendence, to the delete route.
     */
    @POST("/ccattendence/deleteAttendenceData")
    @Multipart
    Call<SingleResponse> deleteCcattendence(
            @Part("stdid") RequestBody stdid,
            @Part("subject") RequestBody subject,
            @Part("session") RequestBody session,
            @Part("acasession") RequestBody acasession,
            @Part("year") RequestBody year,
            @Part("username") RequestBody username,
            @Part("sdate") RequestBody sdate,
            @Part("edate") RequestBody edate,
            @Part("tclass") RequestBody tclass,
            @Part("present") RequestBody present
    );


    //CC STUDENT FEEDBACK
    @POST("/ccfeedback/ccfeedbacksession")
    Call<List<SessionDetail>> getAllCcfeedbackSession();

    /**
     * These feedback lookups mirror the attendance ones above. Each sends the session value in
     * {id}.
     */
    @POST("/ccfeedback/ccfeedbackacasession/{id}")
    Call<List<CcAcasessionDetails>> getAllfeedbackAcasession(
            @Path(value = "id", encoded = true) String session
    );

    @POST("/ccfeedback/ccfeedbackyear/{id}")
    Call<List<CccYearDetails>> getAllCcfeedbackcyear(
            @Path(value = "id", encoded = true) String session
    );

    @POST("/ccfeedback/ccfeedbacksubject/{id}")
    Call<List<CcSubjectDetails>> getAllCcfeedbacksubject(
            @Path(value = "id", encoded = true) String session
    );

    /**
     * The route adds a start-date lookup, which the attendance lookups do not have.
     */
    @POST("/ccfeedback/ccfeedbacksdate/{id}")
    Call<List<CcfeedbackSdateDetails>> getAllfeedbackSdate(
            @Path(value = "id", encoded = true) String session
    );

    /**
     * The result is parsed into the same AllCcattendenceDetails model that getAllCcAttendence
     * uses.
     */
    @POST("/ccfeedback/ccfeedbackinfo")
    Call<List<AllCcattendenceDetails>> getAllCcFeedback(
            @Body HashMap<String, String> Reqcode
    );

    /**
     * The Feedqstn part is sent only on save. deleteCcFeedback sends the other six parts without
     * it.
     */
    @POST("/ccfeedback/savefeedbackData")
    @Multipart
    Call<SingleResponse> saveCcFeedback(
            @Part("subject") RequestBody subject,
            @Part("session") RequestBody session,
            @Part("acasession") RequestBody acasession,
            @Part("year") RequestBody year,
            @Part("username") RequestBody username,
            @Part("sdate") RequestBody sdate,
            @Part("Feedqstn") RequestBody Feedqstn
    );

    /**
     * This route matches a feedback record by the same six parts used to save it.
     */
    @POST("/ccfeedback/deletefeedbackData")
    @Multipart
    Call<SingleResponse> deleteCcFeedback(
            @Part("subject") RequestBody subject,
            @Part("session") RequestBody session,
            @Part("acasession") RequestBody acasession,
            @Part("year") RequestBody year,
            @Part("username") RequestBody username,
            @Part("sdate") RequestBody sdate
    );

    /**
     * The {regno} placeholder is filled from the studentId argument.
     */
    @POST("/ccfeedback/ccStudentfeedbackinfo/{regno}")
    Call<List<CcStudentFeedbackModel>> getAllCcstudentFeedback(
            @Path(value = "regno", encoded = true) String studentId
    );


    /**
     * The teacher id is sent in the path, in the same way as studentInfoRequest.
     */
    @POST("/teacher/info/{id}")
    Call<TeacherInfoResponse> teacherInfoRequest(@Path(value = "id", encoded = true) String teacherId);

    /**
     * The image data travels in the body map, and the teacher id goes in the path.
     */
    @POST("/teacher/info/uploadPhotoImage/{id}")
    Call<SingleResponse> saveTeacherImage(@Path(value = "id", encoded = true) String teacherId, @Body HashMap<String, String> imgDetails);

    /**
     * Teachers log in through their own route and get back their own response type, separate from
     * studentLoginValidation.
     */
    @POST("/teacher/login")
    Call<TeacherValidateResponse> teacherLoginValidation(@Body HashMap<String, String> loginDet);

    /**
     * Compared with the chapter upload, this request adds a chapter part and a trailing file part.
     * The file part needs its own name and filename.
     */
    @POST("/studyMaterial/uploadStudyMaterial")
    @Multipart
    Call<SingleResponse> uploadTeacherStudyMat(
            @Part("subject") RequestBody subject,
            @Part("year") RequestBody year,
            @Part("session") RequestBody session,
            @Part("chapter") RequestBody chapter,
            @Part("remarks") RequestBody remarks,
            @Part("username") RequestBody username,
            @Part MultipartBody.Part file
    );
}
