// Part of the small working replacement for the college server, which can't be had: the student
// endpoints (login, password, profile images, live classes, study material, assignments).
package collegeserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import static collegeserver.CollegeServer.Bad;
import static collegeserver.CollegeServer.attends;
import static collegeserver.CollegeServer.buffer;
import static collegeserver.CollegeServer.map;
import static collegeserver.CollegeServer.now;
import static collegeserver.CollegeServer.ok;

class StudentRoutes {

    static void register(CollegeServer s) {
        State st = s.state;

        s.post("/validateStudentLogin", r -> {
            String userid = r.need("userid"), password = r.need("password");
            for (State.Student u : st.students)
                if (userid.equals(u.userid) && password.equals(u.password))
                    return map("autoid", u.autoid, "stuid", u.stuid, "error", false, "message", "Welcome " + u.sname);
            throw new Bad("Invalid user id or password");
        });

        s.post("/validateStudentLogin/forgotPassword", r -> {
            String id = r.need("studentid");
            for (State.Student u : st.students)
                if (id.equals(u.userid) || id.equals(u.stuid)) {
                    u.resetRequested = true;
                    return ok("Password reset request recorded for " + u.sname + ". Please call " + st.college.hlp_no + " to receive it.");
                }
            throw new Bad("Student not found");
        });

        s.post("/validateStudentLogin/retrievePassword", r -> {
            String name = r.need("studentname"), regno = r.need("regno");
            for (State.Student u : st.students)
                if (u.sname.equalsIgnoreCase(name) && u.regno.equalsIgnoreCase(regno)) {
                    if (u.userid == null) { // a new student gets a user id and a password
                        u.userid = u.stuid.toLowerCase();
                        u.password = randomPassword();
                    }
                    return ok(u.userid + "<>" + u.password);
                }
            throw new Bad("No student with this name and registration number");
        });

        s.post("/validateStudentLogin/saveDeviceToken", r -> {
            State.Student u = s.studentByStuid(r.need("studentid"));
            String token = r.str("devicetoken"); // none yet when the push service has issued no token
            if (token == null || token.trim().isEmpty()) return ok("No device token was registered for notifications");
            u.devicetoken = token.trim();
            return ok("Device registered for notifications");
        });

        s.post("/student/info/image/*", r -> {
            State.Student u = s.studentByStuid(r.param(0));
            return map("photo", buffer(u.photo), "sign", buffer(u.sign));
        });

        s.post("/student/updatePassword", r -> {
            State.Student u = s.studentByStuid(r.need("studentid"));
            if (!u.password.equals(r.str("oldpassword"))) throw new Bad("Old Password not match");
            u.password = r.need("newpassword");
            return ok("Password updated successfully");
        });

        s.post("/student/info/uploadPhotoImage/*", r -> {
            s.studentByStuid(r.param(0)).photo = r.need("bufferImageData");
            return ok("Photo uploaded");
        });

        s.post("/student/info/uploadSignImage/*", r -> {
            s.studentByStuid(r.param(0)).sign = r.need("bufferImageData");
            return ok("Signature uploaded");
        });

        s.post("/student/info/*", r -> {
            State.Student u;
            try {
                u = s.studentByAutoid(r.param(0));
            } catch (Bad e) { // the dashboard logs out on a 2xx with "error": true
                return map("error", true, "message", e.getMessage());
            }
            return map("sname", u.sname, "stuid", u.stuid, "crsname", u.crsname, "Year", u.Year, "rollno", u.rollno,
                    "dob", u.dob, "fathername", u.fathername, "address", u.address, "yrid", List.of(u.yrid),
                    "session", List.of(u.session), "Subject", String.join(", ", u.subjects), "CRSID", u.CRSID,
                    "error", false, "message", "Student found", "photo", buffer(u.photo));
        });

        // Live classes: the ones a teacher set up for the student's session, course year and subjects.
        s.post("/liveclass/details/*", r -> map("qpyr", liveClass(st, r.param(0)).qpyr));

        s.post("/liveclass/joinClass/*/*", r -> {
            State.LiveClass c = liveClass(st, r.param(0));
            State.Student u = s.studentByAutoid(r.param(1));
            if (!c.joined.contains(u.autoid)) c.joined.add(u.autoid);
            return ok("Joining \"" + c.remarks + "\" (" + c.subject + ") by " + s.teacherName(c.username));
        });

        s.post("/liveclass/*", r -> {
            State.Student u = s.studentByStuid(r.param(0));
            List<Object> out = new ArrayList<>();
            for (State.LiveClass c : st.liveClasses)
                if (attends(u, c.session, c.year, c.subject)) out.add(TeacherRoutes.liveClassRow(s, c));
            return out;
        });

        s.post("/studyMaterial/info/*", r -> {
            State.Student u = s.studentByStuid(r.param(0));
            List<Object> out = new ArrayList<>();
            for (State.Upload m : st.studyMaterials) // all of the student's course year and session
                if (u.session.equals(m.session) && u.yrid == m.year)
                    out.add(map("id", m.id, "chapter", TeacherRoutes.chapterName(st, m.chapter), "subj", m.subject,
                            "notice", m.remarks + " (" + s.teacherName(m.username) + ")", "date", m.date, "fileup", m.fileup));
            return out;
        });

        s.post("/studyMaterial/downloadStudyMaterial", s::download);
        s.post("/assignments/downloadAssignments", s::download);

        // Assignments: teachers' assignments for the student, and the student's answer files.
        s.post("/assignments/info/*/*", r -> {
            State.Student u = s.studentByStuid(r.param(0));
            if (!String.valueOf(u.autoid).equals(r.param(1))) throw new Bad("Student not found");
            List<Object> out = new ArrayList<>();
            for (State.Upload a : st.assignments)
                if (attends(u, a.session, a.year, a.subject))
                    out.add(map("id", a.id, "subj", List.of(a.subject), "notice", s.teacherName(a.username),
                            "remarks", a.remarks, "date", a.date, "fileup", a.fileup, "name", u.sname));
            return out;
        });

        s.post("/assignments/infoDetails/*", r -> {
            State.Upload a = assignment(st, r.param(0));
            return map("subj", List.of(a.subject, String.valueOf(s.subjectId(a.subject))), "yr", a.year, "session", a.session,
                    "remarks", a.remarks, "crsyr", s.courseYear(a.year), "notice", s.teacherName(a.username));
        });

        s.post("/assignments/uploadAssignments/*", r -> {
            State.Upload a = assignment(st, r.param(0));
            State.Student u = s.studentByAutoid(r.need("studentId"));
            State.Submission sub = new State.Submission();
            sub.id = s.nextId();
            sub.assignment = a.id;
            sub.autoid = u.autoid;
            sub.subj = s.subjectName(r.num("Subjectid"));
            sub.yr = s.courseYear(r.num("yearId"));
            sub.paper = r.str("paper");
            sub.session = r.str("sessionid");
            sub.stuname = r.str("stuname");
            sub.fileup = s.saveFile(r);
            sub.date = now();
            st.submissions.add(sub);
            return ok("Assignment uploaded");
        });

        s.post("/assignments/studentUploadedAssignments/*/*", r -> {
            State.Student u = s.studentByAutoid(r.param(0));
            if (!u.stuid.equals(r.param(1))) throw new Bad("Student not found");
            List<Object> out = new ArrayList<>();
            for (State.Submission sub : st.submissions)
                if (sub.autoid == u.autoid)
                    out.add(map("id", sub.id, "fileup", sub.fileup, "yr", sub.yr, "subj", sub.subj, "Usr", sub.stuname,
                            "date", sub.date, "paper", sub.paper));
            return out;
        });

        s.post("/assignments/deleteAssignments/*", r -> {
            for (State.Submission sub : st.submissions)
                if (String.valueOf(sub.id).equals(r.param(0))) {
                    st.submissions.remove(sub);
                    s.deleteFile(sub.fileup);
                    return ok("Uploaded assignment deleted");
                }
            throw new Bad("Uploaded assignment not found");
        });
    }

    static State.LiveClass liveClass(State st, String id) {
        for (State.LiveClass c : st.liveClasses) if (String.valueOf(c.id).equals(id)) return c;
        throw new Bad("Live class not found");
    }

    static State.Upload assignment(State st, String id) {
        for (State.Upload a : st.assignments) if (String.valueOf(a.id).equals(id)) return a;
        throw new Bad("Assignment not found");
    }

    private static String randomPassword() {
        SecureRandom rnd = new SecureRandom();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 8; i++) b.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(rnd.nextInt(31)));
        return b.toString();
    }
}
