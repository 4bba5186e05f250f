// Stand-in for the app's backend: what its .php endpoints do, on in-memory state (accounts,
// posts, likes, replies, uploads, time cards, reports, settings). The admin-edited content is the
// seed data; the endpoint stub/admin replaces parts of it, as the admin panel would.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Serves the app's endpoints from in-memory maps. answer() sends each request path to one handler,
 * which reads string parameters and returns a map for JSON, a StubServer.File, or null for an
 * unknown path. Accounts, posts, replies, time card entries and upload names all draw on the one
 * counter nextId, so ids never repeat across kinds. Most handlers find the caller through
 * account(), which looks up the numeric id in a parameter. answer() is synchronized, so handlers
 * reached through it run one at a time on this object's lock and share the maps without further
 * locking.
 */
final class Backend {
    /**
     * Page length used by page() and pages(); lists of posts, replies and time card entries are
     * all cut by it.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Format of the time strings stored on posts, replies and emailLastSent. Locale.ENGLISH keeps
     * the month names and AM/PM in English whatever the machine's default locale is.
     */
    private static final DateTimeFormatter POSTED = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
    /**
     * changeSetting accepts only these names, and each one maps to one boolean on Account.
     */
    private static final Set<String> SETTINGS = Set.of("fcm_job_push", "salat_push", "gold_push");

    /**
     * Prefixed directly to "api/uploads/..." and "api/emailVerify.php?..." to build absolute
     * links, so it must end with a slash for those links to come out right.
     */
    private final String root;
    /**
     * Kept as the object passed in, not a copy, so stub/admin changes what home, ads, pageData,
     * goldUpdates and the privacy policy answer afterwards.
     */
    private final JsonObject seed;
    private final Map<Integer, Account> accounts = new TreeMap<>();
    private final Map<Integer, PostRecord> posts = new TreeMap<>();
    /**
     * Ordered by reply id, so iterating it gives replyList and the counts in postJson oldest
     * first.
     */
    private final Map<Integer, ReplyRecord> replies = new TreeMap<>();
    private final Map<Integer, Entry> entries = new TreeMap<>();
    /**
     * Keyed by stored name (counter, dash, cleaned file name) and served at api/uploads/<name>;
     * uploadOwners uses the same keys.
     */
    private final Map<String, StubServer.File> uploads = new LinkedHashMap<>();
    /**
     * Owner account of each upload, kept beside uploads so deleteAccount can remove a user's
     * files.
     */
    private final Map<String, Integer> uploadOwners = new LinkedHashMap<>();
    /**
     * Generated reports by name, filled by saveReport and served at api/timecards/<name>.
     */
    private final Map<String, StubServer.File> reports = new LinkedHashMap<>();
    /**
     * Starting at 1 leaves id 0 unused, and number() gives 0 for a missing or bad id, so such an
     * id matches no record. addTimeCard also reads id 0 as "not stored yet".
     */
    private int nextId = 1;

    /**
     * Only stores the references; nothing is loaded until a request arrives.
     */
    Backend(String root, JsonObject seed) {
        this.root = root;
        this.seed = seed;
    }

