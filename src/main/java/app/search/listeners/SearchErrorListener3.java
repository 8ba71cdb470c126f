package app.search.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that ignores errors of cart count requests.
 */
public final class SearchErrorListener3 implements Response.ErrorListener {
    /**
     * Failures show no message and start no retry; the row keeps its old count.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
