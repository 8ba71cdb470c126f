/*
 * Handles a tap on a rack detail of the transaction detail page. A zero clickLock on the activity
 * lets the tap through: it sets the lock, stores the detail's destination and passes the built
 * next-step URL to callNextStep. Every tap, accepted or not, posts a DelayedReset that clears the
 * lock 1.5 seconds later, and ResetListener also clears it when the request fails.
 */
package app.payment.subscriber;

import android.os.Handler;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;

import couponcode.ui.AppUtils;

import app.core3.GraphqlQueryBuilder;

import app.listener.ProfileCallback;

import java.io.UnsupportedEncodingException;

import model.RackDetail;

public final class DestinationClickListener implements ProfileCallback {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public DestinationClickListener(Subscriber_TransactionDetailPage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(RackDetail rackDetail) {
        Subscriber_TransactionDetailPage_Activity activity = this.activity;
        int clickCount = activity.clickLock;
        // Ignore repeated taps until the delayed reset runs.
        if (clickCount == 0) {
            clickCount++;
            activity.clickLock = clickCount;
            activity.appPreferences.setFlag("1");
            activity.destinationType = rackDetail.destinationType;
            // String.valueOf turns a null URL into the text "null".
            activity.destinationUrl = String.valueOf(rackDetail.destinationUrl);
            AppUtils.logDebug("destinationType_", activity.destinationType);
            AppUtils.logDebug("destinationpe_", String.valueOf(rackDetail.destinationUrl));
            try {
                activity.callNextStep(
                        GraphqlQueryBuilder.buildNextStepUrl(activity.destinationUrl, activity.userId, activity.pincode, null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Posted on every call, so the lock clears 1.5 seconds after each tap.
        new Handler().postDelayed(new DelayedReset(this), 1500L);
    }
}
