/*
 * Static helper that appends four string pieces in the order given. appendAll makes the same call,
 * and a null piece is appended as the text "null".
 */
package app.graphql.payload;

/**
 * Appends pieces of a GraphQL query text to a builder.
 */
public final class GraphqlPayload {
    private GraphqlPayload() {
    }

    public static void append(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) { append(builder, a, b, c, d); }
}
