package app.listeners3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Does nothing when the request fails.
 */
public final class NoopErrorListener implements Response.ErrorListener {
    /**
     * ProductDetailsRequest takes this type, so a failed product details request shows nothing.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        // Do nothing logic.
    }
}
