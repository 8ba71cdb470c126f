/*
 * Volley error listener that ignores the VolleyError it gets and only calls dismiss on the
 * ConsumerAddressActivity given to its constructor.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ConsumerAddressCancelListener2 implements Response.ErrorListener {
    public final ConsumerAddressActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }

    public ConsumerAddressCancelListener2(ConsumerAddressActivity activity) {
        this.activity = activity;
    }
}
