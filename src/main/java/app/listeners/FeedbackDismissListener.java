/*
 * Volley error listener for the feedback request: on any failure it only calls dismiss on the
 * FeedbackActivity, ignoring the error details.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FeedbackDismissListener implements Response.ErrorListener {
    public final FeedbackActivity activity;

    public FeedbackDismissListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }
}
