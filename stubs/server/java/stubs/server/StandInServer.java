/*
 * Stand-in for the app's server, for this machine only: a small HTTP server (the JDK's
 * com.sun.net.httpserver) that answers the paths of the app's Retrofit interfaces from in-memory
 * state and the JSON files under stubs/server/data. It binds 127.0.0.1 on the port of the system
 * property stubs.server.port (default 8089); mail it would send is written to its log.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class StandInServer {

    public static final Logger LOG = Logger.getLogger("stubs.server");
    public static final int DEFAULT_PORT = 8089;

    private final HttpServer http;
    private final Api api;
    private final Reteno reteno = new Reteno();
    private final RemoteConfig remoteConfig = new RemoteConfig();

    private StandInServer(HttpServer http, Api api) {
        this.http = http;
        this.api = api;
    }

    /** Starts on the port of -Dstubs.server.port (default 8089); port 0 takes a free one. */
    public static StandInServer start() throws IOException {
        return start(Integer.getInteger("stubs.server.port", DEFAULT_PORT));
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http, new Api(new State(Content.load())));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        LOG.info("stand-in server listening on " + server.baseUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at (see app.di.DiEnvironments). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request;
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            request = new Request(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()),
                    body, exchange.getRequestHeaders());
        }
        // Any GET under the media prefix gets generated bytes rather than the file a CDN would
        // serve for that path: a blank one-page PDF when the path ends in .pdf, otherwise a silent
        // WAV whose length comes from the seconds query parameter (1 when it is absent), whatever
        // file the path names.
        if (request.method.equals("GET") && request.path.startsWith(Media.PREFIX)) {
            boolean pdf = request.path.endsWith(".pdf");
            byte[] media = pdf ? Media.pdf() : Media.silence(Integer.parseInt(request.query.getOrDefault("seconds", "1")));
            LOG.fine(request.method + " /" + request.path + " -> 200");
            exchange.getResponseHeaders().set("Content-Type", pdf ? "application/pdf" : "audio/wav");
            exchange.sendResponseHeaders(200, media.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(media);
            }
            return;
        }
        Response response;
        try {
            response = request.path.startsWith(Reteno.PREFIX) ? reteno.answer(request)
                    : request.path.startsWith(RemoteConfig.PREFIX) ? remoteConfig.answer(request) : api.answer(request);
        } catch (Api.Failure failure) {
            response = Response.error(failure.status, failure.getMessage());
        } catch (RuntimeException e) {
            LOG.warning(request.method + " /" + request.path + " failed: " + e);
            response = Response.error(400, String.valueOf(e.getMessage()));
        }
        Media.localExercises(response.body, request);
        LOG.fine(request.method + " /" + request.path + " -> " + response.status);
        byte[] bytes = response.body == null ? new byte[0] : new Gson().toJson(response.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Runs the stand-in until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;
        final Headers headers;
        final String token;

        Request(String method, String path, Map<String, String> query, String body, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
            this.token = headers.getFirst("auth-token");
        }

        JsonElement json() {
            return body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
        }

        JsonObject object() {
            JsonElement json = json();
            if (!json.isJsonObject()) throw new Api.Failure(400, "JSON object expected");
            return json.getAsJsonObject();
        }
    }

    static final class Response {
        final int status;
        final JsonElement body;

        Response(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Response ok(JsonElement body) {
            return new Response(200, body);
        }

        static Response empty() {
            return new Response(204, null);
        }

        /** The error body the app's billing code decodes: {"error": {"message", "data"}}. */
        static Response error(int status, String message) {
            return error(status, message, null);
        }

        /** An error with its details ("data"), such as a conflict's session of another user. */
        static Response error(int status, String message, JsonObject data) {
            JsonObject error = new JsonObject();
            error.addProperty("message", message);
            error.add("data", data);
            JsonObject body = new JsonObject();
            body.add("error", error);
            return new Response(status, body);
        }
    }
}
