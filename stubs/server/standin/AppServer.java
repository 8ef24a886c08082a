package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.DangiCalendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server, YouTube's search API and the news RSS search, which can't be
 * had here. It listens on 127.0.0.1 and answers every call from the data file it is given
 * (stubs/server/data.json), working on each request's own fields; "{server}" in the data is this
 * server's own address. /img/NAME serves the placeholder image NAME from the img folder beside it.
 */
public class AppServer {
    static final int PAGE_SIZE = 5;

    private final HttpServer http;
    private final JsonObject data;
    private final Path images;
    private final List<Map<String, String>> devices = Collections.synchronizedList(new ArrayList<>());
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    public AppServer(String dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{server}", url())).getAsJsonObject();
        images = Paths.get(dataFile).resolveSibling("img");
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The devices registered through gcm_insert.php, with the fields they posted. */
    public List<Map<String, String>> devices() {
        return devices;
    }

    /** The last path segment of every request, in order. */
    public List<String> calls() {
        return calls;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> in = fields(exchange.getRequestURI().getRawQuery());
            in.putAll(fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String path = exchange.getRequestURI().getPath();
            String call = path.substring(path.lastIndexOf('/') + 1);
            calls.add(call);
            if (path.startsWith("/img/") && Files.isRegularFile(images.resolve(call))) {
                send(exchange, 200, "image/png", Files.readAllBytes(images.resolve(call)));
                return;
            }
            switch (call) {
                case "gcm_insert.php":
                    devices.add(in);
                    send(exchange, 200, "application/json", data.get("settings").toString());
                    return;
                case "ntv_list.php":
                case "youtube_group_list2.php":
                case "youtube_ranksub_list2.php":
                case "youtube_like_list.php":
                    send(exchange, 200, "application/json", videos(in).toString());
                    return;
                case "music_list.php":
                    send(exchange, 200, "application/json", page(data.getAsJsonArray("albums"), in).toString());
                    return;
                case "concert_list.php":
                    send(exchange, 200, "application/json", page(data.getAsJsonArray("concerts"), in).toString());
                    return;
                case "rank_list.php":
                    send(exchange, 200, "application/json", result("data", matching(data.getAsJsonArray("apps"), "pkg", null, in.get("package"))).toString());
                    return;
                case "tw_list.php":
                    send(exchange, 200, "application/json", result("data", matching(data.getAsJsonArray("signs"), "code", in.get("code"), null)).toString());
                    return;
                case "list.php":
                    send(exchange, 200, "application/json", (in.containsKey("nm") ? fortune(in) : news(in)).toString());
                    return;
                case "jp_list.php":
                    send(exchange, 200, "application/json", fortuneJP(in).toString());
                    return;
                case "search":
                    if (in.getOrDefault("key", "").isEmpty()) {
                        send(exchange, 400, "application/json", "{\"error\":{\"code\":400,\"message\":\"API key missing\"}}");
                    } else {
                        send(exchange, 200, "application/json", youtube(in).toString());
                    }
                    return;
                case "search.naver":
                    send(exchange, 200, "application/rss+xml", rss(in.getOrDefault("query", "")));
                    return;
                default:
                    send(exchange, 404, "text/plain", "not found: " + path);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private static Map<String, String> fields(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonObject item, String name) {
        JsonElement value = item.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject result(String listName, JsonArray list) {
        JsonObject out = new JsonObject();
        out.addProperty("status", list.size() > 0 ? "SUCESS" : "EMPTY");
        out.add(listName, list);
        return out;
    }

    /** The items whose field equals want (when want is set) and differs from skip (when skip is set). */
    private static JsonArray matching(JsonArray items, String field, String want, String skip) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            String value = text(e.getAsJsonObject(), field);
            if ((want == null || value.equals(want)) && (skip == null || !value.equals(skip))) out.add(e);
        }
        return out;
    }

    /** The videos of the posted Pcat and Psubcat, most viewed first for order "view", else newest first. */
    private JsonObject videos(Map<String, String> in) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : matching(data.getAsJsonArray("videos"), "Pcat", in.get("Pcat"), null)) {
            JsonObject video = e.getAsJsonObject().deepCopy();
            if (!text(video, "Psubcat").equals(in.get("Psubcat"))) continue;
            // the app parses Pimage as a JSON array held in a string
            video.addProperty("Pimage", video.get("Pimage").toString());
            list.add(video);
        }
        if ("view".equals(in.get("order"))) {
            list.sort((a, b) -> Long.compare(Long.parseLong(text(b, "Pview")), Long.parseLong(text(a, "Pview"))));
        } else {
            list.sort((a, b) -> text(b, "Pdate").compareTo(text(a, "Pdate")));
        }
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return result("list", out);
    }

    /** Page "page" (from 1) of the items whose keyword contains the posted keyword. */
    private static JsonObject page(JsonArray items, Map<String, String> in) {
        String keyword = in.getOrDefault("keyword", "");
        int page = Integer.parseInt(in.getOrDefault("page", "1"));
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            if (text(e.getAsJsonObject(), "keyword").contains(keyword)) found.add(e);
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            out.add(found.get(i));
        }
        return result("list", out);
    }

    private JsonObject news(Map<String, String> in) {
        JsonArray found = new JsonArray();
        for (JsonElement e : matching(data.getAsJsonArray("news"), "cat", in.get("cat"), null)) {
            if (text(e.getAsJsonObject(), "subcat").equals(in.get("subcat"))) found.add(e);
        }
        return result("data", found);
    }

