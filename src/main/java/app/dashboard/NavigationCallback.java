/*
 * Handles a banner's destination selection for RewardsFragment by writing the chosen destination
 * into the fragment's fields and requesting the next section through a URL built from those
 * fields. The fragment's loadingFlag is shared state that guards against re-entry, and every call,
 * handled or not, schedules a ResetFlagTask 1.5 seconds later.
 */
package app.dashboard;

import android.os.Handler;
import android.widget.FrameLayout;

import app.core3.GraphqlQueryBuilder;
import app.listener.NavigationListener;

import java.io.UnsupportedEncodingException;

public final class NavigationCallback implements NavigationListener {
    public final RewardsFragment owner;

    public NavigationCallback(RewardsFragment dashboardFragment) {
        this.owner = dashboardFragment;
    }

    @Override
    public final void onDestinationSelected(final model.BannerItem bannerItem) {
        final int i = 0;
            final int i2 = 1;
    // Only the first selection is handled until ResetFlagTask runs
    if (i == owner.loadingFlag) {
      // Raising the flag from 0 to 1 makes later calls skip this block until the flag is 0 again.
      owner.loadingFlag = owner.loadingFlag + i2;
      owner.session.setHome();
      owner.destinationType = bannerItem.destinationType;
      owner.destinationPe = String.valueOf(bannerItem.destinationPe);
      app.base.BaseFragment.logDebug("destinationType_", owner.destinationType);
      app.base.BaseFragment.logDebug("destinationpe_", String.valueOf(bannerItem.destinationPe));
      FrameLayout frameLayout = RewardsFragment.gradientFrame;
      try {
        // destinationPe is read after it is set above, so the URL carries this banner's
        // destination; an encoding failure is only printed.
        RewardsFragment.requestSection(owner, GraphqlQueryBuilder.buildNextStepUrl(owner.destinationPe, owner.userId, owner.pincode, null));
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }

    Handler particles = new Handler();
        final int delay = 1500;
        Runnable resetFlagRunnable = new ResetFlagTask(this);
    // The delayed task is posted even when the selection was skipped, so each rapid tap queues one
    // more task.
    particles.postDelayed(resetFlagRunnable, delay);
  }
}
