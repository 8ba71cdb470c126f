/*
 * Volley error callback that does nothing; HomePageCartRequest uses it, so a failed cart-count
 * request keeps the old count.
 */
package app.search.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
