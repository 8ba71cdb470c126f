package com.almelor.onedios.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Cart request failures are ignored, so the loading dialog is not dismissed.
 */
public final class CartErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
