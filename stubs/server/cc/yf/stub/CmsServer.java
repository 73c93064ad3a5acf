// Stand-in for the app's CMS server, which is not here: serves the paths the app's ApiClient asks for
// from stubs/cms/videos.json and the pictures in stubs/cms/pic, and keeps collect state, urge counts
// and signed-in users in memory.
package cc.yf.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class CmsServer {
    private static final Path DIR = Paths.get("stubs", "cms");
    private final List<JsonObject> videos = new ArrayList<>();
    private final Set<Integer> collected = new HashSet<>();
    private final Map<Integer, Integer> urges = new HashMap<>();
    private final Map<Integer, String> users = new HashMap<>();
    private final HttpServer server;

    public CmsServer(int port) throws IOException {
        for (JsonElement video : JsonParser.parseString(Files.readString(DIR.resolve("videos.json"))).getAsJsonArray()) {
            videos.add(video.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        try {
            if (path.startsWith("/pic/")) {
                send(exchange, 200, Files.readAllBytes(DIR.resolve(path.substring(1))), "image/png");
                return;
            }
            JsonObject body = new JsonObject();
            switch (path) {
                case "/vod/rank":
                    List<JsonObject> rank = new ArrayList<>(videos);
                    rank.sort(Comparator.comparingDouble(CmsServer::score).reversed());
                    send(exchange, 200, new Gson().toJson(rank).getBytes(StandardCharsets.UTF_8), "application/json");
                    return;
                case "/vod/detail":
                    JsonObject vod = vod(query);
                    JsonArray same = new JsonArray();
                    for (JsonObject other : videos) {
                        if (other != vod && typeName(other).equals(typeName(vod))) same.add(other);
                    }
                    body.add("vod", vod);
                    body.addProperty("is_collect", collected.contains(id(vod)));
                    body.add("vod_play_list", vod.get("vod_play_list"));
                    body.add("same_list", same);
                    body.add("advert", vod.get("advert"));
                    body.add("detail_advert", vod.get("detail_advert"));
                    break;
                case "/user/collect":
                    int id = id(vod(query));
                    body.addProperty("is_collect", collected.add(id) || !collected.remove(id));
                    break;
                case "/vod/urge":
                    int vodId = id(vod(query));
                    if (!users.containsKey(Integer.parseInt(query.getOrDefault("user_id", "0")))) {
                        error(exchange, 401, "请先登录");
                        return;
                    }
                    body.addProperty("msg", "催更成功，已有" + urges.merge(vodId, 1, Integer::sum) + "人催更");
                    break;
                case "/user/login":
                    int userId = users.size() + 1;
                    users.put(userId, "游客" + userId);
                    body.addProperty("user_id", userId);
                    body.addProperty("user_name", users.get(userId));
                    break;
                default:
                    throw new NoSuchElementException("没有这个接口");
            }
            send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (NoSuchElementException | NoSuchFileException e) {
            error(exchange, 404, e.getMessage());
        } catch (RuntimeException e) {
            error(exchange, 400, e.toString());
        }
    }

    private JsonObject vod(Map<String, String> query) {
        int id = Integer.parseInt(query.getOrDefault("vod_id", "0"));
        return videos.stream().filter(v -> id(v) == id).findFirst()
                .orElseThrow(() -> new NoSuchElementException("视频不存在"));
    }

    private static int id(JsonObject vod) {
        return vod.get("vod_id").getAsInt();
    }

    private static String typeName(JsonObject vod) {
        return vod.getAsJsonObject("type").get("type_name").getAsString();
    }

    private static double score(JsonObject vod) {
        String score = vod.get("vod_score").getAsString();
        return score.isEmpty() ? 0 : Double.parseDouble(score);
    }

    private static void error(HttpExchange exchange, int status, String msg) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("msg", msg);
        send(exchange, status, body.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
