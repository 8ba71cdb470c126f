/*
 * Volley error listener for registration that only calls dismiss on the activity; the error is
 * neither shown nor logged, and the request is not retried.
 */
package app.login.handlers;

import com.almelor.onedios.userLogin.LoginRegistrationActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegistrationDismissListener implements Response.ErrorListener {


    public final LoginRegistrationActivity activity;

    public RegistrationDismissListener(LoginRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
