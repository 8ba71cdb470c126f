/*
 * Volley error listener that calls dismiss on the ActivateProductActivit it holds, ignoring the
 * error details and showing nothing to the user.
 */
package app.listeners2;

import com.android.volley.Response;
import com.almelor.onedios.activity.ActivateProductActivit;

public final class DismissActivateCallback
        implements Response.ErrorListener {

    public final ActivateProductActivit activity;

    public DismissActivateCallback(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        activity.dismiss();
    }
}
