/*
 * Volley error listener for the model request. It closes the progress dialog, and unlike the
 * success path it does not set counter to 1.
 */
package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProgressDismissListener implements Response.ErrorListener {

    public final ProductDetailsPageActivity activity;

    public ProgressDismissListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
