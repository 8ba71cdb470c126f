/*
 * Error handler for the services list request. It stops the pull-to-refresh spinner, resets the
 * refresh counter, hides the full-screen loader only while no page has loaded, and always shows
 * the internet dialog.
 */
package app.request;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ServicesRefreshListener implements Response.ErrorListener {
    public final RequestFragment fragment;
    public ServicesRefreshListener(final RequestFragment requestFragment) {

        this.fragment = requestFragment;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.refreshCount=0;
        // When pages are already on screen the list stays visible and only the dialog appears.
        if (fragment.pagesLoaded == 0) {
            fragment.progressLayout.setVisibility(View.GONE);
        }
        fragment.internetDialog.showInternetDialog();
    }
}
