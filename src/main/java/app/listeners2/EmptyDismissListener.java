/*
 * Used where a Volley request needs an error listener but a failure needs no handling; the error
 * is discarded.
 */
package app.listeners2;

import com.android.volley.Response;

/**
 * Error listener that does nothing.
 */
public final class EmptyDismissListener implements Response.ErrorListener {

    public EmptyDismissListener() {
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // no-op
    }
}
