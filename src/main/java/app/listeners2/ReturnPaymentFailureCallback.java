/*
 * Error listener for ReturnPaymentActivity's request. The dismiss runs on every failure, while the
 * message depends only on the activity's cached network state, not on the VolleyError.
 */
package app.listeners2;

import app.base.BaseActivity;
import com.android.volley.Response;
import com.almelor.onedios.R;
import com.almelor.onedios.activity.ReturnPaymentActivity;

/*
 * Hides the progress and reports a missing internet connection when the request fails.
 */
public final class ReturnPaymentFailureCallback
        implements Response.ErrorListener {

    public final ReturnPaymentActivity activity;

    public ReturnPaymentFailureCallback(ReturnPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        ReturnPaymentActivity activity = this.activity;
        activity.dismiss();
        // When there is a connection, a server or timeout failure closes the progress and shows
        // nothing.
        if (!activity.isNetworkConnectedCached()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
