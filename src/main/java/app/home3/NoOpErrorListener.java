package app.home3;

import app.net.Response;

/**
 * Ignores network failures, with no callback and no change on screen.
 */
public final class NoOpErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse() {
        // no-op
    }
}
