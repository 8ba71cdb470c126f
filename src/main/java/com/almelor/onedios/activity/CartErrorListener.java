package com.almelor.onedios.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Does nothing with a cart request failure; OrderSummaryActivity dismisses its loading dialog first.
 */
public final class CartErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
