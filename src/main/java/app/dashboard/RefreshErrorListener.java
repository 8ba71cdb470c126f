package app.dashboard;

import i1.p_2;

public final class RefreshErrorListener implements p_2.a_2 {
    public final RewardsFragment fragment;

    public RefreshErrorListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets the loading flag and dismisses the progress dialog when the request fails.
     */
    @Override public final void a() {
        // Cleared on failure so the loading state is not left set. The dialog must already exist.
        this.fragment.loadingFlag = 0;
        this.fragment.dialog.showInternetDialog();
    }
}
