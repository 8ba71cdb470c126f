/*
 * Volley error listener that ignores every failure. ProductDetailsRequest uses it, so a failed
 * helps request shows nothing to the user.
 */
package app.myproducts.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyCallback implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
