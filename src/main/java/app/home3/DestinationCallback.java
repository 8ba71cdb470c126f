/*
 * Opens a banner's destination at most once per window: a selection is acted on only while the
 * fragment's pendingRequests is 0, and each call schedules ClearFlagRunnable to reset it 1.5
 * seconds later.
 */
package app.home3;

import android.os.Handler;

import com.almelor.onedios.activity.MainActivity;

import java.io.UnsupportedEncodingException;

import app.base.BaseFragment;
import app.callbacks.SectionCallback;
import app.core3.GraphqlQueryBuilder;
import model.BannerItem;

public final class DestinationCallback implements SectionCallback {

    public final HomeFragment activity;

    public DestinationCallback(HomeFragment activity) {
        this.activity = activity;
    }

    public final void onItemSelected(BannerItem bannerItem) {
        HomeFragment fragment = activity;

        // Raising the counter here makes taps inside the window skip this block, while every call,
        // ignored or not, still posts a reset.
        if (fragment.pendingRequests == 0) {
            fragment.pendingRequests++;
            fragment.prefs.setPosition("1");
            fragment.sessionId = bannerItem.destinationType;
            fragment.headerTitle = String.valueOf(bannerItem.destinationId);
            BaseFragment.logDebug("destinationType_", fragment.sessionId);
            BaseFragment.logDebug("destinationpe_", String.valueOf(bannerItem.destinationId));
            MainActivity mainActivity = HomeFragment.mainActivity;
            // A destination id that formats as "null" sends no request, but the lock still holds
            // until the reset runs.
            if (!fragment.headerTitle.equals("null")) {
                try {
                    String url = GraphqlQueryBuilder.buildNextStepUrl(fragment.headerTitle, fragment.userId, fragment.pincode, fragment.selectedRegion);
                    HomeFragment.requestWithLoader(fragment, url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // Allow another selection after a short delay
        new Handler().postDelayed(new ClearFlagRunnable(this), 1500L);
    }
}
