/*
 * Volley error listener for the product-option request. Any network or server failure only
 * dismisses the activity's dialog and leaves the screen as it was.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProductOption;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProductOptionCancelListener implements Response.ErrorListener {
    public final SelectProductOption activity;

    public ProductOptionCancelListener(SelectProductOption activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
