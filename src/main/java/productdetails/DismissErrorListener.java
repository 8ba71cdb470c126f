/*
 * Volley error listener for the next-step request that closes the activity's progress dialog, so a
 * failed call does not leave the screen blocked.
 */
package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissErrorListener implements Response.ErrorListener {

    public final ProductDetailsPageActivity activity;

    public DismissErrorListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
