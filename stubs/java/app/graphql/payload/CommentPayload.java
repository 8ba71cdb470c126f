package app.graphql.payload;

/** Stand-in for the feature-request SDK's new comment (not served by a registry): the feature it is on, its text and who wrote it. */
public class CommentPayload {
    public final long featureId;
    public final String body;
    public final String name;
    public final String email;

    public CommentPayload(long featureId, String body, String name, String email) {
        this.featureId = featureId;
        this.body = body;
        this.name = name;
        this.email = email;
    }
}
