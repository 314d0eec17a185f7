// Stands in for the Google Drive REST API v3 (www.googleapis.com/drive/v3 and /upload/drive/v3) that
// the app's Drive client calls: files list with the q queries the app sends (name, mimeType, parents,
// trashed), create (metadata only, or with media through the client's resumable upload), update with
// media, get (metadata, or the content with alt=media, also under /download) and delete. Files are
// kept in memory; the server listens on 127.0.0.1 and checks the bearer token it was given.
package drive;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

/**
 * A small Drive v3 server over files kept in memory, started on 127.0.0.1 with a free port.
 */
public final class DriveStandInServer implements AutoCloseable {

    /** A file or folder as the server keeps it. */
    public static final class StoredFile {
        public String id;
        public String name;
        public String mimeType;
        public List<String> parents = new ArrayList<>();
        public String createdTime;
        public String modifiedTime;
        public boolean trashed;
        public byte[] content;
    }

    /** An upload the client has started (its metadata) and not yet sent the media for. */
    private static final class Session {
        final String fileId;
        final JsonObject metadata;
        final String contentType;

        Session(String fileId, JsonObject metadata, String contentType) {
            this.fileId = fileId;
            this.metadata = metadata;
            this.contentType = contentType;
        }
    }

    private static final String API = "/drive/v3/files";
    private static final String UPLOAD = "/upload/drive/v3/files";
    private static final String DOWNLOAD = "/download/drive/v3/files";

    private final Gson gson = new Gson();
    private final String token;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private int nextId = 1;

