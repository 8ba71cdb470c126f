/*
 * Volley error listener that calls the brand activity's dismiss() and nothing else, so the error
 * is neither logged nor shown to the user.
 */
package app.brand.callbacks;

import com.almelor.onedios.brands.activity.BrandActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissErrorListener implements Response.ErrorListener {

    public final BrandActivity activity;

    public DismissErrorListener(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
