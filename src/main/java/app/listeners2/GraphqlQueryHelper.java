/*
 * Static helper that appends two strings to a caller's builder and debug-logs the whole builder
 * text.
 */
package app.listeners2;

import android.util.Log;

/**
 * Finishes a GraphQL query text in a builder and logs it under a tag.
 */
public final class GraphqlQueryHelper {
    private GraphqlQueryHelper() {
    }

    /**
     * The builder is changed in place, so the caller keeps the finished text after the call.
     */
    public static void appendAndLog(StringBuilder builder, String params, String tail, String tag) {
        builder.append(params);
        builder.append(tail);
        Log.d(tag, builder.toString());
    }

    /**
     * Both aliases run appendAndLog unchanged, with the same arguments.
     */
    public static void appendQuery(StringBuilder builder, String params, String tail, String tag) { appendAndLog(builder, params, tail, tag); }
    public static void execute(StringBuilder builder, String params, String tail, String tag) { appendAndLog(builder, params, tail, tag); }
}
