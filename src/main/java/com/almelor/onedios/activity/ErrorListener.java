/*
 * Gives Volley requests an error callback with an empty body, so a failed request shows nothing.
 */
package com.almelor.onedios.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorListener implements Response.ErrorListener {
    // Request failures are ignored.
    @Override
    public final void onErrorResponse(VolleyError error) {

    }
}
