/*
 * Volley error listener that drops every failure without taking any action.
 */
package app.brand.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyFinishListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
