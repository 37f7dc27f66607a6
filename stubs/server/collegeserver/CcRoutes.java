// Part of the small working replacement for the college server, which can't be had: the CC
// (continuous class) endpoints: attendance marks and feedback questions.
package collegeserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import static collegeserver.CollegeServer.Bad;
import static collegeserver.CollegeServer.attends;
import static collegeserver.CollegeServer.map;
import static collegeserver.CollegeServer.now;
import static collegeserver.CollegeServer.ok;

class CcRoutes {

    static void register(CollegeServer s) {
        State st = s.state;
        for (String area : new String[]{"/ccattendence/ccattendence", "/ccfeedback/ccfeedback"}) {
            s.post(area + "session", r -> TeacherRoutes.sessions(st));
            s.post(area + "acasession/*", r -> {
                List<Object> out = new ArrayList<>();
                for (State.Label l : st.acaSessions)
                    if (l.session.equals(r.param(0))) out.add(map("id", l.id, "acaSession", l.acaSession));
                if (out.isEmpty()) throw new Bad("No academic session found for " + r.param(0));
                return out;
            });
            s.post(area + (area.contains("attendence") ? "cyear/*" : "year/*"), r -> TeacherRoutes.courseYears(s, r.param(0)));
            s.post(area + "subject/*", r -> {
                s.knownSession(r.param(0));
                List<Object> out = new ArrayList<>();
                for (State.Label l : st.subjects) out.add(map("id", l.id, "paperName", l.paperName));
                return out;
            });
            // The students of a selection with their attendance mark for the class of sdate.
            s.post(area + "info", r -> {
                String session = r.need("session"), sdate = Objects.toString(r.str("sdate"), "");
                int aca = r.num("acasession"), subject = r.num("subid"), year = r.num("yrid");
                List<Object> out = new ArrayList<>();
                for (State.Student u : st.students)
                    if (attends(u, session, year, s.subjectName(subject))) {
                        State.CcEntry mark = find(st.attendance, u.autoid, subject, session, aca, year, sdate);
                        out.add(map("id", u.autoid, "userid", u.userid, "name", u.sname, "rollno", String.valueOf(u.rollno),
                                "sdate", sdate, "tclass", mark == null ? "" : mark.tclass));
                    }
                return out;
            });
        }

        s.post("/ccattendence/saveAttendenceData", r -> {
            State.CcEntry e = entry(s, r, r.num("stdid"));
            State.Student u = s.studentByAutoid(String.valueOf(e.stdid));
            State.CcEntry old = find(st.attendance, e.stdid, e.subject, e.session, e.acasession, e.year, e.sdate);
            if (old != null) st.attendance.remove(old);
            e.edate = r.str("edate");
            e.tclass = r.str("tclass");
            e.present = r.str("present");
            st.attendance.add(e);
            return ok("Attendance saved for " + u.sname);
        });

        s.post("/ccattendence/deleteAttendenceData", r -> {
            State.CcEntry e = entry(s, r, r.num("stdid"));
            State.CcEntry old = find(st.attendance, e.stdid, e.subject, e.session, e.acasession, e.year, e.sdate);
            if (old == null) throw new Bad("No attendance mark to delete");
            st.attendance.remove(old);
            return ok("Attendance removed for " + s.studentByAutoid(String.valueOf(e.stdid)).sname);
        });

        // Feedback: a question per class (selection and sdate); the dates offered are those of
        // classes that have attendance marks or questions.
        s.post("/ccfeedback/ccfeedbacksdate/*", r -> {
            Set<String> dates = new LinkedHashSet<>();
            for (List<State.CcEntry> list : List.of(st.attendance, st.feedback))
                for (State.CcEntry e : list) if (e.session.equals(r.param(0)) && !e.sdate.isEmpty()) dates.add(e.sdate);
            if (dates.isEmpty()) throw new Bad("No class dates found for " + r.param(0));
            List<Object> out = new ArrayList<>();
            for (String d : dates) out.add(map("Sdate", d));
            return out;
        });

        s.post("/ccfeedback/savefeedbackData", r -> {
            State.CcEntry e = entry(s, r, 0);
            State.CcEntry old = find(st.feedback, 0, e.subject, e.session, e.acasession, e.year, e.sdate);
            if (old != null) st.feedback.remove(old);
            e.qstn = r.need("Feedqstn");
            e.id = old != null ? old.id : s.nextId();
            e.date = now();
            st.feedback.add(e);
            return ok("Feedback question saved");
        });

        s.post("/ccfeedback/deletefeedbackData", r -> {
            State.CcEntry e = entry(s, r, 0);
            State.CcEntry old = find(st.feedback, 0, e.subject, e.session, e.acasession, e.year, e.sdate);
            if (old == null) throw new Bad("No feedback question to delete");
            st.feedback.remove(old);
            return ok("Feedback question deleted");
        });

        s.post("/ccfeedback/ccStudentfeedbackinfo/*", r -> {
            State.Student u = s.studentByStuid(r.param(0));
            List<Object> out = new ArrayList<>();
            for (State.CcEntry q : st.feedback)
                if (attends(u, q.session, q.year, s.subjectName(q.subject))) {
                    State.CcEntry mark = find(st.attendance, u.autoid, q.subject, q.session, q.acasession, q.year, q.sdate);
                    out.add(map("Id", q.id, "dt", q.date, "Tclass", mark == null ? "" : mark.tclass, "Sdate", q.sdate, "Qstn", q.qstn,
                            "Ans", q.answers.get(u.stuid)));
                }
            return out;
        });
    }

    /** The selection parts shared by the CC save and delete requests. */
    private static State.CcEntry entry(CollegeServer s, CollegeServer.Req r, int stdid) {
        State.CcEntry e = new State.CcEntry();
        e.stdid = stdid;
        e.subject = r.num("subject");
        e.session = r.need("session");
        e.acasession = r.num("acasession");
        e.year = r.num("year");
        e.username = s.teacher(r.need("username")).userid;
        e.sdate = Objects.toString(r.str("sdate"), "");
        return e;
    }

    private static State.CcEntry find(List<State.CcEntry> list, int stdid, int subject, String session, int aca, int year, String sdate) {
        for (State.CcEntry e : list)
            if (e.stdid == stdid && e.subject == subject && e.session.equals(session) && e.acasession == aca
                    && e.year == year && e.sdate.equals(sdate)) return e;
        return null;
    }
}
