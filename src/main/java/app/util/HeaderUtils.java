/*
 * Appends a value and suffix to a prefix builder and puts the result in a header map. Many alias
 * names all forward to the one method.
 */
package app.util;

import java.util.Map;

/**
 * Puts {@code prefix + value + suffix} under {@code key}; callers use it for the
 * "Authorization: Bearer <token>" header.
 */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /**
     * Mutates the caller's builder. Prefix "Bearer ", value "abc" and suffix "" put "Bearer abc"
     * under the key. Reusing the builder appends again, and an existing key is overwritten.
     */
    public static void putHeader(StringBuilder prefix, String value, String suffix, Map<String, String> headers, String key) {
        prefix.append(value);
        prefix.append(suffix);
        headers.put(key, prefix.toString());
    }

    /**
     * Every alias below forwards its arguments unchanged, so each behaves exactly like putHeader,
     * including changing the builder.
     */
    public static void appendAndPut(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
    public static void addHeader(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
    public static void appendHeader(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
    public static void putAuthorization(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
    public static void putAppended(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
    public static void addAuthHeader(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
    public static void addAuthorization(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
    public static void addAuthorizationHeader(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
    public static void put(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
    public static void putAuthHeader(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
    public static void putJoined(StringBuilder sb, String value, String suffix, Map<String, String> headers, String key) { putHeader(sb, value, suffix, headers, key); }
}
