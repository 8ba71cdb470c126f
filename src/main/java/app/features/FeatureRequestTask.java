package app.features;

import org.json.JSONException;

import network.FeaturesRequest;
import logging.Logger;

/**
 * Sends one features request through the network manager of the wrapper's service.
 */
public final class FeatureRequestTask implements Runnable {
    public final FeatureFetchTask wrapper;
    public final FeaturesRequest.FeaturesCallback callback;

    /**
     * Initializes a new request task.
     *
     * @param wrapper  the wrapper instance containing the callback.
     * @param callback the callback used to tell the caller of the result; could be null.
     */
    public FeatureRequestTask(FeatureFetchTask wrapper, FeaturesRequest.FeaturesCallback callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public void run() {
        FeatureService service = wrapper.service;
        FeaturesRequest.FeaturesCallback callback = this.callback;
        // No request is sent when the callback is null.
        if (callback != null) {
            try {
                Logger.d("IBG-Core", "Getting enabled features for this application");
                FeaturesRequest request = FeatureService.buildFeaturesRequest();
                service.networkManager.doRequest(
                        "CORE",
                        1,
                        request,
                        new FeaturesRequestCallback(service, callback)
                );
            } catch (JSONException e) {
                // Only a failure while building the request is reported here. Network results go
                // through FeaturesRequestCallback.
                callback.onFailed(e);
            }
        }
    }
}
