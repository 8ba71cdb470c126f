/*
 * Error side of CreateProductRequest: any Volley failure only dismisses the date-and-time screen's
 * progressDialog4, with no message to the user and no navigation.
 */
package app.consumer.request;

import com.almelor.onedios.ConsumerRequest.ConsumerRequestDateandTime_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CreateProductErrorListener implements Response.ErrorListener {
    public final ConsumerRequestDateandTime_Activity Activity;

    public CreateProductErrorListener(ConsumerRequestDateandTime_Activity consumerRequestDateandTime_activity) {
        Activity = consumerRequestDateandTime_activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Activity.progressDialog4.dismiss();
    }
}