    /** The answer to a request: an object sent as JSON, a file, or null for an unknown path. */
    synchronized Object answer(StubServer.Request r) {
        String path = r.path;
        // Prefixed paths are tested before the switch because they carry a name after the fixed
        // part. "res/uploads/" is 12 characters, so "res/uploads/a.png" loads the resource
        // "uploads/a.png".
        if (path.startsWith("res/uploads/")) {
            return resource("uploads/" + path.substring(12));
        }
        // "api/uploads/" is also 12 characters; an unknown name gives null from the map, which
        // answer reports like an unknown path.
        if (path.startsWith("api/uploads/")) {
            return uploads.get(path.substring(12));
        }
        // "api/timecards/" is 14 characters.
        if (path.startsWith("api/timecards/")) {
            return reports.get(path.substring(14));
        }
        switch (path) {
            case "app/license.json":
                return Map.of("enable", false, "message", "This copy of the app has no licence for this server.");
            case "privacy-policy/":
                return new StubServer.File("privacy-policy.txt", "text/plain; charset=utf-8",
                        seed.get("privacyPolicy").getAsString().getBytes(StandardCharsets.UTF_8));
            case "stub/admin":
                // content must be a JSON object. Each of its top-level keys replaces the seed
                // entry of that name whole, with no merging inside it, and keys not sent stay as
                // they were.
                JsonObject content = StubServer.GSON.fromJson(r.param("content"), JsonObject.class);
                content.entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
                return result(true, "Saved");
            case "api/home.php":
                return home();
            case "api/ads.php":
                return Map.of("success", true, "ads", seed.get("ads"));
            case "api/pageData.php":
                return Map.of("success", true, "about_us", seed.get("about_us"), "contact_us", seed.get("contact_us"));
            case "api/goldUpdates.php":
                return Map.of("success", true, "updates", seed.get("goldUpdates"));
            case "api/signup.php":
                return signup(r);
            case "api/login.php":
                return login(r);
            case "api/forgotPass.php":
                return forgotPassword(r);
            case "api/syncUser.php":
                return syncUser(r);
            case "api/updateInfo.php":
                return updateInfo(r);
            case "api/emailVerify.php":
                return emailVerify(r);
            case "api/delAccount.php":
                return deleteAccount(r);
            case "api/fcmSync.php":
                return fcmSync(r);
            case "api/changeSetting.php":
                return changeSetting(r);
            case "api/posts.php":
                return postList(r);
            case "api/newPost.php":
                return newPost(r);
            case "api/like.php":
                return like(r);
            case "api/postMode.php":
                return postMode(r);
            case "api/deletePost.php":
                return deletePost(r);
            case "api/fileUpload.php":
                return fileUpload(r);
            case "api/replies.php":
                return replyList(r);
            case "api/sendReply.php":
                return sendReply(r);
            case "api/replyDelete.php":
                return deleteReply(r);
            case "api/addTimeCard.php":
                return addTimeCard(r);
            case "api/getTimeCard.php":
                return getTimeCard(r);
            case "api/timecard.php":
                return TimeCardReports.report(this, r);
            case "api/saveTimecardProfile.php":
                return saveTimeCardProfile(r);
            default:
                return null;
        }
    }

    // ---- home

    private Map<String, Object> home() {
        String notice = seed.get("adminNotice").getAsString();
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("success", true);
        home.put("headline", seed.get("headline").getAsString());
        home.put("adminNotice", notice);
        // Lowercase hex of the SHA-256 of the notice text: 64 characters, the same for the same
        // text, so it changes whenever the notice text does.
        home.put("adminNoticeHash", sha256(notice));
        // The server's current local date in ISO form, year-month-day.
        home.put("date", LocalDate.now().toString());
        home.put("homeLinks", seed.get("homeLinks"));
        return home;
    }

    // ---- accounts

    private Object signup(StubServer.Request r) {
        // name and email are trimmed by text(), but the password is kept exactly as sent, so
        // spaces in it count.
        String name = text(r, "name"), email = text(r, "email"), password = r.param("password");
        if (name.isEmpty() || email.isEmpty() || password == null || password.isEmpty()) {
            return result(false, "Name, email and password are needed.");
        }
        // accountByEmail ignores case, so two accounts can't differ only in the case of their
        // email.
        if (accountByEmail(email) != null) {
            return result(false, "An account with this email already exists.");
        }
        Account account = new Account();
        account.id = nextId++;
        account.name = name;
        account.email = email;
        account.password = password;
        // Every account gets a profile here; addTimeCard and saveTimeCardProfile write into it
        // without a null check.
        account.timeCardProfile = new Profile();
        accounts.put(account.id, account);
        return userResult("Welcome, " + name + "!", account);
    }

