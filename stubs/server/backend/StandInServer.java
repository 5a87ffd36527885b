/*
 * StandInServer: a stand-in for the app's portal (/v2/...), panel (/panel/...) and Xtream-style
 * playlist server (player_api.php, get.php, M3U, streams, images), for runs and tests.
 * Every reply is computed from the data file (stubs/server/data.json, or -Dstandin.data=...)
 * and the request; absolute URLs are built from the request's Host header.
 * The account answers always refuse: addID says "Expired", player_api.php says auth 0 / "Expired".
 * It answers POST /v2/getDynamicBaseURL and /v2/getThemes (JSON bodies), POST /panel/addID,
 * /panel/userList and /panel/logout (form bodies), player_api.php with the Xtream actions
 * (account info, categories, streams, short EPG, VOD and series info), the M3U at /playlist.m3u
 * and /get.php, icons and themes as PNGs, and /{live|movie|series}/user/pass/{id}.{ext} streams
 * with byte ranges. How the media were made: "_media" in data.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern STREAM =
            Pattern.compile("^(?:/.*)?/(live|movie|series)/([^/]+)/([^/]+)/(\\d+)\\.([A-Za-z0-9]+)$");
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer server;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Path mediaDir;

    private StandInServer(HttpServer server, JsonObject data, Path mediaDir) {
        this.server = server;
        this.data = data;
        this.mediaDir = mediaDir;
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Path dataFile = Paths.get(System.getProperty("standin.data", "stubs/server/data.json")).toAbsolutePath();
        JsonObject data;
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        }
        HttpServer hs = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer s = new StandInServer(hs, data, dataFile.getParent().resolve("media"));
        hs.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer s = start(port);
        System.out.println(s.url());
        // The HttpServer dispatcher thread is not a daemon, so the program keeps running.
    }

    // ------------------------------------------------------------------ dispatch

    /** One request: its exchange plus the parsed bits every handler needs. */
    private static final class Req {
        HttpExchange ex;
        String method, path, host;
        Map<String, String> query;
    }

    private void handle(HttpExchange ex) {
        try {
            Req q = new Req();
            q.ex = ex;
            q.method = ex.getRequestMethod().toUpperCase();
            URI uri = ex.getRequestURI();
            // A request line "//x" parses as an authority, so take the raw text instead.
            String raw = uri.getScheme() != null ? uri.getRawPath() : uri.toString();
            int cut = raw.indexOf('?');
            if (cut >= 0) raw = raw.substring(0, cut);
            cut = raw.indexOf('#');
            if (cut >= 0) raw = raw.substring(0, cut);
            q.path = raw.replaceAll("/{2,}", "/");
            q.query = parseForm(uri.getRawQuery());
            String h = ex.getRequestHeaders().getFirst("Host");
            q.host = h == null || h.isBlank() ? "127.0.0.1:" + port() : h.trim();
            route(q);
        } catch (Exception e) {
            try {
                sendText(ex, 500, "Server error: " + e);
            } catch (IOException ignored) {
                // client went away
            }
        } finally {
            ex.close();
        }
    }

    private void route(Req q) throws IOException {
        String p = q.path;
        if (p.endsWith("/player_api.php")) {
            playerApi(q);
            return;
        }
        switch (p) {
            case "/v2/getDynamicBaseURL": if (post(q)) dynamicBaseUrl(q); return;
            case "/v2/getThemes": if (post(q)) themes(q); return;
            case "/panel/addID": if (post(q)) addId(q); return;
            case "/panel/userList": if (post(q)) userList(q); return;
            case "/panel/logout": if (post(q)) logout(q); return;
            case "/playlist.m3u":
            case "/get.php": if (get(q)) m3u(q); return;
            default: break;
        }
        if (p.matches("/(icons|themes)/[^/]+")) {
            if (get(q)) image(q);
            return;
        }
        Matcher m = STREAM.matcher(p);
        if (m.matches()) {
            if (get(q)) stream(q, m.group(1), Integer.parseInt(m.group(4)));
            return;
        }
        sendText(q.ex, 404, "Not found: " + p);
    }

    private boolean post(Req q) throws IOException {
        if (q.method.equals("POST")) return true;
        sendText(q.ex, 405, "Use POST");
        return false;
    }

    private boolean get(Req q) throws IOException {
        if (q.method.equals("GET") || q.method.equals("HEAD")) return true;
        sendText(q.ex, 405, "Use GET or HEAD");
        return false;
    }

    // ------------------------------------------------------------------ portal (/v2)

    private void dynamicBaseUrl(Req q) throws IOException {
        JsonObject body = jsonBody(q);
        if (body == null) return;
        JsonObject app = data.getAsJsonObject("app");
        if (!str(body, "channelId").equals(str(app, "channelId"))
                || !str(body, "moduleName").equals(str(app, "moduleName"))
                || !str(body, "domainId").equals(str(app, "domainId"))) {
            sendJson(q.ex, 200, obj("status", false, "msg", "Unknown application. Please contact support.",
                    "sellerID", false));
            return;
        }
        JsonObject reqData = body.has("data") && body.get("data").isJsonObject()
                ? body.getAsJsonObject("data") : new JsonObject();
        String mac = str(reqData, "mac_address");
        JsonObject user = findUser(str(body, "userId"), str(body, "password"), str(body, "sellerId"));
        String kind = user == null ? "" : str(user, "kind");
        String base = "http://" + q.host;

        JsonArray dns = new JsonArray();
        if (kind.equals("dns") && user.has("dnsList")) {
            for (JsonElement e : user.getAsJsonArray("dnsList")) {
                JsonObject d = e.getAsJsonObject();
                dns.add(obj("id", d.get("id"), "url", base, "playlistName", str(d, "playlistName"),
                        "priority", d.get("priority")));
            }
        }
        JsonObject acc = data.getAsJsonObject("account");
        String uid = user == null ? "" : str(user, "id");
        String upw = user == null ? "" : str(user, "password");
        JsonArray home = new JsonArray();
        home.add(data.getAsJsonObject("homepageIcons").deepCopy());
        JsonArray settings = new JsonArray();
        settings.add(data.getAsJsonObject("settingsIcons").deepCopy());

        sendJson(q.ex, 200, obj(
                "status", true,
                "msg", user == null ? "No account matched" : "OK",
                "mobileUrl", base + "/panel",
                "websiteUrl", base + "/",
                "websiteInfo", str(acc, "phone"),
                "userId", uid,
                "user_password", upw,
                "sellerID", kind.equals("seller"),
                "data", obj("expiryDate", str(acc, "expiryDate"), "deviceId", deviceKey(mac), "macAddress", mac,
                        "dnsList", dns),
                "userdetails", obj("baseUrlForIconsAndImgs", base + "/icons",
                        "hideMacAddress", acc.get("hideMacAddress").getAsInt(),
                        "userid", uid, "password", upw,
                        "homepageIcons", home, "settingsIcons", settings)));
    }

    /** The user matching id + password (a seller also needs its seller id), or null. */
    private JsonObject findUser(String id, String password, String sellerId) {
        if (id.isEmpty() || password.isEmpty()) return null;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!str(u, "id").equals(id) || !str(u, "password").equals(password)) continue;
            if (str(u, "kind").equals("seller") && !str(u, "sellerId").equals(sellerId)) continue;
            return u;
        }
        return null;
    }

    private void themes(Req q) throws IOException {
        if (jsonBody(q) == null) return;
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("themes")) {
            JsonObject t = e.getAsJsonObject();
            list.add(obj("name", str(t, "name"), "url", "http://" + q.host + "/themes/" + str(t, "file")));
        }
        sendJson(q.ex, 200, obj("themes", list));
    }

    // ------------------------------------------------------------------ panel (/panel)

    /** The form's mac_address; when it is missing, answers 400 and gives null. */
    private String formMac(Req q) throws IOException {
        String mac = formBody(q).getOrDefault("mac_address", "");
        if (!mac.isEmpty()) return mac;
        sendText(q.ex, 400, "mac_address is required");
        return null;
    }

    private void addId(Req q) throws IOException {
        String mac = formMac(q);
        if (mac == null) return;
        JsonObject acc = data.getAsJsonObject("account");
        // Always refused: there is no way to get "Active" from this stand-in.
        sendJson(q.ex, 200, obj("status", "Expired", "message", str(acc, "expiryDate"), "remaining_days", 0,
                "is_allowed", acc.get("is_allowed").getAsInt(), "data", obj("device_key", deviceKey(mac))));
    }

    private static String deviceKey(String mac) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(mac.getBytes(StandardCharsets.UTF_8));
            return String.format("%02X%02X%02X", h[0], h[1], h[2]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void userList(Req q) throws IOException {
        String mac = formMac(q);
        if (mac == null) return;
        JsonObject lists = data.getAsJsonObject("playlists");
        JsonObject out = new JsonObject();
        for (String key : new String[]{"data", "adminAllowUrl", "allowPlaylistDetails", "userAddedPlaylist",
                "resaller_added_playlist"}) {
            JsonArray arr = new JsonArray();
            String macId = key.equals("adminAllowUrl") ? "admin" : mac;
            if (lists.has(key)) {
                for (JsonElement e : lists.getAsJsonArray(key)) {
                    arr.add(playlistEntry(q.host, e.getAsJsonObject(), macId));
                }
            }
            out.add(key, arr);
        }
        sendJson(q.ex, 200, out);
    }

    private JsonObject playlistEntry(String host, JsonObject p, String macId) {
        boolean m3u = str(p, "type").equals("general");
        JsonObject xc = data.getAsJsonObject("xtream");
        String url = m3u ? "http://" + host + "/playlist.m3u"
                : "http://" + host + "/get.php?username=" + enc(str(xc, "username")) + "&password="
                + enc(str(xc, "password")) + "&type=m3u_plus";
        return obj("id", p.get("id").getAsInt(), "playlistName", str(p, "playlistName"), "playlistUrl", url,
                "macId", macId, "createdAt", str(p, "date"), "updatedAt", str(p, "date"),
                "playlist_type", m3u ? "general" : "xc");
    }

    private void logout(Req q) throws IOException {
        JsonObject body = jsonBody(q);
        if (body == null) return;
        String id = str(body, "userid"), pw = str(body, "password");
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            known |= !id.isEmpty() && str(u, "id").equals(id) && str(u, "password").equals(pw);
        }
        sendJson(q.ex, 200, known ? obj("status", true, "msg", "Logged out")
                : obj("status", false, "msg", "No such user"));
    }

    // ------------------------------------------------------------------ player_api.php

    private void playerApi(Req q) throws IOException {
        // Credentials are never checked here. Every action serves its lists whatever username and
        // password arrive, and only the empty action reads them, to echo them back. An Xtream
        // server withholds this data from accounts it does not know.
        String action = q.query.getOrDefault("action", "");
        String cat = q.query.getOrDefault("category_id", "");
        JsonElement out;
        switch (action) {
            case "": out = accountInfo(q); break;
            case "get_live_categories": out = categories("live"); break;
            case "get_vod_categories": out = categories("vod"); break;
            case "get_series_categories": out = categories("series"); break;
            case "get_live_streams": out = liveStreams(q.host, cat); break;
            case "get_vod_streams": out = vodStreams(q.host, cat); break;
            case "get_series": out = seriesList(q.host, cat); break;
            case "get_short_epg": out = shortEpg(q.query.get("stream_id")); break;
            case "get_vod_info": out = vodInfo(q.host, q.query.get("vod_id")); break;
            case "get_series_info": out = seriesInfo(q.host, q.query.get("series_id")); break;
            default: out = null;
        }
        if (out == null) {
            sendJson(q.ex, 404, obj("error", "unknown action or id"));
        } else {
            sendJson(q.ex, 200, out);
        }
    }

    private JsonObject accountInfo(Req q) {
        String host = q.host, port = "80";
        int colon = host.lastIndexOf(':');
        if (colon > 0 && !host.endsWith("]")) {
            port = host.substring(colon + 1);
            host = host.substring(0, colon);
        }
        // server_info holds only url and port, where Xtream's also carries https_port,
        // server_protocol, timezone and the current time. user_info likewise lacks fields such as
        // max_connections and allowed_output_formats.
        JsonObject acc = data.getAsJsonObject("account");
        // Always refused: auth 0 and "Expired", whatever the credentials.
        return obj("user_info", obj("username", q.query.getOrDefault("username", ""),
                        "password", q.query.getOrDefault("password", ""), "auth", 0, "status", "Expired",
                        "exp_date", str(acc, "exp_date")),
                "server_info", obj("url", host, "port", port));
    }

    private JsonArray categories(String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonObject(kind).getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("category_id", str(c, "id"), "category_name", str(c, "name"), "parent_id", 0));
        }
        return out;
    }

    private JsonArray items(String kind) {
        return data.getAsJsonObject(kind).getAsJsonArray("items");
    }

    private static boolean inCategory(JsonObject item, String cat) {
        return cat.isEmpty() || cat.equals("0") || str(item, "category").equals(cat);
    }

    private static String icon(String host, String name) {
        return name.isEmpty() ? "" : "http://" + host + "/icons/" + name;
    }

    private JsonArray liveStreams(String host, String cat) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items("live")) {
            JsonObject c = e.getAsJsonObject();
            if (!inCategory(c, cat)) continue;
            out.add(obj("num", out.size() + 1, "name", str(c, "name"), "stream_type", "live",
                    "stream_id", c.get("id").getAsInt(), "stream_icon", icon(host, str(c, "icon")),
                    "epg_channel_id", str(c, "epgId"), "added", str(c, "added"), "category_id", str(c, "category"),
                    "custom_sid", "", "tv_archive", 0, "direct_source", "", "tv_archive_duration", 0));
        }
        return out;
    }

    private static double fiveBased(String rating) {
        try {
            return Math.round(Double.parseDouble(rating) * 5) / 10.0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonArray vodStreams(String host, String cat) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items("vod")) {
            JsonObject f = e.getAsJsonObject();
            if (!inCategory(f, cat)) continue;
            out.add(obj("num", out.size() + 1, "name", str(f, "name"), "stream_type", "movie",
                    "stream_id", f.get("id").getAsInt(), "stream_icon", icon(host, str(f, "icon")),
                    "rating", str(f, "rating"), "rating_5based", fiveBased(str(f, "rating")),
                    "added", str(f, "added"), "category_id", str(f, "category"), "container_extension", "mp4",
                    "custom_sid", "", "direct_source", ""));
        }
        return out;
    }

    private JsonArray seriesList(String host, String cat) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items("series")) {
            JsonObject s = e.getAsJsonObject();
            if (!inCategory(s, cat)) continue;
            out.add(obj("num", out.size() + 1, "name", str(s, "name"), "series_id", s.get("id").getAsInt(),
                    "cover", icon(host, str(s, "cover")), "plot", str(s, "plot"), "cast", str(s, "cast"),
                    "director", str(s, "director"), "genre", str(s, "genre"), "releaseDate", str(s, "releaseDate"),
                    "last_modified", str(s, "last_modified"), "rating", str(s, "rating"),
                    "rating_5based", fiveBased(str(s, "rating")), "youtube_trailer", "",
                    "episode_run_time", str(s, "episode_run_time"), "category_id", str(s, "category")));
        }
        return out;
    }

    private JsonObject find(String kind, String id) {
        if (id == null) return null;
        for (JsonElement e : items(kind)) {
            if (str(e.getAsJsonObject(), "id").equals(id.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject shortEpg(String streamId) {
        JsonObject ch = find("live", streamId);
        if (ch == null) return null;
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonArray list = new JsonArray();
        int n = 0;
        // Every listing of the channel comes back and any limit parameter is ignored, where
        // Xtream's get_short_epg returns only as many upcoming entries as limit allows.
        for (JsonElement e : ch.getAsJsonArray("epg")) {
            JsonObject p = e.getAsJsonObject();
            n++;
            list.add(obj("id", String.valueOf(ch.get("id").getAsInt() * 100 + n), "epg_id", String.valueOf(n), "title", b64(str(p, "title")),
                    "lang", "en", "start", str(p, "start"), "end", str(p, "end"),
                    "description", b64(str(p, "description")), "channel_id", str(ch, "epgId"),
                    "start_timestamp", epoch(fmt, str(p, "start")), "stop_timestamp", epoch(fmt, str(p, "end"))));
        }
        return obj("epg_listings", list);
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String epoch(SimpleDateFormat fmt, String s) {
        try {
            return String.valueOf(fmt.parse(s).getTime() / 1000);
        } catch (Exception e) {
            return "";
        }
    }

    private JsonObject vodInfo(String host, String vodId) {
        JsonObject f = find("vod", vodId);
        if (f == null) return null;
        return obj("info", obj("movie_image", icon(host, str(f, "icon")), "cast", str(f, "cast"),
                        "director", str(f, "director"), "duration", str(f, "duration"),
                        "releasedate", str(f, "releasedate"), "plot", str(f, "plot"), "rating", str(f, "rating"),
                        "mpaa", str(f, "mpaa")),
                "movie_data", obj("name", str(f, "name"), "stream_id", f.get("id").getAsInt(),
                        "container_extension", "mp4", "direct_source", ""));
    }

    private JsonObject seriesInfo(String host, String seriesId) {
        JsonObject s = find("series", seriesId);
        if (s == null) return null;
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        int sn = 0;
        for (JsonElement se : s.getAsJsonArray("seasons")) {
            JsonObject season = se.getAsJsonObject();
            sn++;
            seasons.add(obj("name", str(season, "name"), "season_number", sn,
                    "episode_count", season.getAsJsonArray("episodes").size()));
            JsonArray eps = new JsonArray();
            for (JsonElement ee : season.getAsJsonArray("episodes")) {
                JsonObject ep = ee.getAsJsonObject();
                // Every episode claims mp4 and has no info block, where Xtream's episodes carry
                // their own container and an info object with plot, duration and image.
                eps.add(obj("id", str(ep, "id"), "episode_num", eps.size() + 1, "title", str(ep, "title"),
                        "container_extension", "mp4", "direct_source", "", "season", sn));
            }
            episodes.add(String.valueOf(sn), eps);
        }
        JsonObject info = obj("name", str(s, "name"), "cover", icon(host, str(s, "cover")), "plot", str(s, "plot"),
                "cast", str(s, "cast"), "director", str(s, "director"), "genre", str(s, "genre"),
                "releaseDate", str(s, "releaseDate"), "rating", str(s, "rating"),
                "episode_run_time", str(s, "episode_run_time"), "category_id", str(s, "category"));
        return obj("seasons", seasons, "info", info, "episodes", episodes);
    }

    // ------------------------------------------------------------------ M3U, streams, images

    private void m3u(Req q) throws IOException {
        // The username, password and type in the query are ignored, so /get.php serves the same
        // list as /playlist.m3u. Xtream's get.php checks the account and shapes the list by type.
        String base = "http://" + q.host;
        JsonObject xc = data.getAsJsonObject("xtream");
        String up = "/" + str(xc, "username") + "/" + str(xc, "password") + "/";
        StringBuilder b = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : items("live")) {
            JsonObject c = e.getAsJsonObject();
            extinf(b, icon(q.host, str(c, "icon")), groupName("live", str(c, "category")), "live", "", str(c, "name"));
            b.append(base).append("/live").append(up).append(str(c, "id")).append(".ts\n");
        }
        for (JsonElement e : items("vod")) {
            JsonObject f = e.getAsJsonObject();
            extinf(b, icon(q.host, str(f, "icon")), groupName("vod", str(f, "category")), "movie", "", str(f, "name"));
            b.append(base).append("/movie").append(up).append(str(f, "id")).append(".mp4\n");
        }
        for (JsonElement e : items("series")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject first = s.getAsJsonArray("seasons").get(0).getAsJsonObject();
            StringBuilder urls = new StringBuilder();
            for (JsonElement ee : first.getAsJsonArray("episodes")) {
                if (urls.length() > 0) urls.append(' ');
                urls.append(base).append("/series").append(up).append(str(ee.getAsJsonObject(), "id")).append(".mp4");
            }
            // the first season's number, as season_number in get_series_info
            String extra = " tvg-season=\"1\" tvg-episodes=\"" + urls + "\"";
            extinf(b, icon(q.host, str(s, "cover")), groupName("series", str(s, "category")), "series", extra,
                    str(s, "name"));
            b.append(urls.toString().split(" ")[0]).append('\n');
        }
        send(q.ex, 200, "audio/x-mpegurl; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8), 0, -1);
    }

    private static void extinf(StringBuilder b, String logo, String group, String type, String extra, String name) {
        b.append("#EXTINF:-1 tvg-logo=\"").append(logo).append("\" group-title=\"").append(group)
                .append("\" tvg-type=\"").append(type).append('"').append(extra).append(',').append(name).append('\n');
    }

    private String groupName(String kind, String catId) {
        for (JsonElement e : data.getAsJsonObject(kind).getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "id").equals(catId)) return str(e.getAsJsonObject(), "name");
        }
        return "Other";
    }

    private boolean knownStream(String kind, int id) {
        String key = String.valueOf(id);
        if (kind.equals("live")) return find("live", key) != null;
        if (kind.equals("movie")) return find("vod", key) != null;
        for (JsonElement e : items("series")) {
            for (JsonElement se : e.getAsJsonObject().getAsJsonArray("seasons")) {
                for (JsonElement ep : se.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (str(ep.getAsJsonObject(), "id").equals(key)) return true;
                }
            }
        }
        return false;
    }

    private void stream(Req q, String kind, int id) throws IOException {
        if (!knownStream(kind, id)) {
            sendText(q.ex, 404, "No such " + kind + " stream: " + id);
            return;
        }
        // Every known live id gets the same live.ts, and every movie or episode the same film.mp4,
        // whatever extension the URL names. The user and password in the path are never compared.
        // A real Xtream server checks the account and streams each title's own media.
        String file = kind.equals("live") ? "live.ts" : "film.mp4";
        byte[] all = Files.readAllBytes(mediaDir.resolve(file));
        long len = all.length, start = 0, end = len - 1;
        int code = 200;
        String range = q.ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String spec = range.substring(6).trim();
            int dash = spec.indexOf('-');
            try {
                String a = spec.substring(0, dash).trim(), z = spec.substring(dash + 1).trim();
                if (a.isEmpty()) {
                    long n = Long.parseLong(z); // "bytes=-n": the last n bytes
                    start = n == 0 ? len : Math.max(0, len - n);
                } else {
                    start = Long.parseLong(a);
                    if (!z.isEmpty()) end = Math.min(Long.parseLong(z), len - 1);
                }
                if (start >= len || start > end) {
                    q.ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                    sendText(q.ex, 416, "Range not satisfiable");
                    return;
                }
                code = 206;
                q.ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + len);
            } catch (RuntimeException badRange) {
                start = 0;
                end = len - 1; // unreadable Range header: serve the whole file
            }
        }
        q.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(q.ex, code, contentType(file), all, (int) start, (int) (end - start + 1));
    }

    private static String contentType(String file) {
        if (file.endsWith(".ts")) return "video/mp2t";
        if (file.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (file.endsWith(".mp4") || file.endsWith(".mkv")) return "video/mp4";
        return "application/octet-stream";
    }

    private void image(Req q) throws IOException {
        String name = q.path.substring(q.path.lastIndexOf('/') + 1);
        Color color = null;
        for (JsonElement e : data.getAsJsonArray("themes")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "file").equals(name) && !str(t, "color").isEmpty()) color = Color.decode(str(t, "color"));
        }
        // Pictures are never read from disk: each icon or theme is drawn as one flat 32 by 32
        // colour. That is the theme's own colour when it has one, otherwise a hue taken from the
        // name's hash, so the same name always gives the same colour. Real servers return the
        // artwork itself.
        if (color == null) color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f);
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) img.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(q.ex, 200, "image/png", png.toByteArray(), 0, -1);
    }

    // ------------------------------------------------------------------ helpers

    /** Builds a JSON object from key/value pairs (String, Number, Boolean, JsonElement or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement j = v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString());
            o.add((String) kv[i], j);
        }
        return o;
    }

    /** The member as text ("" when missing or null). */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.putIfAbsent(k, v);
        }
        return m;
    }

    private static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Form fields from the body, falling back to the query string. */
    private static Map<String, String> formBody(Req q) throws IOException {
        Map<String, String> m = parseForm(body(q.ex));
        q.query.forEach(m::putIfAbsent);
        return m;
    }

    /** The JSON object body, or null after answering 400. */
    private static JsonObject jsonBody(Req q) throws IOException {
        try {
            JsonObject o = GSON.fromJson(body(q.ex), JsonObject.class);
            if (o != null) return o;
        } catch (RuntimeException ignored) {
            // answered below
        }
        sendText(q.ex, 400, "Expected a JSON object body");
        return null;
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        byte[] b = GSON.toJson(json).getBytes(StandardCharsets.UTF_8); // no trailing newline
        send(ex, code, JSON, b, 0, -1);
    }

    private static void sendText(HttpExchange ex, int code, String text) throws IOException {
        send(ex, code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8), 0, -1);
    }

    /** Sends bytes[off, off+len) (len -1 = to the end); HEAD gets the headers only. */
    private static void send(HttpExchange ex, int code, String type, byte[] b, int off, int len) throws IOException {
        if (len < 0) len = b.length - off;
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, len == 0 ? -1 : len);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b, off, len);
        }
    }
}