    /** Starts the server; requests must carry "Authorization: Bearer token". */
    public DriveStandInServer(String token) throws IOException {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** The root URL the Drive client is pointed at (ends with a slash). */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A copy of every stored file, in creation order. */
    public synchronized List<StoredFile> files() {
        return new ArrayList<>(files.values());
    }

    /** Stores a file (content null for a folder) under the parent id, as an upload would. */
    public synchronized StoredFile add(String name, String mimeType, String parentId, byte[] content) {
        StoredFile file = newFile(name, mimeType, parentId == null ? "root" : parentId);
        file.content = content;
        return file;
    }

    /** Removes a file, as a delete from elsewhere would. */
    public synchronized void remove(String id) {
        files.remove(id);
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private StoredFile newFile(String name, String mimeType, String parentId) {
        StoredFile file = new StoredFile();
        // Ids are "f" plus a counter shared with upload session ids, so they run f1, f2, u3 and so
        // on, while Drive gives long opaque ids.
        file.id = "f" + (nextId++);
        file.name = name;
        file.mimeType = mimeType;
        file.parents.add(parentId);
        file.createdTime = now();
        file.modifiedTime = file.createdTime;
        files.put(file.id, file);
        return file;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            // Only the exact bearer string given to the constructor passes, and a null token lets
            // every request through, while Drive checks OAuth access tokens and their scopes.
            if (token != null && !("Bearer " + token).equals(auth)) {
                error(exchange, 401, "Invalid Credentials");
                return;
            }
            String method = exchange.getRequestMethod();
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (override != null) {
                method = override;
            }
            String path = exchange.getRequestURI().getRawPath();
            if (path.startsWith(DOWNLOAD + "/")) {
                path = API + path.substring(DOWNLOAD.length());
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            byte[] body = body(exchange);
            synchronized (this) {
                if (path.equals(API) && method.equals("GET")) {
                    list(exchange, query.get("q"));
                } else if (path.equals(API) && method.equals("POST")) {
                    JsonObject metadata = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                    // A create without a name keeps the name null here, while Drive names such a
                    // file "Untitled".
                    StoredFile file = newFile(null, null, "root");
                    file.parents.clear();
                    apply(file, metadata);
                    json(exchange, 200, toJson(file));
                } else if (path.startsWith(API + "/")) {
                    StoredFile file = files.get(path.substring(API.length() + 1));
                    if (file == null) {
                        error(exchange, 404, "File not found");
                    } else if (method.equals("GET") && "media".equals(query.get("alt"))) {
                        send(exchange, 200, file.mimeType, file.content == null ? new byte[0] : file.content);
                    } else if (method.equals("GET")) {
                        json(exchange, 200, toJson(file));
                    } else if (method.equals("DELETE")) {
                        // Deleting a folder here removes only that entry and leaves its children
                        // stored with the old parent id, while Drive also deletes the descendants
                        // the user owns.
                        files.remove(file.id);
                        exchange.sendResponseHeaders(204, -1);
                        exchange.close();
                    } else {
                        // A PATCH on a file id gets 405 here, so updates that change only metadata
                        // are not served, while Drive's files.update accepts them.
                        error(exchange, 405, "Method not supported: " + method);
                    }
                } else if (path.startsWith(UPLOAD)) {
                    upload(exchange, method, path, query, body);
                } else {
                    error(exchange, 404, "Not found: " + path);
                }
            }
        } catch (RuntimeException e) {
            error(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    /** Resumable uploads: the POST (create) or PATCH (update) starts a session, the PUT sends the media. */
    private void upload(HttpExchange exchange, String method, String path, Map<String, String> query, byte[] body)
            throws IOException {
        // Only resumable uploads are accepted, while Drive also takes uploadType=media and
        // multipart.
        if (!"resumable".equals(query.get("uploadType"))) {
            error(exchange, 400, "Only resumable uploads are served");
            return;
        }
        String uploadId = query.get("upload_id");
        if (uploadId == null && (method.equals("POST") || method.equals("PATCH"))) {
            String fileId = path.equals(UPLOAD) ? null : path.substring(UPLOAD.length() + 1);
            if (fileId != null && !files.containsKey(fileId)) {
                error(exchange, 404, "File not found");
                return;
            }
            JsonObject metadata = body.length == 0 ? new JsonObject()
                    : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            String id = "u" + (nextId++);
            sessions.put(id, new Session(fileId, metadata,
                    exchange.getRequestHeaders().getFirst("X-Upload-Content-Type")));
            exchange.getResponseHeaders().add("Location",
                    rootUrl() + UPLOAD.substring(1) + "?uploadType=resumable&upload_id=" + id);
            send(exchange, 200, "application/json", new byte[0]);
        } else if (uploadId != null && method.equals("PUT")) {
            Session session = sessions.remove(uploadId);
            if (session == null) {
                error(exchange, 404, "Upload session not found");
                return;
            }
            StoredFile file;
            if (session.fileId == null) {
                file = newFile(null, session.contentType, "root");
                file.parents.clear();
            } else {
                file = files.get(session.fileId);
                file.modifiedTime = now();
            }
            apply(file, session.metadata);
            if (file.mimeType == null) {
                file.mimeType = session.contentType;
            }
            if (file.parents.isEmpty()) {
                file.parents.add("root");
            }
            // The whole media arrives in one PUT and is stored at once, with no Content-Range
            // chunks or 308 replies as Drive uses for resumable uploads sent in parts.
            file.content = body;
            json(exchange, 200, toJson(file));
        } else {
            error(exchange, 400, "Unexpected upload request");
        }
    }

    private void apply(StoredFile file, JsonObject metadata) {
        if (metadata.has("name")) {
            file.name = metadata.get("name").getAsString();
        }
        if (metadata.has("mimeType")) {
            file.mimeType = metadata.get("mimeType").getAsString();
        }
        if (metadata.has("parents")) {
            file.parents.clear();
            for (JsonElement parent : metadata.getAsJsonArray("parents")) {
                file.parents.add(parent.getAsString());
            }
        }
        if (file.parents.isEmpty()) {
            file.parents.add("root");
        }
    }

    /**
     * Every match comes back in one response, with no nextPageToken, and pageSize, orderBy, fields
     * and spaces are ignored, while Drive splits results into pages.
     */
    private void list(HttpExchange exchange, String q) throws IOException {
        List<String[]> clauses = q == null ? Collections.emptyList() : parse(q);
        List<JsonObject> found = new ArrayList<>();
        for (StoredFile file : files.values()) {
            if (matches(file, clauses)) {
                found.add(toJson(file));
            }
        }
        JsonObject result = new JsonObject();
        result.add("files", gson.toJsonTree(found));
        json(exchange, 200, result);
    }

    private static boolean matches(StoredFile file, List<String[]> clauses) {
        for (String[] clause : clauses) {
            boolean ok;
            switch (clause[0]) {
                case "parents":
                    ok = file.parents.contains(clause[1]);
                    break;
                case "name":
                    ok = clause[1].equals(file.name);
                    break;
                case "mimeType":
                    ok = clause[1].equals(file.mimeType);
                    break;
                case "trashed":
                    ok = Boolean.parseBoolean(clause[1]) == file.trashed;
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported query field: " + clause[0]);
            }
            if (ok == clause[2].equals("!=")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Parses "a and b and ..." where each clause is "'value' in parents" or "field = value" (or !=),
     * values in single quotes with backslash escapes, into {field, value, operator} triples.
     */
    static List<String[]> parse(String q) {
        List<String> tokens = new ArrayList<>();
        List<Boolean> quoted = new ArrayList<>();
        int i = 0;
        while (i < q.length()) {
            char c = q.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
            } else if (c == '\'') {
                StringBuilder value = new StringBuilder();
                i++;
                while (i < q.length() && q.charAt(i) != '\'') {
                    if (q.charAt(i) == '\\' && i + 1 < q.length()) {
                        i++;
                    }
                    value.append(q.charAt(i++));
                }
                if (i >= q.length()) {
                    throw new IllegalArgumentException("Unclosed quote in query: " + q);
                }
                i++;
                tokens.add(value.toString());
                quoted.add(true);
            } else if (c == '=' || c == '!') {
                int end = q.startsWith("!=", i) ? i + 2 : i + 1;
                tokens.add(q.substring(i, end));
                quoted.add(false);
                i = end;
            } else {
                int start = i;
                while (i < q.length() && (Character.isLetterOrDigit(q.charAt(i)) || q.charAt(i) == '_')) {
                    i++;
                }
                if (start == i) {
                    throw new IllegalArgumentException("Unexpected character in query: " + q);
                }
                tokens.add(q.substring(start, i));
                quoted.add(false);
            }
        }
        List<String[]> clauses = new ArrayList<>();
        int t = 0;
        while (t < tokens.size()) {
            if (t + 2 >= tokens.size()) {
                throw new IllegalArgumentException("Unsupported query: " + q);
            }
            if (quoted.get(t) && tokens.get(t + 1).equals("in") && tokens.get(t + 2).equals("parents")) {
                clauses.add(new String[]{"parents", tokens.get(t), "="});
            } else if (!quoted.get(t) && (tokens.get(t + 1).equals("=") || tokens.get(t + 1).equals("!="))) {
                clauses.add(new String[]{tokens.get(t), tokens.get(t + 2), tokens.get(t + 1)});
            } else {
                throw new IllegalArgumentException("Unsupported query: " + q);
            }
            t += 3;
            if (t < tokens.size()) {
                if (!tokens.get(t).equals("and") || quoted.get(t)) {
                    throw new IllegalArgumentException("Unsupported query: " + q);
                }
                t++;
                if (t == tokens.size()) {
                    throw new IllegalArgumentException("Unsupported query: " + q);
                }
            }
        }
        return clauses;
    }

    private JsonObject toJson(StoredFile file) {
        JsonObject json = new JsonObject();
        json.addProperty("kind", "drive#file");
        json.addProperty("id", file.id);
        json.addProperty("name", file.name);
        json.addProperty("mimeType", file.mimeType);
        json.add("parents", gson.toJsonTree(file.parents));
        json.addProperty("createdTime", file.createdTime);
        json.addProperty("modifiedTime", file.modifiedTime);
        json.addProperty("trashed", file.trashed);
        // Files here can never be starred or trashed, since nothing sets those flags.
        json.addProperty("starred", false);
        if (file.content != null) {
            json.addProperty("size", String.valueOf(file.content.length));
        }
        return json;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private void json(HttpExchange exchange, int status, JsonObject json) throws IOException {
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.add("error", error);
        json(exchange, status, json);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
