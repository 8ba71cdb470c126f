/*
 * Volley error listener for the profile screen; on any request failure it resets the activity's
 * request counter to zero and then calls the activity's dismiss method.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileCompleteListener implements Response.ErrorListener {
    public final MyProfileActivity activity;

    public ProfileCompleteListener(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.requestCount = 0;
        activity.dismiss();
    }
}
