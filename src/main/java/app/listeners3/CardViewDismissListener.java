/*
 * Volley error callback for cart requests. On any failure it calls the cart fragment's dismiss,
 * with no message or retry, and ignores the error object.
 */
package app.listeners3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final  class CardViewDismissListener implements Response.ErrorListener {
    public final CartFragment fragment;

    public CardViewDismissListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.dismiss();
    }
}
