// Part of the small working replacement for the college server, which can't be had: the teacher
// endpoints (login, profile, dropdowns, chapters, assignments, study material, live classes).
package collegeserver;

import java.util.ArrayList;
import java.util.List;

import static collegeserver.CollegeServer.Bad;
import static collegeserver.CollegeServer.buffer;
import static collegeserver.CollegeServer.map;
import static collegeserver.CollegeServer.now;
import static collegeserver.CollegeServer.ok;

class TeacherRoutes {

    static void register(CollegeServer s) {
        State st = s.state;

        s.post("/teacher/login", r -> {
            String userid = r.need("userid"), password = r.need("password");
            for (State.Teacher t : st.teachers)
                if (userid.equals(t.userid) && password.equals(t.password))
                    return map("id", t.id, "error", false, "message", "Welcome " + t.name);
            throw new Bad("Invalid user id or password");
        });

        s.post("/teacher/info/uploadPhotoImage/*", r -> {
            teacherById(st, r.param(0)).photo = r.need("bufferImageData");
            return ok("Photo uploaded");
        });

        s.post("/teacher/info/*", r -> {
            State.Teacher t;
            try {
                t = teacherById(st, r.param(0));
            } catch (Bad e) { // the dashboard logs out on a 2xx with "error": true
                return map("error", true, "message", e.getMessage());
            }
            return map("name", t.name, "depart", t.depart, "photo", buffer(t.photo), "error", false, "message", "Teacher found");
        });

        // Dropdowns: sessions, the course years of a session, the subjects the teacher teaches.
        s.post("/teacher/assignment/session", r -> sessions(st));

        s.post("/teacher/assignment/courseyear/*", r -> courseYears(s, r.param(0)));

        s.post("/teacher/assignment/subject", r -> {
            State.Teacher t = s.teacher(r.need("username"));
            if (!String.valueOf(t.id).equals(r.str("id"))) throw new Bad("Teacher not found");
            return t.subjects;
        });

        // Chapters
        s.post("/chapter/getAllChapter", r -> {
            String subject = r.need("subject"), session = r.need("session");
            int year = r.num("year");
            List<Object> out = new ArrayList<>();
            for (State.Chapter c : st.chapters)
                if (c.subject.equals(subject) && c.session.equals(session) && c.year == year)
                    out.add(map("id", c.id, "chapter", c.chapter, "courseyear", s.courseYear(c.year), "subject", c.subject, "date", c.date));
            return out;
        });

        s.post("/teacher/chapter/save", r -> {
            State.Chapter c = new State.Chapter();
            c.username = s.teacher(r.need("username")).userid;
            c.subject = r.need("subject");
            c.year = r.num("year");
            c.session = r.need("session");
            c.chapter = r.need("remarks");
            c.id = s.nextId();
            c.date = now();
            st.chapters.add(c);
            return ok("Chapter " + c.chapter + " saved");
        });

        s.post("/chapter/deleteChapter/*", r -> {
            for (State.Chapter c : st.chapters)
                if (String.valueOf(c.id).equals(r.param(0))) {
                    st.chapters.remove(c);
                    return ok("Chapter deleted");
                }
            throw new Bad("Chapter not found");
        });

        // Assignments; their delete endpoint also deletes study material (the two share ids).
        s.post("/teacher/assignment", r -> {
            String subject = r.need("subject"), session = r.need("session");
            int year = r.num("year");
            List<Object> out = new ArrayList<>();
            for (State.Upload a : st.assignments)
                if (a.subject.equals(subject) && a.session.equals(session) && a.year == year)
                    out.add(map("id", a.id, "Usr", s.teacherName(a.username), "fileup", a.fileup, "yr", s.courseYear(a.year),
                            "subj", a.subject, "Remarks", a.remarks, "date", a.date));
            return out;
        });

        s.post("/teacher/assignment/save", r -> {
            State.Upload a = upload(s, r);
            a.sdate = r.str("Sdate");
            a.edate = r.str("Edate");
            st.assignments.add(a);
            return ok("Assignment uploaded");
        });

        s.post("/teacher/assignment/delete/*/*", r -> {
            for (List<State.Upload> list : List.of(st.assignments, st.studyMaterials))
                for (State.Upload a : list)
                    if (String.valueOf(a.id).equals(r.param(0)) && a.username.equals(r.param(1))) {
                        list.remove(a);
                        s.deleteFile(a.fileup);
                        return ok("Deleted");
                    }
            throw new Bad("Nothing of yours with this id");
        });

        // Study material, tied to a chapter.
        s.post("/studyMaterial/infoTeacher", r -> {
            String subject = r.need("Subid"), session = r.need("Session");
            int year = r.num("Yrid"), chapter = r.num("Chapterid");
            List<Object> out = new ArrayList<>();
            for (State.Upload m : st.studyMaterials)
                if (m.subject.equals(subject) && m.session.equals(session) && m.year == year && m.chapter == chapter)
                    out.add(map("id", m.id, "fname", m.fname, "fileup", m.fileup, "yr", s.courseYear(m.year), "subj", m.subject,
                            "chapter", chapterName(st, m.chapter), "Remarks", m.remarks, "date", m.date));
            return out;
        });

        s.post("/studyMaterial/uploadStudyMaterial", r -> {
            int chapter = r.num("chapter");
            if (chapterName(st, chapter).isEmpty()) throw new Bad("Chapter not found");
            State.Upload m = upload(s, r);
            m.chapter = chapter;
            st.studyMaterials.add(m);
            return ok("Study material uploaded");
        });

        // Live classes
        s.post("/teacher/allLiveClasses", r -> {
            String subject = r.need("subject"), session = r.need("session");
            int year = r.num("year");
            List<Object> out = new ArrayList<>();
            for (State.LiveClass c : st.liveClasses)
                if (c.subject.equals(subject) && c.session.equals(session) && c.year == year) out.add(liveClassRow(s, c));
            return out;
        });

        s.post("/teacher/allLiveClasses/save", r -> {
            State.LiveClass c = new State.LiveClass();
            c.username = s.teacher(r.need("username")).userid;
            c.subject = r.need("subject");
            c.year = r.num("year");
            c.session = r.need("session");
            c.remarks = r.need("remarks");
            c.qpyr = r.need("qpyr");
            c.sdate = r.str("sdate");
            c.edate = r.str("edate");
            c.id = s.nextId();
            c.date = now();
            st.liveClasses.add(c);
            return ok("Live class scheduled");
        });

        s.post("/teacher/allLiveClasses/delete/*/*", r -> {
            for (State.LiveClass c : st.liveClasses)
                if (String.valueOf(c.id).equals(r.param(0)) && c.username.equals(r.param(1))) {
                    st.liveClasses.remove(c);
                    return ok("Live class deleted");
                }
            throw new Bad("Nothing of yours with this id");
        });
    }