    private Object login(StubServer.Request r) {
        Account account = accountByEmail(text(r, "email"));
        // The email is trimmed and matched without regard to case, while the password must match
        // exactly; a missing password parameter is null and never equals the stored one.
        if (account == null || !account.password.equals(r.param("password"))) {
            return result(false, "Wrong email or password.");
        }
        return userResult("Welcome back, " + account.name + "!", account);
    }

    private Object forgotPassword(StubServer.Request r) {
        Account account = accountByEmail(text(r, "email"));
        if (account == null) {
            return result(false, "No account uses this email.");
        }
        // No mail is sent; the stub only prints a line to the console.
        System.out.println("[stub] password reset email for " + account.email);
        return result(true, "We sent a password reset link to " + account.email + ".");
    }

    private Object syncUser(StubServer.Request r) {
        Account account = account(r, "user");
        return account == null ? result(false, "Unknown user.") : userResult(null, account);
    }

    private Object updateInfo(StubServer.Request r) {
        Account account = account(r, "user");
        if (account == null) {
            return result(false, "Unknown user.");
        }
        // Each field changes only when its parameter is present, so a request can update any
        // subset of fields.
        String email = r.param("email");
        if (email != null) {
            Account other = accountByEmail(email.trim());
            // The lookup ignores case, so changing only the case of one's own address finds the
            // same account and is allowed.
            if (email.trim().isEmpty() || (other != null && other != account)) {
                return result(false, "This email can not be used.");
            }
            if (!email.trim().equalsIgnoreCase(account.email)) {
                account.emailVerified = false;
            }
            account.email = email.trim();
        }
        if (r.param("name") != null) {
            if (r.param("name").trim().isEmpty()) {
                return result(false, "The name can not be empty.");
            }
            account.name = r.param("name").trim();
        }
        // Unlike name and email, these three are stored untrimmed and may be set to an empty
        // string.
        if (r.param("address") != null) account.address = r.param("address");
        if (r.param("whatsapp") != null) account.whatsapp = r.param("whatsapp");
        if (r.param("company") != null) account.company = r.param("company");
        // Only "1" sets the flag, and nothing here clears it again.
        if ("1".equals(r.param("profile_setup"))) account.profileSetup = true;
        return result(true, "Profile updated.");
    }

    private Object emailVerify(StubServer.Request r) {
        // With a token the request confirms a link; without one it issues a new token for the
        // account named by id.
        String token = r.param("token");
        if (token != null) {
            for (Account account : accounts.values()) {
                if (token.equals(account.verifyToken)) {
                    account.emailVerified = true;
                    // Clearing the token makes each link work only once.
                    account.verifyToken = null;
                    return result(true, "Your email is verified.");
                }
            }
            return result(false, "This link is no longer valid.");
        }
        Account account = account(r, "id");
        if (account == null) {
            return result(false, "Unknown user.");
        }
        if (account.emailVerified) {
            return result(false, "Your email is already verified.");
        }
        // A new request replaces any earlier token, so only the latest link verifies.
        account.verifyToken = UUID.randomUUID().toString();
        account.emailLastSent = LocalDateTime.now().format(POSTED);
        System.out.println("[stub] verification link for " + account.email + ": " + root + "api/emailVerify.php?token=" + account.verifyToken);
        return result(true, "We sent a verification link to " + account.email + ".");
    }

