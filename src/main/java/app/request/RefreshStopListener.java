package app.request;

import android.view.View;

/**
 * Stops the swipe-refresh and hides the progress layout when a request list call fails.
 */
public final class RefreshStopListener implements i1.p_2.a_2 {

        public final RequestFragment fragment;

        public RefreshStopListener(RequestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a() {
            // Without this, the swipe indicator and spinner would stay up after a failed list
            // call.
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressLayout.setVisibility(View.GONE);
        }
    }
