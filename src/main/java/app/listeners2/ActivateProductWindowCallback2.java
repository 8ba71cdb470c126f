/*
 * Volley error listener for the product activation screen that only clears window flag 16 on the
 * activity. The error details are not used or shown.
 */
package app.listeners2;

import com.almelor.onedios.activity.ActivateProductActivit;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ActivateProductWindowCallback2 implements Response.ErrorListener {
    public final ActivateProductActivit activity;

    public ActivateProductWindowCallback2(ActivateProductActivit activateProductActivit) {
        this.activity = activateProductActivit;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.getWindow().clearFlags(16);
    }
}