    private Object deleteAccount(StubServer.Request r) {
        Account account = account(r, "id");
        if (account == null) {
            return result(false, "Unknown user.");
        }
        // The order matters: the user's posts go first, so the reply sweep below also drops other
        // users' replies on those posts through the containsKey test.
        accounts.remove(account.id);
        posts.values().removeIf(post -> post.userId == account.id);
        posts.values().forEach(post -> post.likes.remove(account.id));
        replies.values().removeIf(reply -> reply.userId == account.id || !posts.containsKey(reply.postId));
        entries.values().removeIf(entry -> entry.user == account.id);
        // Removing through the entry set deletes each owned upload from both maps in one pass.
        uploadOwners.entrySet().removeIf(e -> {
            boolean owned = e.getValue() == account.id;
            if (owned) uploads.remove(e.getKey());
            return owned;
        });
        // The trailing dash in the prefix keeps account 1 from matching the reports of account 12,
        // whose names start "timecard-12-".
        reports.keySet().removeIf(name -> name.startsWith("timecard-" + account.id + "-"));
        return result(true, "Your account and its data are deleted.");
    }

    private Object fcmSync(StubServer.Request r) {
        Account account = account(r, "user");
        if (account == null) {
            return result(false, "Unknown user.");
        }
        String token = r.param("token");
        // A missing token or the literal string "NULL" clears the stored token.
        account.fcmToken = token == null || token.equals("NULL") ? null : token;
        return result(true, "Token saved.");
    }

    private Object changeSetting(StubServer.Request r) {
        Account account = account(r, "user");
        String setting = r.param("setting"), value = r.param("value");
        if (account == null) {
            return result(false, "Unknown user.");
        }
        // The value must be exactly "1" or "0", so "true" is refused. The check also makes value
        // non-null before value.equals runs below.
        if (!SETTINGS.contains(setting) || !("1".equals(value) || "0".equals(value))) {
            return result(false, "Unknown setting.");
        }
        boolean on = value.equals("1");
        if (setting.equals("fcm_job_push")) account.fcmJobPush = on;
        if (setting.equals("salat_push")) account.salatPush = on;
        if (setting.equals("gold_push")) account.goldPush = on;
        return result(true, "Setting saved.");
    }

    // ---- posts

    private Object postList(StubServer.Request r) {
        String type = r.param("type");
        // A missing or non-numeric user gives 0, which matches no account. Every post then shows
        // liked false, and "mine" answers "Login first.".
        int user = number(r.param("user"));
        String search = text(r, "search").toLowerCase(Locale.ROOT);
        String wanted;
        // A missing type becomes "" and falls to the default branch.
        switch (type == null ? "" : type) {
            case "all": wanted = null; break;
            case "seeking": wanted = "JOB_NEEDED_POST"; break;
            case "hiring": wanted = "HIRE_NEEDED"; break;
            case "community": wanted = "COMMUNITY"; break;
            // "mine" has no type filter here; the author filter below narrows it instead.
            case "mine": wanted = null; break;
            default: return result(false, "Unknown post type.");
        }
        if ("mine".equals(type) && !accounts.containsKey(user)) {
            return result(false, "Login first.");
        }
        // Ids only grow, so sorting by id descending shows the newest posts first. The search is a
        // substring match on the body that ignores case.
        List<PostRecord> found = posts.values().stream()
                .filter(p -> wanted == null || p.type.equals(wanted))
                .filter(p -> !"mine".equals(type) || p.userId == user)
                .filter(p -> search.isEmpty() || p.body.toLowerCase(Locale.ROOT).contains(search))
                .sorted(Comparator.comparingInt((PostRecord p) -> p.id).reversed())
                .collect(Collectors.toList());
        // Pages are 1-based in the request and the answer; missing, 0 or negative values become 1.
        // Example: 23 matches and page 3 give index 2, which is posts 20 to 22, with total_pages
        // 3. A page past the end gives an empty list.
        int page = Math.max(number(r.param("page")), 1);
        List<Map<String, Object>> shown = page(found, page - 1).stream().map(p -> postJson(p, user)).collect(Collectors.toList());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("posts", shown);
        answer.put("pagination", Map.of("page", page, "total_pages", pages(found.size())));
        return answer;
    }