    /**
     * The stored fortune of the posted type, told to the posted name, with the posted birth date
     * (month zero-based) in both calendars: lunar "0" posts a solar date, "1" a lunar one and "2"
     * a lunar leap month's; Korea's lunisolar calendar (ICU's Dangi) converts it.
     */
    private JsonObject fortune(Map<String, String> in) {
        JsonElement stored = data.getAsJsonObject("fortune").get(in.get("type"));
        if (stored == null) return result("data", new JsonArray());
        JsonObject out = stored.getAsJsonObject().deepCopy();
        JsonObject info = out.getAsJsonObject("info");
        info.addProperty("nm", in.get("nm"));
        TimeZone utc = TimeZone.getTimeZone("UTC");
        Calendar solar = new GregorianCalendar(utc);
        Calendar lunar = new DangiCalendar(utc, ULocale.KOREA);
        solar.clear();
        lunar.clear();
        int year = Integer.parseInt(in.get("year")), month = Integer.parseInt(in.get("month")), day = Integer.parseInt(in.get("day"));
        if ("0".equals(in.get("lunar"))) {
            solar.set(year, month, day);
            lunar.setTime(solar.getTime());
        } else {
            lunar.set(Calendar.EXTENDED_YEAR, year);
            lunar.set(Calendar.MONTH, month);
            lunar.set(Calendar.IS_LEAP_MONTH, "2".equals(in.get("lunar")) ? 1 : 0);
            lunar.set(Calendar.DAY_OF_MONTH, day);
            solar.setTime(lunar.getTime());
        }
        info.addProperty("yang", date("양력", solar, Calendar.YEAR));
        info.addProperty("um", date("음력", lunar, Calendar.EXTENDED_YEAR));
        return out;
    }

    /** "양력 1978년 1월 2일": the year field, one-based month and day of the calendar. */
    private static String date(String kind, Calendar calendar, int yearField) {
        return kind + " " + calendar.get(yearField) + "년 " + (calendar.get(Calendar.MONTH) + 1) + "월 " + calendar.get(Calendar.DAY_OF_MONTH) + "일";
    }

    private JsonObject fortuneJP(Map<String, String> in) {
        JsonElement stored = data.getAsJsonObject("fortunejp").get(in.get("type"));
        if (stored == null) return result("data", new JsonArray());
        JsonObject out = stored.getAsJsonObject().deepCopy();
        JsonObject fortune = out.getAsJsonObject("data");
        fortune.addProperty("title", text(fortune, "title").replace("{name}", in.get("UserNM") + " " + in.get("UserNM2")));
        return out;
    }

    private static boolean hasWords(String text, String query) {
        for (String word : query.trim().split("\\s+")) {
            if (!text.contains(word)) return false;
        }
        return true;
    }

    /** YouTube search: the videos whose title holds every word of q, maxResults a page. */
    private JsonObject youtube(Map<String, String> in) {
        List<JsonObject> found = new ArrayList<>();
        // Only titles are searched, and only titles containing every whitespace-separated word of
        // q match, returned in the data file's order. YouTube's search ranks results by relevance
        // instead.
        for (JsonElement e : data.getAsJsonArray("videos")) {
            if (hasWords(text(e.getAsJsonObject(), "Ptitle"), in.getOrDefault("q", ""))) found.add(e.getAsJsonObject());
        }
        // maxResults is used as given with no upper limit, unlike YouTube's search API, which
        // accepts only values from 0 to 50.
        int max = Integer.parseInt(in.getOrDefault("maxResults", "5"));
        String token = in.getOrDefault("pageToken", "");
        // The page token here is the decimal index of the page's first result, so with maxResults
        // 5 the second page's token is "5". YouTube's page tokens are opaque strings.
        int start = token.isEmpty() ? 0 : Integer.parseInt(token);
        JsonArray items = new JsonArray();
        for (int i = start; i < Math.min(found.size(), start + max); i++) {
            JsonObject video = found.get(i);
            JsonObject id = new JsonObject();
            id.addProperty("videoId", text(video, "Phash"));
            JsonObject medium = new JsonObject();
            medium.addProperty("url", video.getAsJsonArray("Pimage").get(0).getAsJsonObject().get("path").getAsString());
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("medium", medium);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", text(video, "Ptitle"));
            snippet.add("thumbnails", thumbnails);
            // Each item carries only id.videoId, snippet.title and a medium thumbnail. YouTube's
            // search results carry more fields, such as id.kind and further thumbnail sizes.
            JsonObject item = new JsonObject();
            item.add("id", id);
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        if (start + max < found.size()) out.addProperty("nextPageToken", String.valueOf(start + max));
        return out;
    }

    /** RSS 2.0 of the news items whose title or description holds every word of the query. */
    private String rss(String query) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>")
                .append(escape(query)).append("</title>\n");
        for (JsonElement e : data.getAsJsonArray("rss")) {
            JsonObject item = e.getAsJsonObject();
            if (!hasWords(text(item, "title") + " " + text(item, "description"), query)) continue;
            xml.append("<item>");
            for (String tag : Arrays.asList("title", "link", "description", "pubDate", "author")) {
                if (!text(item, tag).isEmpty()) xml.append('<').append(tag).append('>').append(escape(text(item, tag))).append("</").append(tag).append('>');
            }
            xml.append("</item>\n");
        }
        return xml.append("</channel></rss>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
