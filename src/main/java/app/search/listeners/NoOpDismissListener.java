/*
 * Volley error callback that does nothing; HomePageProductsRequest uses it, so a failed
 * add-to-cart request shows no message.
 */
package app.search.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoOpDismissListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
