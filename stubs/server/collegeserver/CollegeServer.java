// Part of the small working replacement for the college server, which can't be had: the HTTP
// plumbing (routing, JSON and multipart requests, stored files) and the state it serves, seeded
// from one data file. Routes live in StudentRoutes, TeacherRoutes, CcRoutes and FeeRoutes.
package collegeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CollegeServer {

    /** An expected failure: answered 400 with {"error": true, "message": ...}. */
    public static class Bad extends RuntimeException {
        public Bad(String message) {
            super(message);
        }
    }

    public interface Handler {
        Object handle(Req r) throws IOException;
    }

    /** One request: path values (the "*" segments), JSON or multipart values, an uploaded file. */
    public static class Req {
        public final List<String> params = new ArrayList<>();
        public final Map<String, String> values = new HashMap<>();
        public String fileName;
        public byte[] file;
        String host;

        public String param(int i) {
            return params.get(i);
        }

        public String str(String key) {
            return values.get(key);
        }

        public String need(String key) {
            String v = values.get(key);
            if (v == null || v.trim().isEmpty()) throw new Bad(key + " is required");
            return v.trim();
        }

        public int num(String key) {
            return CollegeServer.num(need(key));
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;
    private Path fileDir;
    private int fileCount, lastId;
    public final State state;

    private CollegeServer(State state) {
        this.state = state;
    }

    public static CollegeServer start(int port, Path dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        CollegeServer s = new CollegeServer(GSON.fromJson(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8), State.class));
        s.http = http;
        s.fileDir = Files.createTempDirectory("college-files");
        for (Map.Entry<String, String> f : s.state.files.entrySet())
            Files.write(s.fileDir.resolve(f.getKey()), f.getValue().getBytes(StandardCharsets.UTF_8));
        for (List<? extends State.Row> rows : List.of(s.state.chapters, s.state.assignments, s.state.studyMaterials,
                s.state.liveClasses, s.state.submissions, s.state.feedback))
            for (State.Row row : rows) s.lastId = Math.max(s.lastId, row.id);
        StudentRoutes.register(s);
        TeacherRoutes.register(s);
        CcRoutes.register(s);
        FeeRoutes.register(s);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        try {
            for (Path p : Files.list(fileDir).toArray(Path[]::new)) Files.delete(p);
            Files.delete(fileDir);
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws IOException {
        CollegeServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765,
                Paths.get(args.length > 1 ? args[1] : "stubs/college-data.json"));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("College server on http://127.0.0.1:" + s.port() + "/");
    }

    /** Registers a POST route, or replaces the one with the same pattern; "*" in the pattern matches one path segment. */
    public void post(String pattern, Handler h) {
        routes.put(pattern, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String[] segs = path.split("/");
            if (ex.getRequestMethod().equals("GET") && segs.length == 3 && segs[1].equals("files")) {
                serveFile(ex, segs[2]);
                return;
            }
            if (ex.getRequestMethod().equals("GET") && path.equals("/collegeInfo")) {
                reply = state.college;
            } else {
                Req r = new Req();
                Handler h = route(segs, r);
                if (h == null || !ex.getRequestMethod().equals("POST")) {
                    send(ex, 404, map("error", true, "message", "No such endpoint: " + path));
                    return;
                }
                r.host = ex.getRequestHeaders().getFirst("Host");
                readBody(ex, r);
                reply = h.handle(r);
            }
        } catch (Bad e) {
            status = 400;
            reply = map("error", true, "message", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply = map("error", true, "message", String.valueOf(e));
        }
        send(ex, status, reply);
    }

    private Handler route(String[] segs, Req r) {
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] pat = e.getKey().split("/");
            if (pat.length != segs.length) continue;
            r.params.clear();
            int i = 0;
            for (; i < pat.length; i++) {
                if (pat[i].equals("*")) r.params.add(segs[i]);
                else if (!pat[i].equals(segs[i])) break;
            }
            if (i == pat.length) return e.getValue();
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, Object reply) throws IOException {
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path p = fileDir.resolve(name);
        if (!Files.isRegularFile(p)) {
            send(ex, 404, map("error", true, "message", "File not found"));
            return;
        }
        byte[] out = Files.readAllBytes(p);
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            readMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (!json.isJsonObject()) throw new Bad("A JSON object is expected");
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet())
                if (!e.getValue().isJsonNull())
                    r.values.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
    }

    /** Splits a multipart/form-data body: text parts go to values, a part with a filename is the file. */
    private static void readMultipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("\r\n" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary.getBytes(StandardCharsets.ISO_8859_1), 0);
        while (start >= 0) {
            int headStart = start + boundary.length() + 2; // past the boundary and its CRLF (or "--")
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, sep, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = headerValue(head, "name"), fileName = headerValue(head, "filename");
            if (fileName != null) {
                r.fileName = fileName;
                r.file = content;
            } else if (name != null) {
                r.values.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
    }

    private static String headerValue(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] find, int from) {
        outer:
        for (int i = from; i <= data.length - find.length; i++) {
            for (int j = 0; j < find.length; j++) if (data[i + j] != find[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- helpers shared by the routes ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String message) {
        return map("error", false, "message", message);
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Bad("Not a number: " + s);
        }
    }

    /** Buffer-style bytes of stored Base64 text, or null when nothing was stored. */
    static State.Buffer buffer(String base64) {
        if (base64 == null) return null;
        State.Buffer b = new State.Buffer();
        b.data = new ArrayList<>();
        for (byte x : base64.getBytes(StandardCharsets.US_ASCII)) b.data.add(x & 0xff);
        return b;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** Keeps the uploaded file of a request; returns its stored path ("files/<name>"). */
    String saveFile(Req r) throws IOException {
        if (r.file == null) throw new Bad("docFile is required");
        String name = (++fileCount) + "_" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(fileDir.resolve(name), r.file);
        return "files/" + name;
    }

    void deleteFile(String fileup) throws IOException {
        Files.deleteIfExists(fileDir.resolve(fileup.substring(fileup.lastIndexOf('/') + 1)));
    }

    /** The reply of both download endpoints: the stored file's absolute URL and its name. */
    Object download(Req r) {
        String fileup = r.need("path");
        String name = fileup.substring(fileup.lastIndexOf('/') + 1);
        if (!Files.isRegularFile(fileDir.resolve(name))) throw new Bad("File not found");
        return map("path", "http://" + r.host + "/files/" + name, "fileName", name, "message", "Downloading " + name);
    }

    /** A new row id, unique across all rows (assignments and study material share one delete endpoint). */
    int nextId() {
        return ++lastId;
    }

    State.Student studentByStuid(String stuid) {
        for (State.Student s : state.students) if (s.stuid.equals(stuid)) return s;
        throw new Bad("Student not found");
    }

    State.Student studentByAutoid(String autoid) {
        for (State.Student s : state.students) if (String.valueOf(s.autoid).equals(autoid)) return s;
        throw new Bad("Student not found");
    }

    State.Teacher teacher(String userid) {
        for (State.Teacher t : state.teachers) if (t.userid.equals(userid)) return t;
        throw new Bad("Teacher not found");
    }

    String teacherName(String userid) {
        for (State.Teacher t : state.teachers) if (t.userid.equals(userid)) return t.name;
        return userid;
    }

    String courseYear(int id) {
        for (State.Label l : state.courseYears) if (l.id == id) return l.crsYr;
        return "";
    }

    String subjectName(int id) {
        for (State.Label l : state.subjects) if (l.id == id) return l.paperName;
        return "";
    }

    Integer subjectId(String name) {
        for (State.Label l : state.subjects) if (l.paperName.equals(name)) return l.id;
        return null;
    }

    void knownSession(String session) {
        if (!state.sessions.contains(session)) throw new Bad("No data found for session " + session);
    }

    /** Whether a class of (session, course year, subject name) is one this student attends. */
    static boolean attends(State.Student s, String session, int year, String subject) {
        return s.session.equals(session) && s.yrid == year && s.subjects.contains(subject);
    }
}
