/*
 * Volley error listener that only calls dismiss on the activity; the VolleyError is neither shown
 * nor logged.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.MyProfileActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissErrorHandler implements Response.ErrorListener {

    public final MyProfileActivity activity;

    public DismissErrorHandler(MyProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
