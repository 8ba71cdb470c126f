/*
 * Volley error listener that ignores the VolleyError and only calls dismiss() on the owning
 * CartFragment.
 */
package app.listeners3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissCallback implements Response.ErrorListener {
    public final CartFragment owner;

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.owner.dismiss();
    }

    public DismissCallback(CartFragment orderSummaryActivity) {
        this.owner = orderSummaryActivity;
    }
}
