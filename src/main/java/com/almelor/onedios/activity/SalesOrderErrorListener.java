/*
 * Error callback for the order request: it closes the progress dialog opened by loadOrders and
 * shows the same connection-check toast that the activity shows when offline.
 */
package com.almelor.onedios.activity;

import app.base.BaseActivity;
import com.almelor.onedios.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a request failure, closes the progress dialog and names the connection.
 */
public final class SalesOrderErrorListener implements Response.ErrorListener {
    public final MyOrderActivity activity;

    public SalesOrderErrorListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
        BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
    }
}
