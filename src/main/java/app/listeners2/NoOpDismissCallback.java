package app.listeners2;

import app.request.Response;

/**
 * Ignores request failures. MainAuthorizedRequest takes it as its error listener.
 */
public final class NoOpDismissCallback
        implements Response.ErrorListener {

    @Override public final void onFailure() {
    }
}
