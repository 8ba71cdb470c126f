package app.api;

import org.json.JSONException;
import org.json.JSONObject;

import app.graphql.payload.CommentItem;
import app.graphql.payload.CommentPayload;
import network.FeaturesRequest;
import repository.TimelineRepository;

/**
 * Stand-in for the feature-request SDK's API client (its server is not rebuilt): a new comment is
 * added to its feature's timeline here and answered with the stored comment as JSON.
 */
public final class ApiClient {
    private static ApiClient instance;
    private long lastCommentId;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public synchronized void addComment(CommentPayload payload, FeaturesRequest.FeaturesCallback callback) throws JSONException {
        CommentItem comment = new CommentItem();
        comment.id = ++lastCommentId;
        comment.body = payload.body;
        comment.commenterName = payload.name;
        comment.date = System.currentTimeMillis();
        TimelineRepository.getInstance().timeline(payload.featureId).timeline.add(comment);
        callback.onSucceeded(new JSONObject(comment.toJsonString()));
    }
}
