/*
 * Volley error listener for the documents request. It shows the no-internet toast only when the
 * activity's cached connectivity check reports no network. Any error that happens while connected
 * produces no message.
 */
package app.myproducts.handlers;

import com.almelor.onedios.R;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.BaseActivity;

public final class InternetCheckErrorListener implements Response.ErrorListener {
    public final MyProductDetailsActivity activity;

    public InternetCheckErrorListener(MyProductDetailsActivity myProductDetailsActivity) {
        this.activity = myProductDetailsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyProductDetailsActivity myProductDetailsActivity = this.activity;
        if (!myProductDetailsActivity.isNetworkConnectedCached()) {
            BaseActivity.showToast(myProductDetailsActivity, myProductDetailsActivity.getString(R.string.Internetcheck));
        }
    }
}
