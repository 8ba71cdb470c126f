/*
 * Submit handler of FeedbackActivity. It copies the typed description into the activity, then
 * checks connectivity twice, live and cached, and requires a rating before building the
 * give-feedback GraphQL URL. A FeedbackRequest is then queued on a newly made request queue with
 * RequestRetryPolicy. Replies go to FeedbackResponseListener and errors to
 * FeedbackDismissListener. The progress dialog is shown before the request is queued.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import com.almelor.onedios.requestandProductRegistration.RequestRetryPolicy;

public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    @Override
    public void onClick(View view) {
        FeedbackActivity activity = this.activity;
        // The description is stored before any check, so it is kept even when the submit is
        // refused.
        activity.description = activity.feedbackDescriptionEt_buttomview.getText().toString();
        if (activity.isNetworkConnected()) {
            try {
                if (activity.isNetworkConnectedCached()) {
                    String rating = activity.rating;
                    // While rating is still null nothing is sent; a prompt toast is shown instead.
                    if (rating != null) {
                        String url = GraphqlQueryBuilder.buildGiveFeedbackUrl(activity.entity_id, activity.requestNumber, rating, activity.description, activity.feedbackText);
                        activity.showProgressDialog(activity);
                        BaseActivity.logDebug("requestUrl", url);
                        Request request = new FeedbackRequest(activity, url, new FeedbackResponseListener(activity), new FeedbackDismissListener(activity));
                        RequestQueue queue = RequestQueueFactory.newRequestQueue(activity);
                        // The policy is set before add, because the queue may start handling the
                        // request as soon as it is added.
                        request.setRetryPolicy(new RequestRetryPolicy());
                        queue.add(request);
                    } else {
                        BaseActivity.showToast(activity, "Please share your experience");
                    }
                } else {
                    BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
                }
            } catch (Exception e) {
                e.printStackTrace();

                // Any exception from building or queuing the request is printed and passed to
                // errorLog together with CustId.
                try {
                    activity.errorLog.logError(e, activity.CustId, "RequestDetailsFragment.java", "InternetDailog");
                } catch (UnsupportedEncodingException ue) {
                    ue.printStackTrace();
                }
            }
        } else {
            // The live check failing shows the same toast as the cached check failing.
            BaseActivity.showCenteredToast(activity, activity.getString(R.string.Internetcheck));
        }
    }

    public FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }
}
