// Stand-in for the watch server that RetrofitClient, the upload and the chat screens talk to (it can't be had
// here): a small in-process HTTP server (JDK HttpServer + Gson) that answers each path the app calls with
// {status,msg,data}, keeps what the app sends in a Store and returns it. What a watch would report enters
// through the open path "watch/report"; codes it "sends" by SMS or mail go to Store.outbox.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One path of the API: returns the data of a status-1 answer, or a Reply, or throws a Status. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** An answer other than "status 1 with this data". */
    public static class Reply {
        final int status;
        final String msg;
        final Object data;

        public Reply(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }
    }

    /** Thrown by a route to answer with an app status such as 0, 401, 402, 403 or 404. */
    public static class Status extends RuntimeException {
        final int status;

        public Status(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store = new Store();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> open = new ConcurrentHashMap<>();
    private final HttpServer http;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        openRoute("watch/report", call -> {
            store.report(call.str("device_id"), call.str("kind"), call.body.getAsJsonObject("data"));
            return null;
        });
        AccountRoutes.register(this);
        DeviceRoutes.register(this);
        SettingsRoutes.register(this);
        HealthRoutes.register(this);
        ChatRoutes.register(this);
    }

    /** Starts a server on a free port of this machine. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points the app's fixed hosts at this server through the settings the app reads. */
    public void pointAppHere() {
        System.setProperty("xl.api.url", url() + "api/index.php/android/");
        System.setProperty("xl.apply.url", url() + "apply/index.php/android/");
        System.setProperty("xl.upload.url", url() + "adm/index.php/app/upload_object");
        System.setProperty("xl.upload.ar.url", url() + "ar/index.php/app/upload_object");
    }

    /** A path that needs a signed-in user. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A path that answers without a token. */
    public void openRoute(String path, Route route) {
        routes.put(path, route);
        open.put(path, true);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] request = readAll(exchange.getRequestBody());
        try {
            if (path.startsWith("/files/")) {
                byte[] file = store.files.get(path.substring(7));
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if (path.endsWith("/index.php/app/upload_object")) {
                upload(exchange, request);
                return;
            }
            int api = path.indexOf("/index.php/android/");
            String name = api < 0 ? path.substring(1) : path.substring(api + "/index.php/android/".length());
            Route route = routes.get(name);
            if (route == null) {
                send(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            String text = new String(request, StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Call call = new Call(this, name, api < 0 ? "" : path.substring(1, api), body,
                    exchange.getRequestHeaders().getFirst("Authorization"));
            if (!open.containsKey(name) && call.user == null) {
                throw new Status(401, "Please sign in");
            }
            Object result;
            synchronized (store) {
                result = route.handle(call);
            }
            json(exchange, result instanceof Reply ? (Reply) result : new Reply(1, "success", result));
        } catch (Status s) {
            json(exchange, new Reply(s.status, s.getMessage(), null));
        } catch (Exception e) {
            json(exchange, new Reply(0, String.valueOf(e), null));
        }
    }

    private void upload(HttpExchange exchange, byte[] request) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(request, StandardCharsets.ISO_8859_1);
        int headerEnd = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n" + boundary, headerEnd);
        String header = text.substring(0, headerEnd);
        int nameAt = header.indexOf("filename=\"") + 10;
        String fileName = System.nanoTime() + "_" + header.substring(nameAt, header.indexOf('"', nameAt));
        byte[] file = new byte[end - headerEnd];
        System.arraycopy(request, headerEnd, file, 0, file.length);
        store.files.put(fileName, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "success");
        answer.addProperty("pic_url", url() + "files/" + fileName);
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private void json(HttpExchange exchange, Reply reply) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", reply.status);
        answer.addProperty("msg", reply.msg);
        answer.add("data", GSON.toJsonTree(reply.data));
        send(exchange, 200, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
