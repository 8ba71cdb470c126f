package com.almelor.onedios.requestandProductRegistration;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Has an empty onErrorResponse(). Used so that a failed category request shows nothing.
 */
public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
