/*
 * Volley error listener for the OTP request that ignores every failure, so no message or retry
 * follows.
 */
package com.almelor.onedios.userLogin;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ForgetPasswordErrorListener implements Response.ErrorListener {

    @Override
    public final void onErrorResponse(VolleyError error) {
    }


}
