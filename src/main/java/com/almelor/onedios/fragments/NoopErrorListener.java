/*
 * Discards every Volley request error, so a failed request leaves the screen unchanged.
 */
package com.almelor.onedios.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoopErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        // request errors are ignored
    }
}
