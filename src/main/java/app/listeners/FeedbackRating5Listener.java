/*
 * Sets the feedback rating to "5" and redraws all five rating icons, giving every one of them its
 * _1 drawable, awesome included.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;

import app.theme.BackgroundTinter;

public final class FeedbackRating5Listener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackRating5Listener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rating = "5";
        // All five icons are retinted on every click, so no drawable chosen by an earlier rating
        // click remains.
        BackgroundTinter.tint(activity, R.drawable.ic_awesome_1, activity.awsom);

        BackgroundTinter.tint(activity, R.drawable.ic_nice_1, activity.nice);

        BackgroundTinter.tint(activity, R.drawable.ic_ok_1, activity.ok);

        BackgroundTinter.tint(activity, R.drawable.ic_lemme_1, activity.letMeKnow);

        BackgroundTinter.tint(activity, R.drawable.ic_ouch_1, activity.ouch);


    }
}
