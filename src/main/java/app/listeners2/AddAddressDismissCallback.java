/*
 * Volley error listener that only calls dismiss() on the address screen. The error is neither
 * logged nor shown to the user.
 */
package app.listeners2;

import com.almelor.onedios.activity.AddAddresses;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddAddressDismissCallback implements Response.ErrorListener {
    public final AddAddresses activity;

    public AddAddressDismissCallback(AddAddresses addAddresses) {
        this.activity = addAddresses;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }
}
