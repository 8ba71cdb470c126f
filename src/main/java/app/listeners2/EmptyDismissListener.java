package app.listeners2;

import app.network.Response;

/**
 * Error listener that does nothing.
 */
public final class EmptyDismissListener implements Response.ErrorListener {

    public EmptyDismissListener() {
    }

    /**
     * Left empty so that a failed request causes no UI change.
     */
    @Override
    public final void onComplete() {
        // no-op
    }
}
