/*
 * Adapts the feature-request network callback to the comment presenter: it casts the raw result to
 * JSONObject or Throwable and forwards it.
 */
package comments;

import app.featurerequest.comment.CommentPresenter;

import org.json.JSONObject;

import network.FeaturesRequest;
import logging.SdkLogger;

public final class AddCommentCallback implements FeaturesRequest.QueryFeaturesCallback {

    /**
     * The presenter is held through the raw ResultCallback type.
     */
    public final ResultCallback listener;

    public AddCommentCallback(CommentPresenter presenter) {
        listener = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        JSONObject responseJson = (JSONObject) response;

        // A null response reaches neither onSuccess nor onError, so the listener gets no result at
        // all.
        if (responseJson != null) {
            listener.onSuccess(responseJson);
        }
    }

    @Override
    public void onError(Object error) {
        Throwable throwable = (Throwable) error;

        // The throwable's own message is logged when present, otherwise a fixed fallback message.
        SdkLogger.error(
                "IBG-FR",
                throwable.getMessage() != null ? throwable.getMessage() :
                        "something went wrong while trying to add new comment",
                throwable
        );

        listener.onError(throwable);
    }
}
