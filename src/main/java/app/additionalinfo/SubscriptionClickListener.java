/*
 * Opens the next screen through ActivityNavigator, passing the subscription screen, when the
 * attached view is clicked.
 */
package app.additionalinfo;

import android.view.View;

import com.almelor.onedios.paybillservice.Subscription;

import navigation.ActivityNavigator;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final Subscription subscription;

    public SubscriptionClickListener(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onClick(View view) {
        ActivityNavigator.navigate(this.subscription);
    }
}
