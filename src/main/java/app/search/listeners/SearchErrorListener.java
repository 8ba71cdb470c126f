package app.search.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that ignores errors of cart add requests.
 */
public final class SearchErrorListener implements Response.ErrorListener {
    /**
     * Failures show no message and start no retry; the user sees nothing.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
