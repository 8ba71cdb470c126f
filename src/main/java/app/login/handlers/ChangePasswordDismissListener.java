/*
 * Volley error callback for the reset-password request sent by ChangePasswordResetListener; on any
 * failure it only calls dismiss on the activity, showing no message and not retrying.
 */
package app.login.handlers;

import com.almelor.onedios.userLogin.ChangePasswordActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ChangePasswordDismissListener implements Response.ErrorListener {

    public final ChangePasswordActivity activity;

    public ChangePasswordDismissListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
