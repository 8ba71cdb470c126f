/*
 * Selection callback that starts a next-step brand request for a chosen rack detail, gated by the
 * activity's requestCount so rapid repeat selections issue a single request. ResetFlagRunnable
 * reopens the gate 1.5 seconds later.
 */
package app.brand.callbacks;

import android.os.Handler;
import android.widget.FrameLayout;

import com.almelor.onedios.brands.activity.BrandActivity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.listener.ProfileCallback;
import model.RackDetail;

import java.io.UnsupportedEncodingException;

public final class DestinationLoadCallback implements ProfileCallback {

    public final BrandActivity activity;

    public DestinationLoadCallback(BrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(RackDetail detail) {
        BrandActivity activity = this.activity;
        // Only the first callback before the delayed reset starts a request
        if (activity.requestCount == 0) {
            activity.requestCount++;
            activity.preferences.setPosition("1");
            activity.fallbackUrl = detail.destinationType;
            // String.valueOf turns a null destination into the text "null", which the check below
            // then skips.
            activity.destinationUrl = String.valueOf(detail.destination);
            BaseActivity.logDebug("destinationType_", activity.fallbackUrl);
            BaseActivity.logDebug("destinationpe_", String.valueOf(detail.destination));
            FrameLayout frame = BrandActivity.providerGradientFrame;
            if (!activity.destinationUrl.equals("null")) {
                try {
                    BrandActivity.requestBrands(activity, GraphqlQueryBuilder.buildNextStepQuery(activity.destinationUrl, activity.userId, activity.pincode, null));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // Posted on every call, not just the one that passed the gate, so each selection schedules
        // its own reset to zero after 1500 ms; e.g. taps at 0 and 200 ms give one request, and the
        // gate reopens at 1500 ms.
        new Handler().postDelayed(new ResetFlagRunnable(this), 1500);
    }
}
