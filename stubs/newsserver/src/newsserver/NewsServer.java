/*
 * A stand-in for the app's news server, for tests and local runs.
 *
 * It serves the JSON API the app calls under two base URLs, <host>/hongkong/ (Chinese) and
 * <host>/global/ (English), and builds every answer from the JSON files in the data folder:
 * posts, authors, categories, menus, home and hot lists, search keywords, users and recipes.
 * A file under data/<language>/ replaces the file of the same name in data/ for that language.
 * The text "{base}" anywhere in the data becomes the base URL of the language asked for, so
 * image and page links point back at this server, which answers img/* with a small generated
 * PNG and page/* with a small HTML page.
 *
 * Answers are wrapped as {"code": 200, "data": ..., "msg": "..."}; errors keep HTTP status 200
 * and carry another code (400 bad input, 401 bad login, 404 unknown id). recipes.json is a bare
 * list. Unknown paths get HTTP 404.
 */
package newsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Builds one Site per language from the data folder before binding, so a missing or malformed file
 * fails start() rather than a request. Each request then flows handle, route, get or post, then
 * one endpoint method, which reads the loaded Site data and builds fresh JSON through full and
 * summaries, leaving the stored objects unchanged. The only state that changes after start is the
 * views map. Endpoints report bad input by throwing Failure, which route turns into a wrapped
 * answer; any other runtime exception becomes HTTP 500 in handle. baseUrl is meaningful only after
 * start, since it reads the bound port.
 */
public final class NewsServer {

    /**
     * The first path segment must be one of these to reach a Site; any other segment gets HTTP
     * 404.
     */
    public static final List<String> LANGUAGES = List.of("hongkong", "global");
    /** Items per page for every paged list (category, author posts, search, bloggers). */
    public static final int PAGE_SIZE = 3;

    /**
     * serializeNulls keeps fields such as data and popupAD in the output as null instead of
     * dropping them; disableHtmlEscaping leaves characters such as '=', '&' and '<' in links and
     * text unescaped.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Filled only in the constructor and only read afterwards.
     */
    private final Map<String, Site> sites = new HashMap<>();
    /**
     * Keyed by post id alone, not by language, so the same id in both languages shares one count;
     * merge on the concurrent map keeps each increment atomic.
     */
    private final Map<Integer, Integer> views = new ConcurrentHashMap<>();
    private final HttpServer http;

    /**
     * Backlog 0 asks for the system default; all data is loaded before the socket is created.
     */
    private NewsServer(int port, Path dataDir) throws IOException {
        for (String lang : LANGUAGES) sites.put(lang, new Site(dataDir, lang));
        // Bound to the loopback address only, so other machines cannot reach it.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static NewsServer start(int port, Path dataDir) throws IOException {
        NewsServer server = new NewsServer(port, dataDir);
        server.http.start();
        return server;
    }

    /**
     * Uses the port actually bound, so a server started with port 0 reports the port the system
     * chose; the trailing slash lets "{base}img/a" become ".../hongkong/img/a".
     */
    public String baseUrl(String language) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + language + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** How many times api/v1/posts/counter was called for this post. */
    public int views(int postId) {
        // Counts from both languages are combined, as views is not per Site.
        return views.getOrDefault(postId, 0);
    }

    public static void main(String[] args) throws IOException {
        // Arguments are port then data folder; the default folder is relative to the working
        // directory.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/newsserver/data");
        NewsServer server = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        for (String lang : LANGUAGES) System.out.println(server.baseUrl(lang));
    }

    // ---------------------------------------------------------------- data

    /** Everything one language serves, loaded once at start. */
    private static final class Site {
        /**
         * Sorted newest first at construction; every list, the blogger row and the next-post
         * choice depend on this order.
         */
        final List<JsonObject> posts = new ArrayList<>(); // newest first
        /**
         * With duplicate ids the later entry wins here, while both stay in posts.
         */
        final Map<Integer, JsonObject> postById = new HashMap<>();
        /**
         * LinkedHashMap keeps file order, which is the order bloggers are listed in.
         */
        final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
        final Map<Integer, JsonObject> authors = new LinkedHashMap<>();
        final JsonArray menus, keywords, users, recipes;
        final JsonObject home, hot;

