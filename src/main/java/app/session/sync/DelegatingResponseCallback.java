/*
 * Forwards success and error results unchanged to a wrapped FeaturesCallback of the same type, so
 * any such callback can be passed on through this one class.
 */
package app.session.sync;

import com.instabug.library.networkv2.RequestResponse;

import network.FeaturesRequest;

public final class DelegatingResponseCallback implements FeaturesRequest.FeaturesCallback<RequestResponse, Throwable> {

    /**
     * Receives every call; a null delegate makes both methods throw NullPointerException.
     */
    public final FeaturesRequest.FeaturesCallback<RequestResponse, Throwable> delegate;

    public DelegatingResponseCallback(FeaturesRequest.FeaturesCallback<RequestResponse, Throwable> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(RequestResponse requestResponse) {
        delegate.onSuccess(requestResponse);
    }

    @Override
    public void onError(Throwable throwable) {
        delegate.onError(throwable);
    }
}
