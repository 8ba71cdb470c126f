/*
 * Volley error listener for the consumer address requests. It calls the activity's dismiss() and
 * does nothing else: there is no message and no retry.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ConsumerAddressDismissListener implements Response.ErrorListener {
    public final ConsumerAddressActivity activity;

    public ConsumerAddressDismissListener(ConsumerAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
