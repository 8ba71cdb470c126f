/*
 * Sends one ticket-status request per tap, using activity.isInitialized as a busy flag. A tap
 * while offline shows a toast, and a tap while a request is outstanding does nothing. The flag is
 * cleared and the button greyed before sending; TicketStatusListener sets the flag back and
 * recolours the button when a response arrives.
 */
package app.request;

import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import com.almelor.onedios.myRequeste.RequestRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.almelor.onedios.R;
import com.almelor.onedios.myRequeste.RequestDetails_Activity;

import java.io.UnsupportedEncodingException;

/**
 * Fires a ticket-status request when the check-status button is tapped.
 */
public final class RequestDetailsClickListener implements View.OnClickListener {

        public final RequestDetails_Activity activity;

        public RequestDetailsClickListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View view) {
            if (activity.isNetworkConnectedCached()) {
                // EmptyDismissListener leaves the flag false after a network error, and so does an
                // UnsupportedEncodingException below, so later taps are ignored until
                // isInitialized is set true again.
                if (activity.isInitialized){
                    activity.isInitialized = false;
                    activity.checkStatusButton.setBackgroundResource(R.drawable.rectangular_shape_light_grey);
                    try {

                        String url = GraphqlQueryBuilder.buildTicketStatusUrl(activity.accessToken, activity.requestNumber);
                        Request request = new TicketStatusRequest(activity, url, new TicketStatusListener(activity), new EmptyDismissListener());
                        // Each tap builds a new queue through RequestQueueFactory, and
                        // RequestRetryPolicy replaces Volley's default retry policy before the
                        // request is queued.
                        RequestQueue queues = RequestQueueFactory.newRequestQueue(activity);
                        request.setRetryPolicy(new RequestRetryPolicy());
                        queues.add(request);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        try {
                            activity.errorHandler.logException(e, activity.accessToken, "RequestDetailsFragment.java", "onClicked");
                        } catch (UnsupportedEncodingException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            } else {
                BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
            }
        }
    }
