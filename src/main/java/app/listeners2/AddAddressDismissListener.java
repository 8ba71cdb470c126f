/*
 * Volley error handler for the add-address screen. It calls the activity's dismiss() and lets the
 * window take touches again. When the cached network check reports no connection, it also toasts
 * the Internetcheck string.
 */
package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.AddAddresses;

import app.base.BaseActivity;
import com.android.volley.Response;

public final class AddAddressDismissListener implements Response.ErrorListener {

    public final AddAddresses clickListener;

    public AddAddressDismissListener(AddAddresses clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        AddAddresses clickListener2 = this.clickListener;
        clickListener2.dismiss();
        // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, so clearing it re-enables touch
        // input on the window.
        clickListener2.getWindow().clearFlags(16);
        if (!clickListener2.isNetworkConnectedCached()) {
            BaseActivity.showToast(clickListener2, clickListener2.getString(R.string.Internetcheck));
        }
    }
}
