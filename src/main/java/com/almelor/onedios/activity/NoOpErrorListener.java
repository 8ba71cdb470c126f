package com.almelor.onedios.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener that ignores failed requests.
 */
public final class NoOpErrorListener implements Response.ErrorListener {
    /**
     * Empty body: a failed request changes no field or view here.
     */
    @Override public final void onErrorResponse(VolleyError error) { }
}
