package app.listeners2;

import network.Response;

/**
 * Error listener whose onDismiss does nothing, so errors are not acted on here.
 */
public final class NoOpDismissListener2 implements Response.ErrorListener {
    @Override
    public final void onDismiss() {
    }
}