    private Map<String, Object> postJson(PostRecord p, int viewer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", p.id);
        json.put("user_id", p.userId);
        Account author = accounts.get(p.userId);
        json.put("user_name", author == null ? "" : author.name);
        json.put("body", p.body);
        json.put("type", p.type);
        json.put("agent_fee", p.agentFee);
        json.put("time", p.time);
        // Sent as the string "true" or "false", not as a JSON boolean.
        json.put("is_active", Boolean.toString(p.active));
        json.put("likes", p.likes.size());
        // Counted by scanning every reply each time a post is shown.
        json.put("replies", replies.values().stream().filter(reply -> reply.postId == p.id).count());
        // likes holds only account ids, which start at 1, so viewer 0 always gets false.
        json.put("liked", p.likes.contains(viewer));
        // Images are stored as bare upload names and become absolute URLs only here; files go out
        // as the maps that were sent.
        json.put("imageList", p.images.stream().map(name -> root + "api/uploads/" + name).collect(Collectors.toList()));
        json.put("fileList", p.files);
        return json;
    }

    private Object newPost(StubServer.Request r) {
        Account account = account(r, "user");
        if (account == null) {
            return result(false, "Login first.");
        }
        String type = text(r, "type");
        if (!Set.of("JOB_NEEDED_POST", "HIRE_NEEDED", "COMMUNITY").contains(type)) {
            return result(false, "Unknown post type.");
        }
        // Both lists come as JSON text in one parameter each; a missing parameter parses to null.
        List<String> images = StubServer.GSON.fromJson(r.param("imageList"), new TypeToken<List<String>>() {}.getType());
        List<Map<String, String>> files = StubServer.GSON.fromJson(r.param("fileList"), new TypeToken<List<Map<String, String>>>() {}.getType());
        String body = r.param("body") == null ? "" : r.param("body");
        // A post needs text or at least one image; files alone are not enough.
        if (body.trim().isEmpty() && (images == null || images.isEmpty())) {
            return result(false, "Write something or add an image.");
        }
        PostRecord post;
        // With post_id present the request edits a post. A non-numeric post_id gives 0, which
        // finds no post and is refused.
        if (r.param("post_id") != null) {
            post = posts.get(number(r.param("post_id")));
            if (post == null || post.userId != account.id) {
                return result(false, "You can only edit your own posts.");
            }
        } else {
            post = new PostRecord();
            post.id = nextId++;
            post.userId = account.id;
            // The time and id are set only on creation, so an edit keeps both.
            post.time = LocalDateTime.now().format(POSTED);
            posts.put(post.id, post);
        }
        post.body = body;
        post.type = type;
        // Only HIRE_NEEDED keeps an agent fee; switching an edited post to another type resets it
        // to 0.
        post.agentFee = type.equals("HIRE_NEEDED") ? number(r.param("agentCost")) : 0;
        // an edit keeps the attachments it doesn't replace
        if (images != null && (!images.isEmpty() || post.images.isEmpty())) post.images = images;
        if (files != null && (!files.isEmpty() || post.files.isEmpty())) post.files = files;
        return result(true, "Published.");
    }

    private Object like(StubServer.Request r) {
        PostRecord post = posts.get(number(r.param("post_id")));
        Account account = account(r, "user_id");
        if (post == null || account == null) {
            return result(false, "Unknown post or user.");
        }
        // Works as a toggle. If add puts a new id in, liked is true; if the id was already there,
        // remove takes it out and returns true, so liked is false.
        boolean liked = post.likes.add(account.id) || !post.likes.remove(account.id);
        return Map.of("success", true, "liked", liked);
    }

    private Object postMode(StubServer.Request r) {
        PostRecord post = posts.get(number(r.param("post_id")));
        // Ownership is checked by comparing the post's author with the user_id number alone.
        if (post == null || post.userId != number(r.param("user_id"))) {
            return result(false, "You can only change your own posts.");
        }
        // Only the exact string "true" activates the post; anything else, a missing mode included,
        // marks it expired.
        post.active = "true".equals(r.param("mode"));
        return result(true, post.active ? "The post is still hiring." : "The post is expired.");
    }

