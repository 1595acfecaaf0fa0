/*
 * State of the stand-in for the app's server, all in memory: accounts, temporary passwords and
 * tokens, and per user the plan, joined series, completed workouts and lessons, quiz progress,
 * feature flags, reminders, feedback and extra purchases; the user each Play purchase token is restored to.
 * Api turns requests into calls on it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {

    /** The app reads server times with this pattern, in UTC (DateFormats.dateTimeFormatter). */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    final Content content;
    private final SecureRandom random = new SecureRandom();
    private final long tokenSeconds = Long.getLong("stubs.server.tokenSeconds", 3600);
    private final long passwordSeconds = 15 * 60;

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, TemporaryPassword> passwords = new HashMap<>();
    /** Play purchase tokens and the user each is restored to. */
    private final Map<String, Integer> purchaseTokens = new HashMap<>();
    private final List<JsonElement> anonymousFeedback = new ArrayList<>();
    private int nextUserId = 1;
    private int nextPlanId = 1;
    private int nextUserSeriesId = 1;

    State(Content content) {
        this.content = content;
    }

    static final class Account {
        final int id;
        final JsonObject user = new JsonObject();
        final String deeplinkHash;
        JsonObject analytics = new JsonObject();
        JsonObject plan;
        JsonObject planSettings;
        final Map<Integer, JsonObject> series = new LinkedHashMap<>();
        final List<JsonObject> completed = new ArrayList<>();
        final Set<String> completedLessons = new HashSet<>();
        final Map<Integer, JsonObject> quizProgress = new HashMap<>();
        JsonObject featureFlags;
        final Set<String> extraPurchases = new HashSet<>();
        final List<JsonElement> feedback = new ArrayList<>();

        Account(int id, String deeplinkHash) {
            this.id = id;
            this.deeplinkHash = deeplinkHash;
        }
    }

    private record Session(int userId, long expiresAt) {
    }

    private record TemporaryPassword(String code, long expiresAt) {
    }

    synchronized int nextPlanId() {
        return nextPlanId++;
    }

    synchronized int nextUserSeriesId() {
        return nextUserSeriesId++;
    }

    synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    synchronized void saveFeedback(Account account, JsonElement feedback) {
        if (account == null) anonymousFeedback.add(feedback);
        else account.feedback.add(feedback);
        StandInServer.LOG.info("feedback " + (account == null ? "(no user)" : "of user " + account.id) + ": " + feedback);
    }

    static String now() {
        return TIME.format(Instant.now());
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder out = new StringBuilder();
        for (byte b : data) out.append(String.format("%02x", b));
        return out.toString();
    }

    // ---- accounts and tokens

    /** A new user; platform is the id of core.Platform it signed up on (2 Android, 3 web). */
    synchronized Account createAccount(JsonObject fields, int platform) {
        return createAccount(fields, platform, randomHex(16));
    }

    /** A new user whose sign-in link carries [deeplinkHash]. */
    synchronized Account createAccount(JsonObject fields, int platform, String deeplinkHash) {
        Account account = new Account(nextUserId++, deeplinkHash);
        account.user.addProperty("id", account.id);
        account.user.addProperty("public_id", randomHex(4).toUpperCase());
        account.user.addProperty("created_at", now());
        account.user.addProperty("initial_setup", false);
        account.user.addProperty("platform", platform);
        account.user.add("payment_platform", null);
        account.user.addProperty("is_active_personal_plan", true);
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            switch (field.getKey()) {
                case "analytics":
                    if (field.getValue().isJsonObject()) account.analytics = field.getValue().getAsJsonObject();
                    break;
                case "device_id": case "firebase_token": case "currency_marker": case "ab_control":
                    account.analytics.add(field.getKey(), field.getValue());
                    break;
                default:
                    account.user.add(field.getKey(), field.getValue());
            }
        }
        accounts.put(account.id, account);
        return account;
    }

    synchronized Account account(String accessToken) {
        Session session = accessToken == null ? null : accessTokens.get(accessToken);
        if (session == null || session.expiresAt() < Instant.now().getEpochSecond()) {
            throw new Api.Failure(401, "invalid or expired token");
        }
        Account account = accounts.get(session.userId());
        if (account == null) throw new Api.Failure(401, "user deleted");
        return account;
    }

    /** The account of the token, or null when there is no valid token. */
    synchronized Account accountOrNull(String accessToken) {
        try {
            return account(accessToken);
        } catch (Api.Failure e) {
            return null;
        }
    }

    /** Issues a new access and refresh token pair: {"access", "refresh"}. */
    synchronized JsonObject issueTokens(Account account) {
        String access = randomHex(24);
        String refresh = randomHex(24);
        accessTokens.put(access, new Session(account.id, Instant.now().getEpochSecond() + tokenSeconds));
        refreshTokens.put(refresh, account.id);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access", access);
        tokens.addProperty("refresh", refresh);
        return tokens;
    }

    synchronized JsonObject authResponse(Account account) {
        JsonObject response = issueTokens(account);
        response.add("user", user(account));
        return response;
    }

    synchronized JsonObject refresh(String refreshToken) {
        Integer userId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        Account account = userId == null ? null : accounts.get(userId);
        if (account == null) throw new Api.Failure(401, "invalid refresh token");
        return issueTokens(account);
    }

    synchronized Account byDeeplinkHash(String hash) {
        for (Account account : accounts.values()) {
            if (account.deeplinkHash.equals(hash)) return account;
        }
        throw new Api.Failure(404, "unknown link");
    }

    /** An earlier access or refresh token of a user, exchanged for a new pair. */
    synchronized Account byOldToken(String token) {
        Session session = accessTokens.get(token);
        Integer userId = session != null ? Integer.valueOf(session.userId()) : refreshTokens.get(token);
        Account account = userId == null ? null : accounts.get(userId);
        if (account == null) throw new Api.Failure(401, "unknown token");
        return account;
    }

    synchronized Account byEmail(String email) {
        for (Account account : accounts.values()) {
            JsonElement value = account.user.get("email");
            if (value != null && !value.isJsonNull() && value.getAsString().equalsIgnoreCase(email)) return account;
        }
        return null;
    }

    /** Makes a four-digit temporary password (the app's code field takes four) and mails it; the stand-in's mail is its log. */
    synchronized void sendTemporaryPassword(String email) {
        if (email == null || byEmail(email) == null) throw new Api.Failure(404, "no account with this e-mail");
        String code = String.format("%04d", random.nextInt(10_000));
        passwords.put(email.toLowerCase(), new TemporaryPassword(code, Instant.now().getEpochSecond() + passwordSeconds));
        StandInServer.LOG.info("mail to " + email + ": your temporary password is " + code);
    }

    synchronized Account signIn(String email, String password, JsonElement retenoContactId) {
        TemporaryPassword sent = email == null ? null : passwords.get(email.toLowerCase());
        Account account = email == null ? null : byEmail(email);
        if (sent == null || account == null || sent.expiresAt() < Instant.now().getEpochSecond() || !sent.code().equals(password)) {
            throw new Api.Failure(401, "wrong or expired password");
        }
        passwords.remove(email.toLowerCase());
        if (!account.user.has("first_login_at")) account.user.addProperty("first_login_at", now());
        if (retenoContactId != null && !retenoContactId.isJsonNull()) account.user.add("reteno_contact_id", retenoContactId);
        return account;
    }

    synchronized JsonObject user(Account account) {
        JsonObject user = account.user.deepCopy();
        user.addProperty("has_extra_purchases", !account.extraPurchases.isEmpty());
        return user;
    }

    synchronized JsonObject updateUser(Account account, JsonObject fields) {
        JsonElement email = fields.get("email");
        if (email != null && !email.isJsonNull()) {
            Account other = byEmail(email.getAsString());
            if (other != null && other != account) throw new Api.Failure(409, "e-mail already in use");
        }
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().equals("public_id") && !field.getKey().equals("created_at")) {
                account.user.add(field.getKey(), field.getValue());
            }
        }
        return user(account);
    }

    synchronized void deleteUser(Account account) {
        accounts.remove(account.id);
        accessTokens.values().removeIf(session -> session.userId() == account.id);
        refreshTokens.values().removeIf(id -> id == account.id);
    }

    // ---- Play purchases ({"purchases": [{"token", ...}]} of subscriptions.SubscriptionApi)

    /** The user holding the first of [body]'s purchases that is held, or null when none is. */
    synchronized Account purchaseOwner(JsonObject body) {
        for (JsonElement purchase : body.getAsJsonArray("purchases")) {
            Integer userId = purchaseTokens.get(string(purchase.getAsJsonObject(), "token", null));
            if (userId != null && accounts.containsKey(userId)) return accounts.get(userId);
        }
        return null;
    }

    /** [body]'s purchases are held by [account] from now on (restore-approved). */
    synchronized void restorePurchases(Account account, JsonObject body) {
        for (JsonElement purchase : body.getAsJsonArray("purchases")) {
            purchaseTokens.put(string(purchase.getAsJsonObject(), "token", null), account.id);
        }
    }

    synchronized void exportUser(Account account, String email) {
        JsonObject export = new JsonObject();
        export.add("user", user(account));
        export.add("series", listOf(account.series.values()));
        export.add("completed_workouts", listOf(account.completed));
        StandInServer.LOG.info("mail to " + email + ": your personal data " + export);
    }

    // ---- activity

    synchronized void record(Account account, String type, String name, Integer state, double seconds,
                             double calories, int exercises) {
        JsonObject entry = new JsonObject();
        entry.addProperty("activity_type", type);
        entry.addProperty("activity_name", name);
        entry.addProperty("activity_state", state);
        entry.addProperty("time", seconds);
        entry.addProperty("calories", calories);
        entry.addProperty("exercises_count", exercises);
        entry.addProperty("completed_time", Instant.now().toEpochMilli() / 1000.0);
        account.completed.add(entry);
    }

    synchronized JsonObject statistics(Account account) {
        double seconds = 0;
        double calories = 0;
        for (JsonObject entry : account.completed) {
            seconds += entry.get("time").getAsDouble();
            calories += entry.get("calories").getAsDouble();
        }
        JsonObject statistics = new JsonObject();
        statistics.addProperty("minutes", (float) (seconds / 60));
        statistics.addProperty("total_sessions", account.completed.size());
        statistics.addProperty("calories_burned", (float) calories);
        return statistics;
    }

    synchronized JsonArray history(Account account, int offset, int limit) {
        List<JsonObject> entries = new ArrayList<>(account.completed);
        entries.sort((a, b) -> Double.compare(b.get("completed_time").getAsDouble(), a.get("completed_time").getAsDouble()));
        JsonArray page = new JsonArray();
        for (int i = Math.max(offset, 0); i < entries.size() && page.size() < limit; i++) {
            JsonObject entry = entries.get(i).deepCopy();
            entry.remove("exercises_count");
            page.add(entry);
        }
        return page;
    }

    synchronized JsonObject workoutHistory(Account account, long from, Long to) {
        JsonArray workouts = new JsonArray();
        for (JsonObject entry : account.completed) {
            double time = entry.get("completed_time").getAsDouble();
            if (time < from || (to != null && time >= to)) continue;
            JsonObject workout = new JsonObject();
            workout.addProperty("workout_duration", entry.get("time").getAsFloat());
            workout.addProperty("exercises_count", entry.get("exercises_count").getAsInt());
            workout.addProperty("workout_calories", entry.get("calories").getAsFloat());
            workout.addProperty("completed_time", time);
            workouts.add(workout);
        }
        JsonObject result = new JsonObject();
        result.add("workouts", workouts);
        return result;
    }

    static JsonArray listOf(Iterable<? extends JsonElement> elements) {
        JsonArray array = new JsonArray();
        for (JsonElement element : elements) array.add(element);
        return array;
    }

    static String string(JsonObject object, String key, String fallback) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value instanceof JsonNull ? fallback : value.getAsString();
    }

    static double number(JsonObject object, String key, double fallback) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value instanceof JsonNull ? fallback : value.getAsDouble();
    }
}
