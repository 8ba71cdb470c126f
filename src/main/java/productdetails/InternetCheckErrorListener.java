/*
 * Volley error listener for the add-to-cart request. It shows the connectivity toast only when the
 * activity's cached network check reports offline.
 */
package productdetails;

import com.almelor.onedios.R;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.BaseActivity;

public final class InternetCheckErrorListener implements Response.ErrorListener {

    public final ProductDetailsPageActivity activity;

    public InternetCheckErrorListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // When the device is online, the failure produces no message at all.
        if (!activity.isNetworkConnectedCached()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
