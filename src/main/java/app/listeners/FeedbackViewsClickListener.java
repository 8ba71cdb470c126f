/*
 * Click handler that sets the feedback rating to the string "1", then applies each of the five
 * face drawables to its own view through BackgroundTinter. All five views get the same treatment
 * regardless of which one was tapped.
 */
package app.listeners;

import android.view.View;

import app.theme.BackgroundTinter;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;

public final class FeedbackViewsClickListener implements android.view.View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackViewsClickListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.rating = "1";
        BackgroundTinter.applyDrawable(this.activity, R.drawable.awesome_face, this.activity.awsom);
        BackgroundTinter.applyDrawable(this.activity, R.drawable.nice_face, this.activity.nice);
        BackgroundTinter.applyDrawable(this.activity, R.drawable.ok_face, this.activity.ok);
        BackgroundTinter.applyDrawable(this.activity, R.drawable.letknow_face, this.activity.letMeKnow);
        BackgroundTinter.applyDrawable(this.activity, R.drawable.ouch_face, this.activity.ouch);
    }
}
