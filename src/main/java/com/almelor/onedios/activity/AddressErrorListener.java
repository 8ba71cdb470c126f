/*
 * Volley error callback for the address request in OrderSummaryActivity; it ignores every failure.
 */
package com.almelor.onedios.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddressErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
