package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** In-memory store of the server stand-in, seeded from stubserver/data.json: named collections of JSON records. */
public final class Store {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private Map<String, Object> root;

    public Store() {
        reset();
    }

    /** Drops every change and reloads the data file. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)) {
            root = GSON.fromJson(r, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stubserver/data.json", e);
        }
    }

    /** The records of a collection (live list: changes are kept until reset). */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) root.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A top-level object of the data file (settings, tokens, otps). */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> map(String name) {
        return (Map<String, Object>) root.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Records of a collection whose field equals value (compared as text). */
    public synchronized List<Map<String, Object>> where(String name, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : list(name)) {
            if (same(r.get(field), value)) out.add(r);
        }
        return out;
    }

    /** First record of a collection whose field equals value, or null. */
    public synchronized Map<String, Object> find(String name, String field, Object value) {
        List<Map<String, Object>> l = where(name, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds a record with the next free numeric id and returns it. */
    public synchronized Map<String, Object> insert(String name, Map<String, Object> rec) {
        long max = 0;
        for (Map<String, Object> r : list(name)) {
            Object id = r.get("id");
            if (id instanceof Number) max = Math.max(max, ((Number) id).longValue());
        }
        rec.put("id", max + 1);
        list(name).add(rec);
        return rec;
    }

    public synchronized String setting(String key) {
        return str(map("settings").get(key));
    }

    /** The user a bearer token belongs to, or null. */
    public synchronized Map<String, Object> userForToken(String token) {
        Object id = map("tokens").get(token);
        return id == null ? null : find("users", "id", id);
    }

    /** Issues a new access token for the user. */
    public synchronized String issueToken(Map<String, Object> user) {
        String token = "token-" + str(user.get("id")) + "-" + (map("tokens").size() + 1);
        map("tokens").put(token, user.get("id"));
        return token;
    }

    /** The OTP last sent to a mobile number (checkmobile_new / forgotPassword), or null. */
    public synchronized String otp(String mobile) {
        return str(map("otps").get(mobile));
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && Objects.equals(str(a), str(b));
    }

    static String str(Object o) {
        if (o == null) return null;
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }
}
