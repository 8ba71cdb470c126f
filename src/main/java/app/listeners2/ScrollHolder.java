/*
 * Volley error handler for the AddAddresses screen.
 */
package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.AddAddresses;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.base.BaseActivity;

/** Error side of the address update: closes progressDialog9 and names a missing connection. */
public final class ScrollHolder implements Response.ErrorListener {
    public final AddAddresses activity;

    public ScrollHolder(AddAddresses activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // progressDialog9 is closed first, whatever the error was.
        activity.progressDialog9.dismiss();
        // Only an offline state shows a toast. A server error closes the dialog with no message.
        if (!activity.isNetworkConnectedCached()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
