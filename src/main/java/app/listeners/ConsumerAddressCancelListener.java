/*
 * Error listener that ConsumerAddressRequest passes to Volley: any failure, whatever its kind, is
 * ignored apart from calling dismiss on the owning ConsumerAddressActivity.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ConsumerAddressCancelListener implements Response.ErrorListener {
    public final ConsumerAddressActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }

    public ConsumerAddressCancelListener(ConsumerAddressActivity activity) {
        this.activity = activity;
    }
}
