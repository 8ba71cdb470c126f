/*
 * Implements HomeCallbackHost with no methods of its own and keeps only a reference to the
 * subscriber page activity.
 */
package app.subscriber.listeners;

import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;

import listener.HomeCallbackHost;

public final class EmptyCallback implements HomeCallbackHost {
    public final SubscriberInfoPageActivity activity;

    public EmptyCallback(SubscriberInfoPageActivity activity) {
        this.activity = activity;
    }
}
