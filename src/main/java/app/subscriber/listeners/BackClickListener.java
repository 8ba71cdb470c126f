/*
 * Handles a click by asking the navigator to go back from the subscriber info page activity it was
 * built with; the clicked view is not used.
 */
package app.subscriber.listeners;

import android.view.View;

import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;

import navigation.ActivityNavigator;

public final class BackClickListener implements View.OnClickListener {
    public final SubscriberInfoPageActivity activity;

    public BackClickListener(SubscriberInfoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.goBack(activity);
    }
}
