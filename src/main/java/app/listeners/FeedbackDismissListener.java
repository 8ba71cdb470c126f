package app.listeners;

import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;

/**
 * Calls the feedback activity's dismiss() when invoked, and nothing else.
 */
public final class FeedbackDismissListener implements i1.p_2.a_2 {
    public final FeedbackActivity activity;

    public FeedbackDismissListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void a() {
        this.activity.dismiss();
    }
}
