// Part of the small working replacement for the college server, which can't be had: the records it
// keeps in memory, loaded from stubs/college-data.json (field names are the data file's keys).
package collegeserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    public static class Buffer {
        public String type = "Buffer";
        public List<Integer> data;
    }

    public static class College {
        public String colg_name, colg_code, colg_addr1, colg_addr2, colgfull_add, phn_no, hlp_no, email;
        public Buffer colg_logo;
    }

    public static class Student {
        public String userid, password, sname, regno, stuid, crsname, Year, session, dob, fathername, address;
        public int autoid, CRSID, yrid, rollno;
        public List<String> subjects = new ArrayList<>();
        public String photo, sign, devicetoken; // photo and sign: the Base64 text the app uploaded
        public boolean resetRequested;
    }

    public static class Teacher {
        public String userid, password, name, depart, photo;
        public int id;
        public List<String> subjects = new ArrayList<>();
    }

    public static class Label {
        public int id;
        public String crsYr, acaSession, paperName, session;
    }

    public static class FeeGroup {
        public int grid;
        public String grname, gtype, session, sdate, Edate;
    }

    public static class FeeItem {
        public String stuid, ldgr;
        public int grid, amount, freq, freq_amt, disc;
        public List<Integer> id;
    }

    /** Rows with an integer id, numbered by CollegeServer.nextId (ids are unique across all rows). */
    public static class Row {
        public int id;
        public String username, session, remarks, date;
    }

    public static class Chapter extends Row {
        public String subject, chapter;
        public int year;
    }

    /** A teacher's assignment or study material (one delete endpoint serves both). */
    public static class Upload extends Row {
        public String subject, fileup, fname, sdate, edate;
        public int year, chapter;
    }

    public static class LiveClass extends Row {
        public String subject, qpyr, sdate, edate;
        public int year;
        public List<Integer> joined = new ArrayList<>();
    }

    /** A student's answer file for a teacher's assignment. */
    public static class Submission extends Row {
        public int assignment, autoid;
        public String subj, yr, paper, stuname, fileup;
    }

    /** A CC attendance mark (no id), or with an id and qstn a CC feedback question and its answers by stuid. */
    public static class CcEntry extends Row {
        public int stdid, subject, acasession, year;
        public String sdate, edate, tclass, present, qstn;
        public Map<String, String> answers = new LinkedHashMap<>();
    }

    public College college;
    public List<Student> students = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<String> sessions = new ArrayList<>();
    public List<Label> courseYears = new ArrayList<>(), acaSessions = new ArrayList<>(), subjects = new ArrayList<>();
    public List<FeeGroup> feeGroups = new ArrayList<>();
    public List<FeeItem> feeItems = new ArrayList<>();
    public List<Chapter> chapters = new ArrayList<>();
    public List<Upload> assignments = new ArrayList<>(), studyMaterials = new ArrayList<>();
    public List<LiveClass> liveClasses = new ArrayList<>();
    public List<Submission> submissions = new ArrayList<>();
    public List<CcEntry> attendance = new ArrayList<>(), feedback = new ArrayList<>();
    public List<Map<String, String>> txns = new ArrayList<>();
    /** Seed files (name to text), written to the file directory at start. */
    public Map<String, String> files = new LinkedHashMap<>();
}