    /** The row of a live class, for the teacher's and the student's lists. */
    static Object liveClassRow(CollegeServer s, State.LiveClass c) {
        return map("id", c.id, "yr", s.courseYear(c.year), "subj", c.subject, "remarks", c.remarks,
                "usr", s.teacherName(c.username), "date", c.sdate + " - " + c.edate, "videoPath", c.qpyr);
    }

    static List<Object> sessions(State st) {
        List<Object> out = new ArrayList<>();
        for (String session : st.sessions) out.add(map("session", session));
        return out;
    }

    static List<Object> courseYears(CollegeServer s, String session) {
        s.knownSession(session);
        List<Object> out = new ArrayList<>();
        for (State.Label l : s.state.courseYears) out.add(map("id", l.id, "crsYr", l.crsYr));
        return out;
    }

    static String chapterName(State st, int id) {
        for (State.Chapter c : st.chapters) if (c.id == id) return c.chapter;
        return "";
    }

    private static State.Teacher teacherById(State st, String id) {
        for (State.Teacher t : st.teachers) if (String.valueOf(t.id).equals(id)) return t;
        throw new Bad("Teacher not found");
    }

    /** A teacher's uploaded file with its subject, course year, session and remarks. */
    private static State.Upload upload(CollegeServer s, CollegeServer.Req r) throws java.io.IOException {
        State.Upload u = new State.Upload();
        u.username = s.teacher(r.need("username")).userid;
        u.subject = r.need("subject");
        u.year = r.num("year");
        u.session = r.need("session");
        u.remarks = r.str("remarks");
        u.id = s.nextId();
        u.fileup = s.saveFile(r);
        u.fname = r.fileName;
        u.date = now();
        return u;
    }
}
