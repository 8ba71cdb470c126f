/*
 * Handles a failed subscriber-info request. Whatever kind of VolleyError arrives, it sets the
 * activity's requestCounter back to 0 and then shows the activity's internet dialog through
 * networkDialog.
 */
package app.subscriber.listeners;

import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SubscriberInfoErrorListener implements Response.ErrorListener {
    public final SubscriberInfoPageActivity activity;

    public SubscriberInfoErrorListener(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        this.activity = subscriberInfoPageActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SubscriberInfoPageActivity subscriberInfoPageActivity = this.activity;
        subscriberInfoPageActivity.requestCounter = 0;
        subscriberInfoPageActivity.networkDialog.showInternetDialog();
    }
}
