package app.request;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Stops the swipe-refresh and hides the progress layout when a request list call fails.
 */
public final class RefreshStopListener implements Response.ErrorListener {

        public final RequestFragment fragment;

        public RefreshStopListener(RequestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Without this, the swipe indicator and spinner would stay up after a failed list
            // call.
            fragment.swipeRefresh.setRefreshing(false);
            fragment.progressLayout.setVisibility(View.GONE);
        }
    }
