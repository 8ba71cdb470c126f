package app.myproducts.handlers;

import com.almelor.onedios.R;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.BaseActivity;

public final class InternetCheckCallback implements Response.ErrorListener {
    public final MyProductDetails_New_Activity activity;

    public InternetCheckCallback(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyProductDetails_New_Activity activity = this.activity;
        // The connectivity toast appears only when offline. While connected, onErrorResponse() does
        // nothing, so other failures show no message.
        if (!activity.isNetworkConnectedCached()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
