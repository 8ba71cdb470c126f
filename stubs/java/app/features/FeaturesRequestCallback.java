package app.features;

import network.FeaturesRequest;

/** Stand-in for the bug-report SDK's features reply callback (not served by a registry): hands the reply or error on to the caller. */
public final class FeaturesRequestCallback implements FeaturesRequest.FeaturesCallback<Object, Object> {
    public final FeatureService service;
    public final FeaturesRequest.FeaturesCallback callback;

    public FeaturesRequestCallback(FeatureService service, FeaturesRequest.FeaturesCallback callback) {
        this.service = service;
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
