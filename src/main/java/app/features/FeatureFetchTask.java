package app.features;

import app.core2.CoreSdk;
import network.FeaturesRequest;
import executor.ExecutorHelper;

/**
 * This is a task to be submitted to the executor so the service would get the
 * features according to the callback interface given by the caller.
 */
public final class FeatureFetchTask implements Runnable {
    public final FeatureService service;
    public final FeaturesRequest.FeaturesCallback listener;

    /**
     * Initializes a new extractor task.
     *
     * @param service  the service instance.
     * @param callback the callback to be called on fail or success.
     */
    public FeatureFetchTask(FeatureService service, CoreSdk.FeaturesFetchCallback callback) {
        this.service = service;
        this.listener = callback;
    }

    @Override
    public void run() {
        // This only submits a second task to the executor. The request runs there, not on this
        // thread.
        ExecutorHelper.execute(new FeatureRequestTask(this, listener));
    }
}
