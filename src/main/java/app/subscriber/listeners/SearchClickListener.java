/*
 * Handles a click by opening the global search screen from the subscriber info page, giving the
 * navigator an explicit intent for GlobalSearch_Activity.
 */
package app.subscriber.listeners;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;

import navigation.ActivityNavigator;

public final class SearchClickListener implements View.OnClickListener {
    public final SubscriberInfoPageActivity activity;

    public SearchClickListener(SubscriberInfoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SubscriberInfoPageActivity activity = this.activity;
        // The activity serves both as the intent's context and as the screen that launches it.
        ActivityNavigator.launch(activity, new Intent(activity, GlobalSearch_Activity.class));
    }
}
