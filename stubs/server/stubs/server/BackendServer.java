/*
 * Stand-in for the app's backend (Constant.BASEURL), which can't be had: a small working
 * replacement on the JDK's HTTP server with Gson. It keeps its state in memory and answers the
 * app's requests (POST, JSON body, the common fields and the token as headers) as
 * {"code":200,"msg":...,"data":...}; a refused request gets another code with a message, and a
 * request that needs a user but has no known Authorization gets code "301". It also keeps the
 * bytes the storage stand-in uploads (PUT /files/...) and serves them back (GET /files/...), and
 * serves the agreement pages.
 *
 * Start: java stubs.server.BackendServer [port] (or -Dbackend.port); it listens on 127.0.0.1.
 * There is no SMS gateway: the verification code of each send_message is written to the log.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {
    /** Limits served by config/index and enforced by the friend and component requests. */
    public int friendMaxNum = 20;
    public int componentMaxNum = 5;
    /** The newest app version, and the oldest one that may still run (older ones must update). */
    public String latestVersion = "2.3.0";
    public String minVersion = "1.0.0";
    public String updateMessage = "A new version is ready.";

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> countryCodes = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Component> components = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    static class User {
        int uid;
        String phone, firstName = "", lastName = "", avatar, token, pushToken;
        /** Contacts from the address book import: name to phone. */
        List<String[]> contacts = new ArrayList<>();
        /** Friends, with the name this user gave each: uid to {first, last}. */
        Map<Integer, String[]> friends = new LinkedHashMap<>();
    }

    static class Request {
        int id, from, to;
        String firstName, lastName;
    }

    static class Comment {
        int id, uid;
        String content, time;
        boolean top;
    }

    static class Post {
        int id, uid, type;
        String imgUrl, videoUrl, createdAt;
        long created;
        Set<Integer> visibleTo = new LinkedHashSet<>();
        List<Integer> likes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        Set<Integer> readBy = new LinkedHashSet<>();
    }

    static class Component {
        int id, uid;
        String name;
        List<Integer> friends = new ArrayList<>();
    }

    /** A refused request: its code and message go back to the app. */
    static class Refused extends RuntimeException {
        final Object code;

        Refused(Object code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public BackendServer start() {
        http.start();
        log("listening on " + baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The code the SMS of the last send_message to this mobile would have carried. */
    public synchronized String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** The country code that SMS would have gone to. */
    public synchronized String sentCountryCode(String mobile) {
        return countryCodes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8765);
        new BackendServer(port).start();
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                files(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/agreement/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring("/agreement/".length())).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                JsonObject body = new JsonObject();
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (!text.isBlank()) {
                    body = JsonParser.parseString(text).getAsJsonObject();
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                try {
                    Object data;
                    synchronized (this) {
                        data = api(path.substring("/api/".length()), body, ex.getRequestHeaders().getFirst("Authorization"),
                                ex.getRequestHeaders().getFirst("version"));
                    }
                    reply.put("code", 200);
                    reply.put("msg", "success");
                    reply.put("data", data);
                } catch (Refused r) {
                    reply.put("code", r.code);
                    reply.put("msg", r.getMessage());
                    reply.put("data", null);
                }
                log(path + " " + text + " -> " + reply.get("code") + " " + reply.get("msg"));
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log(path + " failed: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void files(HttpExchange ex, String name) throws IOException {
        if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
            byte[] bytes = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                files.put(name, bytes);
            }
            send(ex, 200, "text/plain", (baseUrl() + "/files/" + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        if (bytes == null && name.startsWith("avatars/")) {
            bytes = avatar(name);
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        send(ex, 200, type, bytes);
    }

    /** The stored bytes of an uploaded file, by its URL; null when there are none. */
    public synchronized byte[] file(String url) {
        String prefix = baseUrl() + "/files/";
        return url != null && url.startsWith(prefix) ? files.get(url.substring(prefix.length())) : null;
    }

    private static final Color[] AVATAR_COLORS = {new Color(0xF44336), new Color(0x2196F3), new Color(0x4CAF50), new Color(0xFF9800), new Color(0x9C27B0)};

    /** The avatars avatar_list offers: a disc of its own colour each, drawn when asked for. */
    private byte[] avatar(String name) throws IOException {
        int index;
        try {
            index = Integer.parseInt(name.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return null;
        }
        if (index < 0 || index >= AVATAR_COLORS.length) {
            return null;
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(AVATAR_COLORS[index]);
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private String page(String name) {
        switch (name) {
            case "logout":
                return "<html><body><h3>Cancel your account</h3><p>This removes your account, your friends and your photos.</p>"
                        + "<button id=\"cancel\" onclick=\"window.decoObject.cancel()\">Cancel my account</button></body></html>";
            case "privacy":
                return "<html><body><h3>Privacy Policy</h3><p>Photos go only to the friends you pick.</p></body></html>";
            default:
                return "<html><body><h3>Terms of Service</h3><p>Share only what you may share.</p></body></html>";
        }
    }

    // ---------------------------------------------------------------- API

    private Object api(String path, JsonObject body, String authorization, String version) {
        switch (path) {
            case "user/send_message":
                return sendMessage(body);
            case "user/check_msg_code":
                return checkMsgCode(body);
            case "config/index":
                return map("component_max_num", String.valueOf(componentMaxNum), "friend_max_num", String.valueOf(friendMaxNum));
            case "config/start":
                return map("sms_friend_tips", "Join me on Yiquan and we can see each other's photos on our home screens!",
                        "logout_Agreement", baseUrl() + "/agreement/logout", "Privacy_Agreement", baseUrl() + "/agreement/privacy",
                        "User_Agreement", baseUrl() + "/agreement/user");
            case "version/index":
                return version(version);
            default:
                break;
        }
        User me = authorization == null ? null : users.get(tokens.get(authorization));
        if (me == null) {
            throw new Refused("301", "Please log in again");
        }
        switch (path) {
            case "user/update_user_name":
                me.firstName = required(body, "first_name");
                me.lastName = str(body, "last_name");
                return null;
            case "user/user_center":
                return account(me);
            case "user/avatar_list":
                List<String> avatars = new ArrayList<>();
                for (int i = 0; i < AVATAR_COLORS.length; i++) {
                    avatars.add(baseUrl() + "/files/avatars/" + i + ".png");
                }
                return map("list", avatars);
            case "user/edit_avatar":
                me.avatar = required(body, "avatar");
                return null;
            case "user/cancel":
                cancel(me);
                return null;
            case "user/search_friends":
                return map("list", search(me, required(body, "key")));
            case "user/add_friends":
                return addFriend(me, body);
            case "user/agree_friends":
                return agreeFriend(me, integer(body, "id"));
            case "user/del_friends":
                unfriend(me, integer(body, "uid"));
                return null;
            case "user/friends_list":
                return friendsList(me);
            case "user/friends":
                return map("list", me.friends.keySet().stream().map(uid -> friend(me, uid)).collect(Collectors.toList()));
            case "address/import":
                me.contacts.clear();
                for (JsonElement e : JsonParser.parseString(required(body, "address")).getAsJsonArray()) {
                    JsonObject c = e.getAsJsonObject();
                    me.contacts.add(new String[]{str(c, "name"), str(c, "phone")});
                }
                return map("count", me.contacts.size());
            case "img/send":
                return sendPost(me, body);
            case "img/list":
                return postList(me, body);
            case "img/get_info":
                return postView(me, visiblePost(me, integer(body, "id")));
            case "img/like": {
                Post post = visiblePost(me, integer(body, "id"));
                if (!post.likes.contains(me.uid)) {
                    post.likes.add(0, me.uid);
                }
                return null;
            }
            case "img/cancel":
                visiblePost(me, integer(body, "id")).likes.remove((Integer) me.uid);
                return null;
            case "img/comment":
                return comment(me, visiblePost(me, integer(body, "id")), required(body, "content"));
            case "comment/del":
                deleteComment(me, integer(body, "comment_id"));
                return null;
            case "img/del": {
                Post post = visiblePost(me, integer(body, "id"));
                if (post.uid != me.uid) {
                    throw new Refused(403, "Only the sender can delete this photo");
                }
                posts.remove(post);
                return null;
            }
            case "component/list":
                return map("list", components.stream().filter(c -> c.uid == me.uid).map(this::component).collect(Collectors.toList()));
            case "component/add_small_component":
                return addComponent(me, body);
            case "component/update": {
                Component c = component(me, integer(body, "component_id"));
                c.name = required(body, "component_name");
                c.friends = friendIds(me, required(body, "friends_id"));
                return null;
            }
            case "component/delete":
                components.remove(component(me, integer(body, "component_id")));
                return null;
            case "component/get_latest_picture":
                // The first widget, placed without a group, shows all friends.
                return latestPicture(me, str(body, "component_id").isEmpty() ? new ArrayList<>(me.friends.keySet())
                        : component(me, integer(body, "component_id")).friends);
            case "push/token":
                me.pushToken = required(body, "push_token");
                return null;
            case "feed/add":
                feedback.add(map("uid", me.uid, "content", required(body, "content"), "email", required(body, "email"),
                        "url", str(body, "url").isEmpty() ? new ArrayList<>() : Arrays.asList(str(body, "url").split(","))));
                return null;
            case "oss/token":
                return map("SecurityToken", UUID.randomUUID().toString(), "AccessKeyId", "user-" + me.uid,
                        "AccessKeySecret", UUID.randomUUID().toString(), "Expiration", time(System.currentTimeMillis() + 3600_000L),
                        "image_url", baseUrl() + "/files/");
            case "home/index":
                return map("read_status", posts.stream().anyMatch(p -> p.uid != me.uid && p.visibleTo.contains(me.uid) && !p.readBy.contains(me.uid)) ? 0 : 1);
            default:
                throw new Refused(404, "No such path: " + path);
        }
    }

    /** The feedback received so far: uid, content, email and the picture urls of each. */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    private Object sendMessage(JsonObject body) {
        String mobile = required(body, "mobile");
        if (!mobile.matches("\\+?\\d{5,15}")) {
            throw new Refused(400, "Please enter a valid phone number");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        countryCodes.put(mobile, str(body, "country_code"));
        log("SMS to +" + str(body, "country_code") + " " + mobile + ": your verification code is " + code);
        return null;
    }

    private Object checkMsgCode(JsonObject body) {
        String mobile = required(body, "mobile");
        String code = required(body, "code");
        if (!code.equals(codes.get(mobile))) {
            throw new Refused(400, "Wrong verification code");
        }
        codes.remove(mobile);
        User user = users.values().stream().filter(u -> mobile.equals(u.phone)).findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.uid = nextId++;
            user.phone = mobile;
            users.put(user.uid, user);
        }
        if (user.token != null) {
            tokens.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.token, user.uid);
        Map<String, Object> data = account(user);
        data.put("authorization", user.token);
        data.put("is_register", user.firstName.isEmpty() ? 0 : 1);
        return data;
    }

    private Map<String, Object> account(User u) {
        return map("uid", u.uid, "avatar", u.avatar, "first_name", u.firstName, "last_name", u.lastName, "phone", u.phone,
                "unique_id", uniqueId(u), "friend_number", u.friends.size(),
                "component_number", (int) components.stream().filter(c -> c.uid == u.uid).count());
    }

    private static String uniqueId(User u) {
        return String.valueOf(100000 + u.uid);
    }

    private Object version(String version) {
        int status = compare(version, minVersion) < 0 ? 2 : compare(version, latestVersion) < 0 ? 1 : 0;
        return map("status", status, "url", baseUrl() + "/files/app-" + latestVersion + ".apk", "msg", updateMessage);
    }

    private static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void cancel(User me) {
        for (Integer friend : new ArrayList<>(me.friends.keySet())) {
            unfriend(me, friend);
        }
        requests.removeIf(r -> r.from == me.uid || r.to == me.uid);
        posts.removeIf(p -> p.uid == me.uid);
        components.removeIf(c -> c.uid == me.uid);
        tokens.remove(me.token);
        users.remove(me.uid);
    }

    /** Users by exact phone, uid or public id; an unknown phone is a contact to invite; the caller finds nothing. */
    private List<Map<String, Object>> search(User me, String key) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (User u : users.values()) {
            if (key.equals(u.phone) || key.equals(String.valueOf(u.uid)) || key.equals(uniqueId(u))) {
                if (u.uid == me.uid) {
                    return found;
                }
                found.add(map("uid", u.uid, "avatar", u.avatar, "first_name", u.firstName, "last_name", u.lastName,
                        "phone", u.phone, "is_register", 1));
            }
        }
        if (found.isEmpty() && key.matches("\\+?\\d{5,15}")) {
            String name = me.contacts.stream().filter(c -> key.equals(c[1])).map(c -> c[0]).findFirst().orElse(key);
            found.add(map("uid", null, "avatar", null, "first_name", name, "last_name", "", "phone", key, "is_register", 0));
        }
        return found;
    }

    private Object addFriend(User me, JsonObject body) {
        User other = users.get(integer(body, "friends_id"));
        if (other == null || other.uid == me.uid) {
            throw new Refused(400, "No such user");
        }
        if (me.friends.containsKey(other.uid)) {
            throw new Refused(400, "You are already friends");
        }
        Request theirs = requests.stream().filter(r -> r.from == other.uid && r.to == me.uid).findFirst().orElse(null);
        if (theirs != null) {
            return agreeFriend(me, theirs.id);
        }
        if (me.friends.size() >= friendMaxNum) {
            throw new Refused(400, "You can't add more than " + friendMaxNum + " friends");
        }
        requests.removeIf(r -> r.from == me.uid && r.to == other.uid);
        Request r = new Request();
        r.id = nextId++;
        r.from = me.uid;
        r.to = other.uid;
        r.firstName = str(body, "first_name");
        r.lastName = str(body, "last_name");
        requests.add(r);
        return map("id", r.id);
    }

    private Object agreeFriend(User me, int id) {
        Request r = requests.stream().filter(x -> x.id == id && x.to == me.uid).findFirst()
                .orElseThrow(() -> new Refused(400, "No such request"));
        User other = users.get(r.from);
        if (me.friends.size() >= friendMaxNum || other.friends.size() >= friendMaxNum) {
            throw new Refused(400, "You can't add more than " + friendMaxNum + " friends");
        }
        requests.remove(r);
        me.friends.put(other.uid, new String[]{"", ""});
        other.friends.put(me.uid, new String[]{r.firstName, r.lastName});
        return null;
    }

    private void unfriend(User me, int uid) {
        User other = users.get(uid);
        if (me.friends.remove(uid) == null || other == null) {
            throw new Refused(400, "Not a friend");
        }
        other.friends.remove(me.uid);
        for (Component c : components) {
            if (c.uid == me.uid) {
                c.friends.remove((Integer) uid);
            } else if (c.uid == uid) {
                c.friends.remove((Integer) me.uid);
            }
        }
    }

    /** A friend as this user sees them: their own name and the name this user gave them. */
    private Map<String, Object> friend(User me, int uid) {
        User f = users.get(uid);
        String[] given = me.friends.get(uid);
        return map("uid", f.uid, "avatar", f.avatar, "first_name", f.firstName, "last_name", f.lastName,
                "friend_first_name", given[0], "friend_last_name", given[1], "phone", f.phone);
    }

    private Object friendsList(User me) {
        List<Map<String, Object>> address = new ArrayList<>();
        for (String[] contact : me.contacts) {
            User u = users.values().stream().filter(x -> isNumberOf(contact[1], x)).findFirst().orElse(null);
            if (u != null && (u.uid == me.uid || me.friends.containsKey(u.uid))) {
                continue;
            }
            address.add(map("uid", u == null ? "" : String.valueOf(u.uid), "avatar", u == null ? null : u.avatar,
                    "first_name", u == null ? contact[0] : u.firstName, "last_name", u == null ? "" : u.lastName,
                    "friend_first_name", contact[0], "friend_last_name", "", "phone", contact[1], "is_register", u == null ? "0" : "1"));
        }
        List<Map<String, Object>> asking = new ArrayList<>();
        for (Request r : requests) {
            if (r.to == me.uid) {
                User u = users.get(r.from);
                asking.add(map("id", String.valueOf(r.id), "friend_uid", String.valueOf(u.uid), "avatar", u.avatar,
                        "first_name", u.firstName, "last_name", u.lastName, "friend_first_name", "", "friend_last_name", "", "phone", u.phone));
            }
        }
        List<Map<String, Object>> groups = components.stream().filter(c -> c.uid == me.uid)
                .map(c -> map("group_name", c.name, "group_friend_list_id", join(c.friends))).collect(Collectors.toList());
        return map("address_friends", address,
                "friends_list", me.friends.keySet().stream().map(uid -> friend(me, uid)).collect(Collectors.toList()),
                "friends_request", asking, "friends_group", groups);
    }

    /** Whether a contact's number is this account's, with or without the country code it registered with. */
    private boolean isNumberOf(String number, User u) {
        String digits = number.replace("+", "");
        return digits.equals(u.phone) || digits.equals(countryCodes.get(u.phone) + u.phone);
    }

    private static String join(List<Integer> ids) {
        return ids.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    /** The uids of a comma list, each of which must be a friend. */
    private List<Integer> friendIds(User me, String list) {
        List<Integer> ids = new ArrayList<>();
        for (String s : list.split(",")) {
            if (s.isBlank()) {
                continue;
            }
            int uid = number(s.trim());
            if (!me.friends.containsKey(uid)) {
                throw new Refused(400, "Not a friend: " + s.trim());
            }
            if (!ids.contains(uid)) {
                ids.add(uid);
            }
        }
        return ids;
    }

    private Object sendPost(User me, JsonObject body) {
        Post p = new Post();
        p.id = nextId++;
        p.uid = me.uid;
        p.type = number(required(body, "type"));
        if (p.type != 1 && p.type != 2) {
            throw new Refused(400, "Unknown type");
        }
        p.imgUrl = required(body, "img_url");
        p.videoUrl = str(body, "video_url");
        if (p.type == 2 && p.videoUrl.isEmpty()) {
            throw new Refused(400, "A video post needs its video");
        }
        List<Integer> to = friendIds(me, str(body, "is_friends_uid"));
        p.visibleTo.addAll(to.isEmpty() ? me.friends.keySet() : to);
        p.created = System.currentTimeMillis();
        p.createdAt = time(p.created);
        String content = str(body, "content");
        if (!content.isEmpty()) {
            Comment caption = newComment(me, content);
            caption.top = true;
            p.comments.add(caption);
        }
        posts.add(p);
        return map("id", p.id);
    }

    /** The post as it was sent, for its sender and the friends it went to. */
    public synchronized Map<String, Object> post(int id) {
        Post p = posts.stream().filter(x -> x.id == id).findFirst().orElse(null);
        return p == null ? null : map("uid", p.uid, "type", p.type, "img_url", p.imgUrl, "video_url", p.videoUrl,
                "visible_to", new ArrayList<>(p.visibleTo), "likes", new ArrayList<>(p.likes), "comments", p.comments.size());
    }

    private static boolean visible(User me, Post p) {
        return p.uid == me.uid || p.visibleTo.contains(me.uid);
    }

    private Post visiblePost(User me, int id) {
        return posts.stream().filter(p -> p.id == id && visible(me, p)).findFirst()
                .orElseThrow(() -> new Refused(400, "This photo is gone"));
    }

    private Object postList(User me, JsonObject body) {
        int page = Math.max(1, number(str(body, "page")));
        int limit = Math.max(1, number(str(body, "limit")));
        String screening = str(body, "screening_id");
        Set<Integer> authors = new LinkedHashSet<>();
        for (String s : screening.split(",")) {
            if (!s.isBlank()) {
                authors.add(number(s.trim()));
            }
        }
        List<Post> shown = posts.stream()
                .filter(p -> visible(me, p) && (authors.isEmpty() || authors.contains(p.uid)))
                .sorted((a, b) -> Integer.compare(b.id, a.id))
                .skip((long) (page - 1) * limit).limit(limit).collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Post p : shown) {
            list.add(postView(me, p));
            p.readBy.add(me.uid);
        }
        return map("list", list);
    }

    private Map<String, Object> postView(User me, Post p) {
        User author = users.get(p.uid);
        List<Map<String, Object>> likes = new ArrayList<>();
        for (int uid : p.likes) {
            User u = users.get(uid);
            likes.add(map("uid", uid, "first_name", u.firstName, "user_name", u.firstName, "avatar", u.avatar == null ? "" : u.avatar));
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Comment c : p.comments) {
            User u = users.get(c.uid);
            comments.add(map("id", c.id, "uid", c.uid, "content", c.content, "first_name", u == null ? "" : u.firstName,
                    "time", c.time, "is_top", c.top ? 1 : 0, "is_del", c.uid == me.uid || p.uid == me.uid ? 1 : 0, "is_bee", false));
        }
        String content = p.comments.stream().filter(c -> c.top).map(c -> c.content).findFirst().orElse("");
        return map("id", p.id, "uid", p.uid, "first_name", author.firstName, "avatar", author.avatar, "content", content,
                "type", p.type, "img_url", p.imgUrl, "video_url", p.videoUrl, "is_like", p.likes.contains(me.uid) ? "Y" : "N",
                "is_read", p.uid == me.uid || p.readBy.contains(me.uid) ? 1 : 0, "is_bee", false, "created_at", p.createdAt,
                "like", likes, "comment", comments);
    }

    private Comment newComment(User me, String content) {
        Comment c = new Comment();
        c.id = nextId++;
        c.uid = me.uid;
        c.content = content;
        c.time = time(System.currentTimeMillis());
        return c;
    }

    /** A comment goes below the pinned caption, newest first. */
    private Object comment(User me, Post p, String content) {
        Comment c = newComment(me, content);
        boolean pinned = !p.comments.isEmpty() && p.comments.get(0).top;
        p.comments.add(pinned ? 1 : 0, c);
        return map("id", c.id);
    }

    private void deleteComment(User me, int id) {
        for (Post p : posts) {
            for (Comment c : p.comments) {
                if (c.id == id && visible(me, p)) {
                    if (c.uid != me.uid && p.uid != me.uid) {
                        throw new Refused(403, "You can't delete this comment");
                    }
                    p.comments.remove(c);
                    return;
                }
            }
        }
        throw new Refused(400, "No such comment");
    }

    private Map<String, Object> component(Component c) {
        return map("id", c.id, "group_name", c.name, "group_friend_list_id", join(c.friends));
    }

    private Component component(User me, int id) {
        return components.stream().filter(c -> c.id == id && c.uid == me.uid).findFirst()
                .orElseThrow(() -> new Refused(400, "No such widget"));
    }

    private Object addComponent(User me, JsonObject body) {
        if (components.stream().filter(c -> c.uid == me.uid).count() >= componentMaxNum) {
            throw new Refused(400, "You can't have more than " + componentMaxNum + " widgets");
        }
        Component c = new Component();
        c.name = required(body, "component_name");
        c.friends = friendIds(me, required(body, "friends_id"));
        if (c.friends.isEmpty()) {
            throw new Refused(400, "Please pick at least one friend");
        }
        c.id = nextId++;
        c.uid = me.uid;
        components.add(c);
        return map("id", c.id);
    }

    /** The newest post these friends sent this user; no id while there is none. */
    private Object latestPicture(User me, List<Integer> friends) {
        return posts.stream().filter(p -> friends.contains(p.uid) && p.visibleTo.contains(me.uid))
                .max((a, b) -> Integer.compare(a.id, b.id))
                .map(p -> (Object) map("id", p.id, "img_url", p.imgUrl, "type", p.type))
                .orElse(new HashMap<>());
    }

    // ---------------------------------------------------------------- helpers

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    private static String required(JsonObject body, String key) {
        String value = str(body, key);
        if (value.isEmpty()) {
            throw new Refused(400, "Missing " + key);
        }
        return value;
    }

    private static int integer(JsonObject body, String key) {
        try {
            return Integer.parseInt(required(body, key));
        } catch (NumberFormatException e) {
            throw new Refused(400, "Bad " + key);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
