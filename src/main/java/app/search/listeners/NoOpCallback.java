/*
 * Volley error callback that does nothing; HomePageSearchRequest uses it, so a failed variant
 * request leaves the UI unchanged.
 */
package app.search.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpCallback implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