        Site(Path dir, String lang) throws IOException {
            for (JsonElement e : read(dir, lang, "posts.json").getAsJsonArray()) {
                posts.add(e.getAsJsonObject());
                postById.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
            }
            // Compares publishedAt as text, which is chronological only when all values share one
            // fixed-width format such as ISO 8601; the sort is stable, so equal times keep file
            // order.
            posts.sort(Comparator.comparing((JsonObject p) -> p.get("publishedAt").getAsString()).reversed());
            for (JsonElement e : read(dir, lang, "categories.json").getAsJsonArray())
                categories.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
            for (JsonElement e : read(dir, lang, "authors.json").getAsJsonArray())
                authors.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
            menus = read(dir, lang, "menus.json").getAsJsonArray();
            keywords = read(dir, lang, "keywords.json").getAsJsonArray();
            users = read(dir, lang, "users.json").getAsJsonArray();
            recipes = read(dir, lang, "recipes.json").getAsJsonArray();
            home = read(dir, lang, "home.json").getAsJsonObject();
            hot = read(dir, lang, "hot.json").getAsJsonObject();
        }

        private static JsonElement read(Path dir, String lang, String name) throws IOException {
            // For example data/global/posts.json, if present, is read for global instead of
            // data/posts.json, while hongkong still reads data/posts.json.
            Path file = Files.exists(dir.resolve(lang).resolve(name)) ? dir.resolve(lang).resolve(name) : dir.resolve(name);
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8));
        }
    }

    /** A request the server answers with a wrapped error code instead of data. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * Sent as the wrapper's "code" while the HTTP status stays 200.
         */
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * HTTP status, Content-Type value and raw body bytes of one answer.
     */
    private record Reply(int status, String type, byte[] body) {}

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        // try-with-resources closes the exchange once the body is written.
        try (ex) {
            // The limit 3 keeps the rest of the path whole: "/global/api/v1/home" gives "",
            // "global", "api/v1/home"; "/global" gives only two parts and so a 404.
            String[] parts = ex.getRequestURI().getPath().split("/", 3); // "", language, rest
            Site site = parts.length == 3 ? sites.get(parts[1]) : null;
            Reply reply = site == null ? null : route(ex, site, parts[1], parts[2]);
            if (reply == null) reply = new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", reply.type());
            // An empty body must be announced as -1, because 0 would tell the server to send a
            // chunked body of unknown length.
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            ex.getResponseBody().write(reply.body());
        } catch (RuntimeException e) {
            // Reached by malformed data, such as a menu without "type", or a bad percent escape in
            // the query; the client gets 500 with no body.
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        }
    }

    /** Answers one request, or returns null when nothing lives at that path. */
    private Reply route(HttpExchange ex, Site site, String lang, String path) throws IOException {
        String method = ex.getRequestMethod();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        // "img/" with nothing after it falls through to get, which finds nothing, so it ends as
        // 404.
        if (method.equals("GET") && path.startsWith("img/") && path.length() > 4) {
            return new Reply(200, "image/png", png(path));
        }
        if (method.equals("GET") && path.startsWith("page/") && path.length() > 5) {
            String html = "<!DOCTYPE html><html><body><p>A local page of the stand-in server.</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        // The only unwrapped JSON answer, though "{base}" is still replaced in it.
        if (method.equals("GET") && path.equals("recipes.json")) {
            return json(site.recipes, lang);
        }
        JsonObject wrapped = new JsonObject();
        try {
            // Methods other than GET and POST yield null and so 404; post reads the body only for
            // its known paths.
            JsonElement data = method.equals("POST") ? post(site, path, ex) : method.equals("GET") ? get(site, path, q) : null;
            // Null means no endpoint, which handle turns into HTTP 404; a Failure instead still
            // answers HTTP 200.
            if (data == null) return null;
            wrapped.addProperty("code", 200);
            wrapped.add("data", data);
            wrapped.addProperty("msg", "success");
        } catch (Failure f) {
            wrapped.addProperty("code", f.code);
            wrapped.add("data", JsonNull.INSTANCE);
            wrapped.addProperty("msg", f.getMessage());
        }
        return json(wrapped, lang);
    }

    private Reply json(JsonElement element, String lang) {
        // The replacement runs over the serialized text, so "{base}" is rewritten in any string,
        // and with the language of this request.
        String text = gson.toJson(element).replace("{base}", baseUrl(lang));
        return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- endpoints

    private JsonElement get(Site site, String path, Map<String, String> q) {
        switch (path) {
            case "api/v1/mobile-top-menus": return topMenus(site);
            // Only the exact value "1" includes external articles; any other value or none hides
            // them.
            case "api/v1/home": return home(site, "1".equals(q.get("ext_article")));
            case "api/v1/hot": return hot(site);
            case "api/v1/bloggers": return bloggers(site, intParam(q, "page", 1));
            // categoryId has no fallback, so leaving it out gives a 400 Failure.
            case "api/v1/category/posts": return categoryPosts(site, intParam(q, "categoryId", null), intParam(q, "page", 1));
            case "api/v1/author/posts": return authorPosts(site, intParam(q, "userId", null), intParam(q, "page", 1));
            case "api/v1/posts/search/keywords": return object("keywords", site.keywords);
            case "api/v1/posts/search": return search(site, q.getOrDefault("keyword", ""), intParam(q, "page", 1));
            default:
                // Reached only when no case matched, so "api/v1/author/posts" never lands here; a
                // non-numeric id such as "api/v1/post/abc" becomes -1 and a 404 Failure.
                if (path.startsWith("api/v1/post/")) return postDetail(site, path.substring("api/v1/post/".length()));
                if (path.startsWith("api/v1/author/")) return author(site, path.substring("api/v1/author/".length()));
                return null;
        }
    }

    private JsonElement post(Site site, String path, HttpExchange ex) throws IOException {
        switch (path) {
            case "api/v1/posts/counter": return counter(site, body(ex));
            case "api/auth/account-login": return login(site, body(ex));
            default: return null;
        }
    }

    private JsonElement topMenus(Site site) {
        JsonArray menus = new JsonArray();
        for (JsonElement e : site.menus) {
            // Copied so the name and color filled in below do not change the stored menu for later
            // requests.
            JsonObject menu = e.getAsJsonObject().deepCopy();
            // A category menu may leave out its name and color; the category supplies them.
            JsonObject category = menu.get("type").getAsString().equals("cat") ? site.categories.get(menu.get("id").getAsInt()) : null;
            if (category != null) {
                if (!menu.has("name")) menu.add("name", category.get("name"));
                if (!menu.has("color")) menu.add("color", category.get("color"));
            }
            menus.add(menu);
        }
        return object("menus", menus);
    }

    private JsonElement home(Site site, boolean withExternal) {
        Predicate<JsonObject> shown = p -> withExternal || !isExternal(p);
        JsonObject data = new JsonObject();
        for (String list : List.of("bannerPosts", "featurePosts", "featureCategoryPosts")) {
            // Each list is an id array in home.json; unknown ids are dropped and an absent list
            // gives an empty array.
            data.add(list, summaries(site, byIds(site, site.home.getAsJsonArray(list)), shown));
        }
        // The blogger row is the newest posts written by bloggers.
        List<JsonObject> bloggerPosts = site.posts.stream().filter(p -> isBlogger(site, p.get("authorId").getAsInt())).limit(4).toList();
        data.add("bloggerPosts", summaries(site, bloggerPosts, shown));
        // An absent popupAD comes back as null from get, which JsonObject.add stores as JSON null.
        data.add("adMap", site.home.has("adMap") ? site.home.get("adMap") : new JsonObject());
        data.add("popupAD", site.home.get("popupAD"));
        data.add("gaInfo", gaInfo("Home", "home"));
        return data;
    }

    private JsonElement hot(Site site) {
        JsonObject data = new JsonObject();
        for (String list : List.of("dailyPosts", "weeklyPosts", "monthlyPosts")) {
            // Hot lists always hide external articles, unlike home, which has the ext_article
            // switch.
            data.add(list, summaries(site, byIds(site, site.hot.getAsJsonArray(list)), p -> !isExternal(p)));
        }
        data.add("adMap", site.hot.has("adMap") ? site.hot.get("adMap") : new JsonObject());
        data.add("popupAD", site.hot.get("popupAD"));
        data.add("gaInfo", gaInfo("Hot", "hot"));
        return data;
    }

    /**
     * Blogger entries are built for all bloggers first and paged afterwards, so a page past the
     * end gives an empty list.
     */
    private JsonElement bloggers(Site site, int page) {
        List<JsonObject> bloggers = new ArrayList<>();
        for (JsonObject author : site.authors.values()) {
            if (!isBlogger(site, author.get("id").getAsInt())) continue;
            JsonObject blogger = new JsonObject();
            blogger.add("id", author.get("id"));
            blogger.add("name", author.get("name"));
            blogger.add("avatar", author.get("avatar"));
            // Written with "{base}" so json turns it into an absolute link for the language asked
            // for.
            blogger.addProperty("uri", "{base}api/v1/author/" + author.get("id").getAsInt());
            bloggers.add(blogger);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.add("bloggers", toArray(page(bloggers, page)));
        data.add("gaInfo", gaInfo("Bloggers", "blogger"));
        return data;
    }

    private JsonElement categoryPosts(Site site, int categoryId, int page) {
        JsonObject category = site.categories.get(categoryId);
        if (category == null) throw new Failure(404, "category not found");
        List<JsonObject> posts = site.posts.stream()
                .filter(p -> !isExternal(p) && categoryId == p.get("categoryId").getAsInt()).toList();
        JsonObject data = new JsonObject();
        // The keep test passes everything because external posts were already filtered out above.
        data.add("posts", summaries(site, page(posts, page), p -> true));
        data.addProperty("largeImageViewMode", category.has("largeImageViewMode") && category.get("largeImageViewMode").getAsBoolean());
        // The category's popup ad shows with the first page only.
        data.add("popupAD", page == 1 && category.has("popupAD") ? category.get("popupAD") : JsonNull.INSTANCE);
        data.add("gaInfo", gaInfo(category.get("name").getAsString(), "category"));
        return data;
    }

    private JsonElement postDetail(Site site, String idText) {
        JsonObject stored = site.postById.get(parseId(idText));
        if (stored == null) throw new Failure(404, "post not found");
        JsonObject post = full(site, stored);
        int categoryId = stored.get("categoryId").getAsInt();
        // The next post is the next older one in the same category; recommendations are the
        // newest others in that category.
        List<JsonObject> sameCategory = site.posts.stream()
                .filter(p -> !isExternal(p) && p.get("categoryId").getAsInt() == categoryId).toList();
        // Found by content equality, which finds the stored post itself; an external post is not
        // in sameCategory, so it gets index -1 and no nextPost.
        int index = sameCategory.indexOf(stored);
        if (index >= 0 && index + 1 < sameCategory.size()) post.add("nextPost", full(site, sameCategory.get(index + 1)));
        // Identity comparison leaves out the post itself; the three are the newest others, so they
        // can be newer than the post shown.
        post.add("recommendPosts", summaries(site, sameCategory.stream().filter(p -> p != stored).limit(3).toList(), p -> true));

        JsonObject category = site.categories.get(categoryId);
        JsonObject data = new JsonObject();
        data.add("id", stored.get("id"));
        data.add("post", post);
        data.add("popupAD", category != null && category.has("popupAD") ? category.get("popupAD") : JsonNull.INSTANCE);
        // A post whose category id is unknown gets an empty section and no category object.
        data.add("gaInfo", gaInfo(stored.get("title").getAsString(), category == null ? "" : category.get("name").getAsString()));
        return data;
    }

    private JsonElement author(Site site, String idText) {
        int id = parseId(idText);
        JsonObject author = site.authors.get(id);
        if (author == null) throw new Failure(404, "author not found");
        JsonObject data = new JsonObject();
        data.addProperty("userId", id);
        data.add("author", authorObject(author));
        data.add("gaInfo", gaInfo(author.get("name").getAsString(), "author"));
        return data;
    }

    private JsonElement authorPosts(Site site, int userId, int page) {
        // Checked before listing, so an unknown author is a 404 Failure even on a page that would
        // be empty.
        if (!site.authors.containsKey(userId)) throw new Failure(404, "author not found");
        List<JsonObject> posts = site.posts.stream()
                .filter(p -> !isExternal(p) && p.get("authorId").getAsInt() == userId).toList();
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.addProperty("userId", userId);
        data.add("posts", summaries(site, page(posts, page), p -> true));
        return data;
    }

    private JsonElement search(Site site, String keyword, int page) {
        // Matches a trimmed, case-insensitive substring of titles only; a blank keyword gives no
        // hits, while the answer still echoes the keyword as sent.
        String needle = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = needle.isEmpty() ? List.of() : site.posts.stream()
                .filter(p -> !isExternal(p) && p.get("title").getAsString().toLowerCase(Locale.ROOT).contains(needle)).toList();
        JsonObject data = new JsonObject();
        data.addProperty("keyword", keyword);
        data.add("posts", summaries(site, page(hits, page), p -> true));
        // Counts all hits, not just this page: seven hits on page 3 give one post and total 7.
        data.addProperty("total", hits.size());
        data.add("gaInfo", gaInfo(keyword, "search"));
        return data;
    }

    private JsonElement counter(Site site, JsonObject body) {
        if (!body.has("postId")) throw new Failure(400, "postId is required");
        int postId;
        try {
            // Gson also parses a numeric string such as "5" here; anything that cannot be read as
            // an int ends in the 400 below.
            postId = body.get("postId").getAsInt();
        } catch (RuntimeException e) {
            throw new Failure(400, "postId must be a number");
        }
        if (!site.postById.containsKey(postId)) throw new Failure(404, "post not found");
        JsonObject data = new JsonObject();
        data.addProperty("postId", postId);
        // merge returns the new count, so the first call for a post answers 1.
        data.addProperty("views", views.merge(postId, 1, Integer::sum));
        return data;
    }

    private JsonElement login(Site site, JsonObject body) {
        String account = body.has("account") ? body.get("account").getAsString() : "";
        String password = body.has("password") ? body.get("password").getAsString() : "";
        // A missing field counts as empty, so either one missing gives 400 before any user is
        // checked.
        if (account.isEmpty() || password.isEmpty()) throw new Failure(400, "account and password are required");
        for (JsonElement e : site.users) {
            JsonObject user = e.getAsJsonObject();
            // The first user whose account and password both match exactly wins.
            if (user.get("account").getAsString().equals(account) && user.get("password").getAsString().equals(password)) {
                JsonObject data = new JsonObject();
                data.add("id", user.get("id"));
                // A new random token on each login; no endpoint here reads it back.
                data.addProperty("token", UUID.randomUUID().toString());
                return data;
            }
        }
        throw new Failure(401, "wrong account or password");
    }

    // ---------------------------------------------------------------- building posts

    /** A post as the detail shows it: stored fields plus category and author objects. */
    private JsonObject full(Site site, JsonObject stored) {
        // Works on a copy; categoryId is removed and replaced by a category object, while authorId
        // stays beside the author object.
        JsonObject post = stored.deepCopy();
        JsonObject category = site.categories.get(post.remove("categoryId").getAsInt());
        if (category != null) {
            JsonObject c = new JsonObject();
            // A key missing from the category is stored as JSON null.
            for (String key : List.of("id", "name", "color")) c.add(key, category.get(key));
            post.add("category", c);
        }
        JsonObject author = site.authors.get(post.get("authorId").getAsInt());
        if (author != null) post.add("author", authorObject(author));
        return post;
    }

    /** A post as lists show it: without its body and the detail-only fields. */
    private JsonArray summaries(Site site, List<JsonObject> posts, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonObject p : posts) {
            if (!keep.test(p)) continue;
            JsonObject post = full(site, p);
            // Summaries keep the category and author objects from full but drop these detail-only
            // fields.
            for (String key : List.of("contents", "keywords", "adMap", "voteUrl", "fbCommentHtml")) post.remove(key);
            out.add(post);
        }
        return out;
    }

    private static JsonObject authorObject(JsonObject author) {
        JsonObject a = new JsonObject();
        for (String key : List.of("id", "name", "avatar", "description")) a.add(key, author.get(key));
        return a;
    }

    private static List<JsonObject> byIds(Site site, JsonArray ids) {
        List<JsonObject> posts = new ArrayList<>();
        // ids is null when the list is absent from home.json or hot.json.
        if (ids != null) for (JsonElement id : ids) {
            JsonObject p = site.postById.get(id.getAsInt());
            if (p != null) posts.add(p);
        }
        return posts;
    }

    private static boolean isExternal(JsonObject post) {
        return post.has("type") && "ext_article".equals(post.get("type").getAsString());
    }

    private static boolean isBlogger(Site site, int authorId) {
        JsonObject a = site.authors.get(authorId);
        return a != null && a.has("blogger") && a.get("blogger").getAsBoolean();
    }

    private static JsonObject gaInfo(String title, String section) {
        JsonObject ga = new JsonObject();
        ga.addProperty("title", title);
        ga.addProperty("section", section);
        // source is always "app", whatever the endpoint.
        ga.addProperty("source", "app");
        return ga;
    }

    // ---------------------------------------------------------------- small helpers

    private static <T> List<T> page(List<T> items, int page) {
        // With seven items, page 2 gives from = min(7, 3) = 3 and to = min(7, 6) = 6, items 3 to
        // 5; page 4 gives from = 7 and an empty list, since both ends are capped at the size.
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        return items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** A path id; text that is no number gives -1, which matches nothing. */
    private static int parseId(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** An integer query parameter; fallback null makes it required. Pages start at 1. */
    private static int intParam(Map<String, String> q, String name, Integer fallback) {
        // An empty value counts as missing, so "page=" falls back to 1 and "categoryId=" is a 400.
        String value = q.get(name);
        if (value == null || value.isEmpty()) {
            if (fallback == null) throw new Failure(400, name + " is required");
            return fallback;
        }
        try {
            int n = Integer.parseInt(value.trim());
            // Only page has a lower bound; other ids may be zero or negative and then match
            // nothing.
            if (name.equals("page") && n < 1) throw new Failure(400, "page starts at 1");
            return n;
        } catch (NumberFormatException e) {
            throw new Failure(400, name + " must be a number");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        // A pair without '=' gets an empty value; a repeated key keeps its last value; the decoder
        // turns '+' into a space.
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            // A blank body becomes "{}", so counter answers "postId is required" rather than a
            // parse error; a JSON array or number gives the 400 below.
            JsonElement e = JsonParser.parseString(text.isBlank() ? "{}" : text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // falls through to the failure below
        }
        throw new Failure(400, "body must be a JSON object");
    }

    /** A small one-colour PNG whose colour follows from its name. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        // String.hashCode is fixed for a given text, so a name always gets the same colour; the
        // path keeps its "img/" prefix, and the low 24 bits give the RGB value.
        int rgb = name.hashCode() & 0xFFFFFF;
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
