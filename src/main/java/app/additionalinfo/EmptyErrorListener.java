package app.additionalinfo;

import i1.Response;

/**
 * Ignores request failures, so nothing is shown or logged.
 */
public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse() {
    }
}
