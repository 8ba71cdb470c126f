package app.search.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that ignores errors of cart count requests.
 */
public final class SearchErrorListener4 implements Response.ErrorListener {
    /**
     * Failures show no message and start no retry; the frames stay visible.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