    private Object deletePost(StubServer.Request r) {
        PostRecord post = posts.get(number(r.param("post_id")));
        if (post == null || post.userId != number(r.param("user_id"))) {
            return result(false, "You can only delete your own posts.");
        }
        posts.remove(post.id);
        // Replies to the post go with it, so none is left pointing at a missing post.
        replies.values().removeIf(reply -> reply.postId == post.id);
        return result(true, "Post deleted.");
    }

    private Object fileUpload(StubServer.Request r) {
        Account account = account(r, "user");
        StubServer.File file = r.files.get("file");
        if (account == null || file == null) {
            return result(false, "Nothing to upload.");
        }
        boolean image = "1".equals(r.param("isImage"));
        // Example: counter 7 and "my photo.png" give "7-my_photo.png". Every character other than
        // a letter, digit, dot, underscore or dash becomes an underscore, and the counter keeps
        // equal file names apart.
        String name = nextId++ + "-" + file.name.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, file);
        uploadOwners.put(name, account.id);
        Map<String, Object> answer = result(true, "Uploaded.");
        // An image answers the bare stored name, the form postJson expects in images, where it
        // adds the URL prefix; any other file answers the full URL.
        answer.put("file", image ? name : root + "api/uploads/" + name);
        return answer;
    }

    private Object replyList(StubServer.Request r) {
        PostRecord post = posts.get(number(r.param("post_id")));
        if (post == null) {
            return result(false, "Unknown post.");
        }
        List<ReplyRecord> list = replies.values().stream().filter(reply -> reply.postId == post.id).collect(Collectors.toList());
        List<Map<String, Object>> shown = new ArrayList<>();
        // Paged like posts, from a 1-based page; the answer carries no page count.
        for (ReplyRecord reply : page(list, Math.max(number(r.param("page")), 1) - 1)) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", reply.id);
            json.put("userId", reply.userId);
            Account author = accounts.get(reply.userId);
            json.put("username", author == null ? "" : author.name);
            json.put("text", reply.text);
            json.put("time", reply.time);
            shown.add(json);
        }
        return Map.of("success", true, "replies", shown);
    }

    private Object sendReply(StubServer.Request r) {
        Account account = account(r, "user");
        PostRecord post = posts.get(number(r.param("post_id")));
        if (account == null) {
            return result(false, "Login first.");
        }
        if (post == null) {
            return result(false, "Unknown post.");
        }
        // text() trims, so a reply of only spaces is refused; that also keeps r.param("text")
        // non-null below.
        if (text(r, "text").isEmpty()) {
            return result(false, "Reply is empty.");
        }
        ReplyRecord reply = new ReplyRecord();
        reply.id = nextId++;
        reply.postId = post.id;
        reply.userId = account.id;
        reply.text = r.param("text").trim();
        reply.time = LocalDateTime.now().format(POSTED);
        replies.put(reply.id, reply);
        return result(true, "Reply sent.");
    }

    private Object deleteReply(StubServer.Request r) {
        ReplyRecord reply = replies.get(number(r.param("reply")));
        // Unlike the post endpoints, this one reads the parameters "reply" and "user".
        if (reply == null || reply.userId != number(r.param("user"))) {
            return result(false, "You can only delete your own replies.");
        }
        replies.remove(reply.id);
        return result(true, "Reply deleted.");
    }

    // ---- time card

    private Object addTimeCard(StubServer.Request r) {
        Account account = account(r, "user");
        if (account == null) {
            return result(false, "Unknown user.");
        }
        Entry entry;
        // With eid the request edits one of the user's own entries, or deletes it when delete is
        // "true".
        if (r.param("eid") != null) {
            entry = entries.get(number(r.param("eid")));
            if (entry == null || entry.user != account.id) {
                return result(false, "Unknown entry.");
            }
            if ("true".equals(r.param("delete"))) {
                entries.remove(entry.id);
                return result(true, "Entry deleted.");
            }
        } else {
            // A new entry keeps id 0 until it is saved, so if a check below refuses it, nothing is
            // stored.
            entry = new Entry();
            entry.user = account.id;
        }
        String date = text(r, "date"), type = text(r, "type");
        try {
            // The date must be ISO year-month-day. getTimeCard depends on that form for
            // substring(0, 7) and startsWith(month + "-").
            LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            return result(false, "Select a date.");
        }
        if (type.isEmpty()) {
            return result(false, "Select an attendance type.");
        }
        // Each user may have at most one entry for a given date and type. The entry being edited
        // is skipped, so saving it unchanged passes. "exists" marks this refusal apart from the
        // others.
        for (Entry other : entries.values()) {
            if (other != entry && other.user == account.id && other.date.equals(date) && other.entryType.equals(type)) {
                Map<String, Object> answer = result(false, "This entry already exists.");
                answer.put("exists", true);
                return answer;
            }
        }
        boolean isNew = entry.id == 0;
        if (isNew) {
            entry.id = nextId++;
            entries.put(entry.id, entry);
            // Only a new entry updates the profile's lastJobCode; edits leave it alone.
            account.timeCardProfile.lastJobCode = text(r, "jobCode");
        }
        entry.date = date;
        entry.entryType = type;
        entry.signInTime = text(r, "signIn");
        entry.signOutTime = text(r, "signOut");
        entry.otHour = text(r, "otHour");
        entry.totalPayable = text(r, "payable");
        entry.jobCode = text(r, "jobCode");
        return result(true, "Entry saved.");
    }

    private Object getTimeCard(StubServer.Request r) {
        Account account = account(r, "user");
        if (account == null) {
            return result(false, "Unknown user.");
        }
        // Expected as year-month, e.g. "2023-07"; an empty month shows every entry.
        String month = text(r, "month");
        List<Entry> mine = entriesOf(account.id);
        // Every distinct year-month of the user's entries, newest first, whatever month filter is
        // applied.
        Set<String> months = new TreeSet<>(Comparator.reverseOrder());
        mine.forEach(entry -> months.add(entry.date.substring(0, 7)));
        // reversed() flips the whole comparator: the newest date comes first, and on one date the
        // entry with the higher id comes first.
        List<Entry> shown = mine.stream().filter(entry -> month.isEmpty() || entry.date.startsWith(month + "-"))
                .sorted(Comparator.comparing((Entry entry) -> entry.date).thenComparing(entry -> entry.id).reversed())
                .collect(Collectors.toList());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        // "total" is the number of pages, not the number of entries.
        answer.put("total", pages(shown.size()));
        // The page goes straight to page() as a 0-based index, unlike posts and replies: a missing
        // page or 0 is the first page and 1 is the second.
        answer.put("entries", page(shown, number(r.param("page"))));
        answer.put("months", new ArrayList<>(months));
        return answer;
    }

    private Object saveTimeCardProfile(StubServer.Request r) {
        Account account = account(r, "user");
        if (account == null) {
            return result(false, "Unknown user.");
        }
        // All six fields are required; lastJobCode is left as it was.
        String[] fields = {"name", "occupation", "company", "dailyBasic", "monthlyBasic", "normalOt"};
        for (String field : fields) {
            if (text(r, field).isEmpty()) {
                return result(false, "Fill all the fields.");
            }
        }
        Profile profile = account.timeCardProfile;
        profile.name = text(r, "name");
        profile.occupation = text(r, "occupation");
        profile.company = text(r, "company");
        profile.dailyBasic = text(r, "dailyBasic");
        profile.monthlyBasic = text(r, "monthlyBasic");
        // The parameter normalOt fills the field normalOTrate.
        profile.normalOTrate = text(r, "normalOt");
        return result(true, "Time card profile saved.");
    }

    /**
     * Package-level so report code can read a user's entries; the list is new and in id order.
     */
    List<Entry> entriesOf(int user) {
        return entries.values().stream().filter(entry -> entry.user == user).collect(Collectors.toList());
    }

    void saveReport(String name, String text) {
        // Saving under an existing name replaces the earlier report.
        reports.put(name, new StubServer.File(name, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8)));
    }

    // ---- helpers

    Account account(StubServer.Request r, String param) {
        // A missing or non-numeric parameter gives id 0, and since no account has id 0, the result
        // is null.
        return accounts.get(number(r.param(param)));
    }

    private Account accountByEmail(String email) {
        // Matches without regard to case; a null email matches nothing.
        return accounts.values().stream().filter(a -> a.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private Map<String, Object> userResult(String message, Account account) {
        Map<String, Object> answer = result(true, message);
        answer.put("user", account);
        return answer;
    }

    /**
     * Every answer starts with success and message in this order; callers add further keys to the
     * same map.
     */
    static Map<String, Object> result(boolean success, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("message", message);
        return answer;
    }

    static String text(StubServer.Request r, String param) {
        String value = r.param(param);
        // Never returns null: a missing parameter becomes "", and spaces at either end are
        // dropped.
        return value == null ? "" : value.trim();
    }

    static int number(String value) {
        try {
            // " 12 " gives 12, while "12a" and null give 0. Catching RuntimeException covers both
            // NumberFormatException and the NullPointerException from null.trim().
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static <T> List<T> page(List<T> list, int index) {
        // Example: 23 items and index 2 give from 20 and to 23. Index 5 clamps from to 23 and
        // gives an empty list, and a negative index counts as 0.
        int from = Math.min(Math.max(index, 0) * PAGE_SIZE, list.size());
        // Copied so the answer does not stay a view of the source list.
        return new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    private static int pages(int count) {
        // Rounds up but never below 1: 0 items give 1 page, 10 give 1, and 11 give 2.
        return Math.max(1, (count + PAGE_SIZE - 1) / PAGE_SIZE);
    }

    private StubServer.File resource(String name) {
        // Without a leading slash, the name is resolved against Backend's package. A missing
        // resource gives null, which answer reports as an unknown path.
        try (InputStream in = Backend.class.getResourceAsStream(name)) {
            // Labelled image/png whatever the resource contains.
            return in == null ? null : new StubServer.File(name, "image/png", in.readAllBytes());
        } catch (IOException e) {
            return null;
        }
    }

    private static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /** An account, written out in the shape of the app's User (password and tokens left out). */
    static final class Account {
        int id;
        String name, email, emailLastSent, address, whatsapp, company;
        boolean fcmJobPush, salatPush, profileSetup, emailVerified, goldPush;
        Profile timeCardProfile;
        transient String password, fcmToken, verifyToken;
    }

    /** A time card profile, in the shape of the app's TimeCardProfile. */
    static final class Profile {
        String name, occupation, company, dailyBasic, monthlyBasic, normalOTrate, lastJobCode;
    }

    /** A time card entry, in the shape of the app's TimeCardEntry. */
    static final class Entry {
        int id;
        String date, entryType, signInTime, signOutTime, otHour, totalPayable, jobCode;
        /**
         * Owner of the entry, marked transient like Account's password and tokens.
         */
        transient int user;
    }

    private static final class PostRecord {
        int id, userId, agentFee;
        String body, type, time;
        /**
         * A new post starts active; postMode switches it.
         */
        boolean active = true;
        List<String> images = new ArrayList<>();
        List<Map<String, String>> files = new ArrayList<>();
        /**
         * A set of account ids, so each user counts once in the like total.
         */
        final Set<Integer> likes = new HashSet<>();
    }

    private static final class ReplyRecord {
        int id, postId, userId;
        String text, time;
    }
}
