/*
 * Handles a rack detail selection by storing its destination on the activity and requesting a
 * next-step cart update, using the activity's pageIndex as a busy flag. A selection is acted on
 * only while pageIndex is 0. Every call, handled or not, schedules ResetFlagRunnable to clear the
 * flag 1500 ms later.
 */
package app.adapter2;

import android.os.Handler;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.listener.ProfileCallback;
import model.RackDetail;

import java.io.UnsupportedEncodingException;

public final class DestinationSelectListener implements ProfileCallback {
    public final ModelNew_Activity activity;

    public DestinationSelectListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(RackDetail rackDetail) {
        int i = this.activity.pageIndex;
        // Only the first selection until the flag is reset is handled.
        if (i == 0) {
            this.activity.pageIndex = i + 1;
            this.activity.userSession.setFlag("1");
            this.activity.pendingUrl = rackDetail.destination;
            this.activity.destinationUrl = String.valueOf(rackDetail.destinationId);
            BaseActivity.logDebug("destinationType_", this.activity.pendingUrl);
            BaseActivity.logDebug("destinationpe_", String.valueOf(rackDetail.destinationId));
            try {
                ModelNew_Activity.requestCartUpdate(this.activity, GraphqlQueryBuilder.buildNextStepUrl(this.activity.destinationUrl, this.activity.userId, this.activity.pincode, null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Example: a tap at 0 ms is handled, a tap at 1000 ms is ignored but posts its own reset,
        // and the first tap's reset clears the flag at 1500 ms.
        new Handler().postDelayed(new ResetFlagRunnable(this), 1500L);
    }
}
