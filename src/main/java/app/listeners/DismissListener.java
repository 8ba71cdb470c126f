/*
 * When a Volley request fails, it calls dismiss on the purchase info activity; the error itself is
 * neither shown nor logged.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }

    public final purchase_info_Ac activity;

    public DismissListener(purchase_info_Ac purchase_info_Ac) {
        activity = purchase_info_Ac;
    }
}
