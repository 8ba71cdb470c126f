/*
 * Handles a rack tap from the dashboard list by loading the tapped item's destination through
 * DashboardFragment.loadDestination, with a URL built from its destination id, the user id and the
 * pincode. The fragment's requestCount throttles taps, and ResetRequestRunnable clears it 1500 ms
 * later.
 */
package app.cart;

import android.os.Handler;
import android.widget.FrameLayout;

import app.listener.ProfileCallback;
import app.core3.GraphqlQueryBuilder;
import app.base.BaseFragment;
import model.RackDetail;

import java.io.UnsupportedEncodingException;

public final class DestinationCallback implements ProfileCallback {

    public final DashboardFragment dashboard;

    @Override
    public final void onItemSelected(RackDetail isMain) {
        DashboardFragment dashboard = this.dashboard;
        int i = dashboard.requestCount;
        // Ignores further taps until the counter is reset after a delay
        if (i == 0) {
            dashboard.requestCount = i + 1;
            dashboard.sessionManager.setPosition("1");
            this.dashboard.destinationType = isMain.destinationType;
            String destination = String.valueOf(isMain.destinationId);
            BaseFragment.logDebug("destinationType_", this.dashboard.destinationType);
            BaseFragment.logDebug("destinationpe_", String.valueOf(isMain.destinationId));
            FrameLayout overlay = DashboardFragment.gradientOverlay;
            // String.valueOf turns a null destination id into "null", so such an item passes the
            // gate but starts no request.
            if (!destination.equals("null")) {
                try {
                    DashboardFragment.loadDestination(this.dashboard, GraphqlQueryBuilder.buildNextStepUrl(destination, this.dashboard.userId, this.dashboard.pincode, null));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // A reset is posted on every call, including ignored taps, on the calling thread's Looper.
        // For example, taps at 0 ms and 1000 ms schedule resets at 1500 ms and 2500 ms, and the
        // first reset reopens the gate.
        new Handler().postDelayed(new ResetRequestRunnable(this), 1500);
    }

    public DestinationCallback(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }
}
