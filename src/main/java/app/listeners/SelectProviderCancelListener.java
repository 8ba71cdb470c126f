/*
 * Error listener for SelectProvider_Activity: any Volley failure, whatever its kind, just calls
 * dismiss on that activity, and the error object is not read.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProvider_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SelectProviderCancelListener implements Response.ErrorListener {
    public final SelectProvider_Activity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }

    public SelectProviderCancelListener(SelectProvider_Activity activity) {
        this.activity = activity;
    }
}
