/*
 * Error side of AddressSubmitRequest: on any Volley failure it only closes the address screen's
 * progressDialog, shows no message and leaves the user on the address screen.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ConsumerRequestAddressErrorListener implements Response.ErrorListener {
    public final ConsumerRequestAddress_Activity Activity;

    public ConsumerRequestAddressErrorListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Activity.progressDialog.dismiss();
    }
}
