package com.almelor.onedios.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores request failures: nothing is dismissed or shown to the user.
 */
public final class SalesOrderErrorListener implements Response.ErrorListener {
    public SalesOrderErrorListener() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
