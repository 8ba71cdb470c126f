/*
 * Volley error callback for the brand page request: it resets the activity's request counter to
 * zero and closes its no-internet dialog.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BrandFinishListener implements Response.ErrorListener {
    public final BrandActivity activity;

    public BrandFinishListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.requestCount = 0;
        activity.noInternetDialog.dialog.dismiss();
    }
}
