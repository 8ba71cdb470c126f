/*
 * Error side of the pin code lookup started by PinCodeTextWatcher: a Volley failure only closes
 * progressDialog, leaving city and state empty as the watcher cleared them.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestAddress_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PinCodeErrorListener implements Response.ErrorListener {
    public final ConsumerRequestAddress_Activity Activity;

    public PinCodeErrorListener(ConsumerRequestAddress_Activity consumerRequestAddress_activity) {
        Activity = consumerRequestAddress_activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Activity.progressDialog.dismiss();

    }
}
