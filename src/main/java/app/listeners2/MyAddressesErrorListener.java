/*
 * Volley error callback for the addresses screen. It always dismisses the progress dialog and adds
 * a connectivity toast only when the device looks offline.
 */
package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.MyAddresses;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.BaseActivity;

public final class MyAddressesErrorListener implements Response.ErrorListener {
    public final MyAddresses activity;

    public MyAddressesErrorListener(final MyAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
        // This uses the cached connection state; server errors while online close the dialog
        // without any message.
        if (!activity.isNetworkConnectedCached()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
