/*
 * Volley error callback that ignores every failure, so failed requests produce no visible
 * reaction.
 */
package com.almelor.onedios.productdetailspage;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
