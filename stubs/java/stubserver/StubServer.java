// Stand-in for the app's own backend (its .php endpoints under api/, its uploads and licence
// file) and for the aladhan API, on 127.0.0.1. It keeps its state in memory; the admin-edited
// content comes from the seed file stubserver/seed.json. Start it alone with
// `mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer [-Dstub.port=8080]`.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    static final Gson GSON = new Gson();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final HttpServer server;
    private final Backend backend;
    private final String root;

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        backend = new Backend(root, seed());
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts a server on the given port (0: any free one) and answers its root URL. */
    public static String start(int port) throws IOException {
        return new StubServer(port).root;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        String root = start(Integer.getInteger("stub.port", 8080));
        System.out.println("Stub server on " + root + " (-Dmysg.server=" + root + " -Dmysg.aladhan=" + root + ")");
        Thread.currentThread().join();
    }

    private static JsonObject seed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().substring(1);
            Request request = new Request(path, exchange);
            Object answer;
            if (path.startsWith("v1/timings/")) {
                Map<String, Object> data = new HashMap<>();
                // The data object here holds only the timings, while the aladhan timings endpoint
                // also returns date and meta objects beside them.
                data.put("timings", Aladhan.timings(LocalDate.parse(path.substring(11), DAY),
                        Double.parseDouble(request.param("latitude")), Double.parseDouble(request.param("longitude"))));
                answer = aladhan(data);
            } else if (path.startsWith("v1/gToH/")) {
                // Only the hijri date is answered here; the aladhan gToH endpoint also returns the
                // gregorian date in its data object.
                answer = aladhan(Map.of("hijri", Aladhan.hijri(LocalDate.parse(path.substring(8), DAY))));
            } else {
                answer = backend.answer(request);
            }
            if (answer == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof File) {
                send(exchange, 200, ((File) answer).type, ((File) answer).bytes);
            } else {
                send(exchange, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> aladhan(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("status", "OK");
        answer.put("data", data);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A file to answer with, or an uploaded one. */
    static final class File {
        final String name, type;
        final byte[] bytes;

        File(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type == null ? "application/octet-stream" : type;
            this.bytes = bytes;
        }
    }

    /** A request's path and parameters (query, form-encoded or multipart body), and its files. */
    static final class Request {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, File> files = new HashMap<>();

        Request(String path, HttpExchange exchange) throws IOException {
            this.path = path;
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        String param(String name) {
            return params.get(name);
        }

        private void parseForm(String form) {
            if (form == null) {
                return;
            }
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int partStart = start + delimiter.length + 2;
                int next = indexOf(body, delimiter, partStart);
                if (next < 0) {
                    break;
                }
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    String contentType = null;
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            contentType = line.substring(13).trim();
                        }
                    }
                    files.put(name, new File(fileName, contentType, content.toByteArray()));
                } else {
                    params.put(name, content.toString(StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static String attribute(String headers, String name) {
            String key = " " + name + "=\"";
            int at = headers.indexOf(key);
            return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
