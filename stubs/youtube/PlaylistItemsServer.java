// Stand-in for the YouTube Data API v3 server (not reachable here): a local HTTP server that
// answers GET /youtube/v3/playlistItems from a JSON file mapping each playlist id to its items,
// by default the sample playlists.json beside this file. Point the app at it with -Dyoutube.api.
package youtube;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PlaylistItemsServer {
    public static final String DEFAULT_FILE = "stubs/youtube/playlists.json";

    private final HttpServer server;
    private final JsonObject playlists;

    /** Starts the server on a free port of this machine, serving the given playlists file. */
    public PlaylistItemsServer(String playlistsFile) throws IOException {
        try (Reader reader = new FileReader(playlistsFile)) {
            playlists = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/youtube/v3/playlistItems", this::answer);
        server.start();
    }

    /** The API base to give the app as -Dyoutube.api. */
    public String base() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        JsonElement items = playlists.get(query.getOrDefault("playlistId", ""));
        JsonObject body = new JsonObject();
        int status;
        if (items == null) {
            status = 404;
            JsonObject error = new JsonObject();
            error.addProperty("code", status);
            error.addProperty("message", "playlistNotFound");
            body.add("error", error);
        } else {
            status = 200;
            // Only playlistId and maxResults are read; key and pageToken are ignored and no
            // nextPageToken is returned, unlike the real API.
            int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
            JsonArray page = new JsonArray();
            for (JsonElement item : items.getAsJsonArray()) {
                if (page.size() < max) {
                    page.add(item);
                }
            }
            body.add("items", page);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
