package app.request;

import android.view.View;

import i1.p_2;

/**
 * Error callback for the services request.
 */
public final class ServicesRefreshListener implements p_2.a_2 {
    public final RequestFragment fragment;
    public ServicesRefreshListener(final RequestFragment requestFragment) {

        this.fragment = requestFragment;
    }
    @Override
    public final void a() {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.refreshCount=0;
        // The full-screen loader is hidden only before any page has loaded, then the internet
        // dialog is shown.
        if (fragment.pagesLoaded == 0) {
            fragment.progressLayout.setVisibility(View.GONE);
        }
        fragment.internetDialog.showInternetDialog();
    }
}
