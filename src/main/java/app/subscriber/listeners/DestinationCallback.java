/*
 * Handles a banner destination pick on the subscriber page. The first pick stores the item's type
 * and destination on the activity. If a destination is present, it builds a next-step URL and
 * starts that request. The activity's request counter blocks further picks until ResetFlagRunnable
 * zeroes it.
 */
package app.subscriber.listeners;

import android.os.Handler;

import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;

import java.io.UnsupportedEncodingException;

import model.BannerItem;
import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import listener.HomeListenerHolder;

public final class DestinationCallback implements HomeListenerHolder {
    public final SubscriberInfoPageActivity activity;

    public DestinationCallback(SubscriberInfoPageActivity activity) {
        this.activity = activity;
    }

    public final void onDestinationSelected(BannerItem item) {
        SubscriberInfoPageActivity activity = this.activity;
        int counter = activity.requestCounter;
        // Only the first selection is handled until the counter is reset after 1.5 seconds
        if (counter == 0) {
            ++counter;
            activity.requestCounter = counter;
            activity.sessionStore.setHome();
            activity.pendingText = item.destinationType;
            // String.valueOf turns a null destination into the text "null", which the check below
            // treats as no destination.
            activity.destinationUrl = String.valueOf(item.destination);
            BaseActivity.logDebug("destinationType_", activity.pendingText);
            BaseActivity.logDebug("destinationpe_", String.valueOf(item.destination));
            int defaultIndex = SubscriberInfoPageActivity.DEFAULT_INDEX;
            if (!activity.destinationUrl.equals("null")) {
                try {
                    // An UnsupportedEncodingException from building the URL skips the request, but
                    // the counter stays raised until the reset runs.
                    String url = GraphqlQueryBuilder.buildNextStepUrl(activity.destinationUrl, activity.userId, activity.pincodeState, null);
                    activity.requestNextStep(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        (new Handler()).postDelayed(new ResetFlagRunnable(this), 1500L);
    }
}
