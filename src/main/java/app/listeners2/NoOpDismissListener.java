package app.listeners2;

import app.network.Response;

/**
 * Error listener whose onComplete does nothing, so failures cause no UI change.
 */
public final class NoOpDismissListener implements Response.ErrorListener {

    public NoOpDismissListener() {
    }

    @Override
    public final void onComplete() {
    }
}
