/*
 * Creates the home fragment's NetworkDialog, with a retry callback that reloads the home content
 * once a connection exists. onCreateView calls run directly, before any branch that may show the
 * dialog.
 */
package app.home3;

import android.content.Context;

import app.base.BaseFragment;
import app.core3.NetworkDialog;

import com.almelor.onedios.R;

/**
 * Creates the fragment's no-internet dialog on the UI thread.
 */
public final class SessionStarter implements Runnable {
    // Parent fragment for this holder
    public final HomeFragment fragment;

    public SessionStarter(HomeFragment fragmentInstance) {
        this.fragment = fragmentInstance;
    }

    @Override
    public final void run() {
        HomeFragment parentFragment = fragment;
        Context contextRef = parentFragment.getContext();
        parentFragment.loadingController = new NetworkDialog(contextRef, null, new RetryCallback(this));
    }

    /**
     * Handles the Retry button click on the No-Internet dialog.
     */
    public static final class RetryCallback
            implements NetworkDialog.RetryCallback {

        public final SessionStarter holder;

        public RetryCallback(SessionStarter holderInstance) {
            holder = holderInstance;
        }

        @Override
        public final void onRetry() {
            // Online, this reloads all home content and dismisses the dialog. Offline, it shows a
            // toast and leaves the dialog open for another retry.
            boolean networkUp = holder.fragment.isNetworkConnected();
            HomeFragment parentFragment = holder.fragment;
            if (networkUp) {
                parentFragment.loadHomeContent();
                parentFragment.loadingController.dialog.dismiss();
            } else {
                BaseFragment.showActivityToast(
                        parentFragment.getActivity(),
                        parentFragment.getString(R.string.Internetcheck)
                );
            }
        }
    }
}
