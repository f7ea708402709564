/*
 * Stand-in for the school server, which can't be had here: a small HTTP server on 127.0.0.1.
 * It answers each ApiInterface GET call from the JSON data file (stubs/server/school-data.json):
 * the records listed under the call's path whose fields equal the request's query parameters of
 * the same name. It keeps the file-view logs posted to it and serves the files of
 * stubs/server/files under /files/. "{base}" in the data stands for this server's base URL.
 */
package com.dalbenia.stjohnsemschool.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SchoolServer {
    private final HttpServer server;
    private final JsonObject data;
    private final File filesDir;
    private final List<Map<String, String>> fileViewLogs = Collections.synchronizedList(new ArrayList<>());

    public SchoolServer(File serverDir) throws IOException {
        try (Reader reader = Files.newBufferedReader(new File(serverDir, "school-data.json").toPath())) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        filesDir = new File(serverDir, "files");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server replacement of this checkout, started on a free port. */
    public static SchoolServer start() throws IOException {
        return new SchoolServer(new File("stubs/server"));
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The file-view logs posted so far, each as its form fields. */
    public List<Map<String, String>> getFileViewLogs() {
        return fileViewLogs;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().substring(1);
        if (path.startsWith("files/")) {
            File file = new File(filesDir, path.substring("files/".length()));
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } else if (path.equals("api/Learning/SaveFileViewLog") && exchange.getRequestMethod().equals("POST")) {
            fileViewLogs.add(parseParams(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            send(exchange, 200, "{}".getBytes(StandardCharsets.UTF_8));
        } else if (data.has(path) && exchange.getRequestMethod().equals("GET")) {
            Map<String, String> params = parseParams(uri.getRawQuery());
            JsonArray answer = new JsonArray();
            for (JsonElement record : data.getAsJsonArray(path)) {
                if (matches(record.getAsJsonObject(), params)) {
                    answer.add(record);
                }
            }
            send(exchange, 200, answer.toString().replace("{base}", getBaseUrl()).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    /** A record matches when each of its fields named like a request parameter has that value. */
    private static boolean matches(JsonObject record, Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            JsonElement value = record.get(param.getKey());
            if (value != null && !value.getAsString().equals(param.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> parseParams(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
