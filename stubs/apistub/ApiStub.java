/*
 * Stand-in for the shop platform's web API, which can't be had here: an HTTP server on a free
 * loopback port that keeps its rows in stubs/api-data.json, each endpoint's rows under its path
 * name. A list call answers the rows whose fields equal every posted field; editProduct changes the
 * posted fields of the product with that id and answers it; /assets/... serves the named file from
 * stubs/ if there is one; anything else answers 404. start() also sends the app's https hosts to
 * it, so that the app's URLs stay as they are.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiStub {
    private static final List<String> HOSTS = Arrays.asList("market-api.example", "shop.example");
    private static HttpServer server;
    private static JsonObject tables;

    /** Starts a server with the rows as the file has them, in place of any started before. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            server.stop(0);
        }
        tables = JsonParser.parseString(Files.readString(Paths.get("stubs/api-data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ApiStub::answer);
        server.start();
        System.setProperty("apistub.port", String.valueOf(server.getAddress().getPort()));
        try {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new Route() : null);
        } catch (Error alreadySet) {
            // An earlier start installed it, and it reads the port anew for every connection.
        }
    }

    private static synchronized void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> posted = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                posted.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        byte[] body = null;
        if (path.startsWith("/assets/") && Files.isRegularFile(Paths.get("stubs", name))) {
            body = Files.readAllBytes(Paths.get("stubs", name));
        } else if (path.equals("/app_ctrl/editProduct")) {
            for (JsonElement row : tables.getAsJsonArray("getAllProducts")) {
                if (row.getAsJsonObject().get("id").getAsString().equals(posted.get("id"))) {
                    posted.forEach(row.getAsJsonObject()::addProperty);
                    body = row.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } else if (path.startsWith("/app_ctrl/") && tables.has(name)) {
            JsonArray rows = new JsonArray();
            for (JsonElement row : tables.getAsJsonArray(name)) {
                if (posted.entrySet().stream().allMatch(field -> row.getAsJsonObject().has(field.getKey())
                        && row.getAsJsonObject().get(field.getKey()).getAsString().equals(field.getValue()))) {
                    rows.add(row);
                }
            }
            body = rows.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** Sends https requests for the app's hosts to the stand-in on this machine. */
    private static class Route extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            if (!HOSTS.contains(url.getHost())) {
                throw new IOException("No network here for " + url.getHost());
            }
            return new URL("http", "127.0.0.1", Integer.getInteger("apistub.port"), url.getFile()).openConnection();
        }
    }
}
