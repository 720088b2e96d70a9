/*
 * Stands for the app's server (the /v1/... API under Url.logURL), which can't be had: one small
 * HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver only). It answers each method and path with
 * the JSON document given for it, by its caller (answer) or from a folder named at its start
 * (<folder>/<METHOD><path>.json, e.g. answers/GET/v1/user/get.json), and 404 where none was given;
 * a Qiniu form upload (POST / with token and file parts) is answered with the key it was sent under.
 * Each request is recorded (method, path, query, form fields incl. multipart field names,
 * headers) for its caller to read. Used as an HTTP proxy (the request line holds the absolute URI) it
 * answers and records by that URI's path; the Host header names the outside host.
 *
 * By itself: java -cp target/classes backend.Backend [port] [folder]
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** One request as it came in. */
    public static class Recorded {
        public final String method;
        public final String path;
        /** the raw query string, null when there was none */
        public final String rawQuery;
        /** decoded query parameters */
        public final Map<String, String> query;
        /** decoded form fields (urlencoded or multipart; a file part gives its file name) */
        public final Map<String, String> form;
        /** header names, case-insensitive */
        public final Map<String, String> headers;

        Recorded(String method, String path, String rawQuery, Map<String, String> query,
                 Map<String, String> form, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.rawQuery = rawQuery;
            this.query = query;
            this.form = form;
            this.headers = headers;
        }

        public String header(String name) {
            return headers.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + (rawQuery != null ? "?" + rawQuery : "") + " form=" + form
                    + " headers=" + headers;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final File folder;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();

    /** Starts on 127.0.0.1; port 0 takes a free one; folder may be null. */
    public Backend(int port, File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start() throws IOException {
        return new Backend(0, null);
    }

    /** The base address, to be used as Url.logURL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers method (GET, POST) and path (e.g. /v1/user/get) with this JSON document. */
    public void answer(String method, String path, String json) {
        answers.put(method.toUpperCase() + " " + path, json);
    }

    public List<Recorded> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The last request to this path, or null. */
    public Recorded last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
                headers.put(entry.getKey(), String.join(",", entry.getValue()));
            }
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = headers.getOrDefault("Content-Type", "");
            Map<String, String> form;
            if (contentType.startsWith("multipart/")) {
                form = parseMultipart(body, contentType);
            } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
                form = parseQuery(new String(body, StandardCharsets.UTF_8));
            } else {
                form = new LinkedHashMap<>();
            }
            requests.add(new Recorded(method, path, rawQuery, parseQuery(rawQuery), form, headers));

            String json = findAnswer(method, path);
            // Any token is taken unchecked, whereas Qiniu rejects an upload whose token is not
            // valid; the file bytes are not kept, and the reply carries only the key, while
            // Qiniu's default reply also carries the stored file's hash.
            if (json == null && method.equals("POST") && path.equals("/") && form.containsKey("token") && form.containsKey("file")) {
                // a Qiniu form upload (UploadManager, whose zone the DEV setting points here): answered as
                // Qiniu answers a stored file, with the key it is kept under
                json = "{\"key\":\"" + form.getOrDefault("key", "").replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
            }
            if (json == null) {
                // Every method and path with no answer given gets an empty 404, so a call the app
                // makes whose answer no caller or folder supplied shows up as a failed request,
                // not as what the real server would return.
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } finally {
            exchange.close();
        }
    }

    private String findAnswer(String method, String path) throws IOException {
        String json = answers.get(method + " " + path);
        if (json == null && folder != null) {
            File file = new File(folder, method + path + ".json");
            if (file.isFile()) {
                json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        return json;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Text parts give their value, file parts their file name. */
    private static Map<String, String> parseMultipart(byte[] body, String contentType) {
        Map<String, String> map = new LinkedHashMap<>();
        Matcher boundary = BOUNDARY.matcher(contentType);
        if (!boundary.find()) {
            return map;
        }
        // ISO-8859-1 keeps one char per byte, so part bodies can be cut out and decoded as UTF-8
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        for (String part : all.split(Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String partHeaders = part.substring(0, headerEnd);
            Matcher name = PART_NAME.matcher(partHeaders);
            if (!name.find()) {
                continue;
            }
            Matcher file = PART_FILE.matcher(partHeaders);
            String value;
            if (file.find()) {
                value = file.group(1);
            } else {
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            map.put(new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), value);
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File folder = args.length > 1 ? new File(args[1]) : null;
        Backend backend = new Backend(port, folder);
        System.out.println("backend stand-in at " + backend.url()
                + (folder != null ? ", answers from " + folder.getAbsolutePath() : ", no answers folder"));
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }
}
