/*
 * Volley error listener for the provider selection requests. On any error it only calls the
 * activity's dismiss(); the error itself is not shown or logged.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SelectProviderDismissListener implements Response.ErrorListener {
    public final SelectProvider_Activity activity;

    public SelectProviderDismissListener(SelectProvider_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
