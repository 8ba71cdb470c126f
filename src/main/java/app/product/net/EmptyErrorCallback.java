package app.product.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error listener that swallows errors silently. */
public final class EmptyErrorCallback implements Response.ErrorListener {
    /**
     * A failed add-to-bag shows nothing and leaves the item's views unchanged.
     */
    @Override public final void onErrorResponse(VolleyError error) {}
}
