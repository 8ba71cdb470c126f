package app.chat;

import network.FeaturesRequest;

/** Stand-in for the chat SDK's message sync callback (not served by a registry): hands the sync's reply or error on to the caller's callback. */
public final class SyncCallback implements FeaturesRequest.FeaturesCallback<Object, Object> {
    public final FeaturesRequest.FeaturesCallback callback;

    public SyncCallback(FeaturesRequest.FeaturesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceeded(Object response) {
        callback.onSucceeded(response);
    }

    @Override
    public void onFailed(Object error) {
        callback.onFailed(error);
    }
}
