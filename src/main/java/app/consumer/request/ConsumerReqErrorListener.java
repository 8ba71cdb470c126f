/*
 * On any Volley failure of the create-request call it only closes progressDialog3; no message is
 * shown and no other screen is opened.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerReqSelectDateAndTime;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ConsumerReqErrorListener implements Response.ErrorListener {

    public final ConsumerReqSelectDateAndTime Activity;

    public ConsumerReqErrorListener(ConsumerReqSelectDateAndTime consumerReqSelectDateAndTime) {
        this.Activity = consumerReqSelectDateAndTime;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Activity.progressDialog3.dismiss();
    }
}
