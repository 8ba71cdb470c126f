/*
 * Volley error listener for the profile screen that only calls dismiss(). The error is not shown
 * or logged.
 */
package app.listeners2;

import com.almelor.onedios.activity.ProfileActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileDismissCallback implements Response.ErrorListener {
    public final ProfileActivity activity;

    public ProfileDismissCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }
}
