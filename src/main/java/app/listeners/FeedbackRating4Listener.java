/*
 * Sets the feedback rating to "4" and redraws all five rating icons. The awesome and nice icons
 * get their _2 drawables; ok, let-me-know and ouch get their _1 drawables.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;

import app.theme.BackgroundTinter;

public final class FeedbackRating4Listener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackRating4Listener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rating = "4";
        // All five icons are retinted on every click, so no drawable chosen by an earlier rating
        // click remains.
        BackgroundTinter.tint(activity, R.drawable.ic_awesome_2, activity.awsom);

        BackgroundTinter.tint(activity, R.drawable.ic_nice_2, activity.nice);

        BackgroundTinter.tint(activity, R.drawable.ic_ok_1, activity.ok);

        BackgroundTinter.tint(activity, R.drawable.ic_lemme_1, activity.letMeKnow);

        BackgroundTinter.tint(activity, R.drawable.ic_ouch_1, activity.ouch);



    }
}
