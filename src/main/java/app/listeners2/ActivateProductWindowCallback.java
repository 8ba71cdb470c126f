/*
 * Volley error listener for ActivateProductActivit. When a request fails, it clears flag 16 on
 * that activity's window and uses nothing else from the error.
 */
package app.listeners2;

import com.almelor.onedios.activity.ActivateProductActivit;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ActivateProductWindowCallback implements Response.ErrorListener {
    public final ActivateProductActivit activity;

    public ActivateProductWindowCallback(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.getWindow().clearFlags(16);
    }
}
