package app.dashboard;

import i1.r;
import i1.u_2;

/**
 * Retry policy with fixed values of 10000; a retry dismisses the progress dialog.
 */
public final class LongTimeoutRetryPolicy implements r {
    public final RewardsFragment fragment;

    public LongTimeoutRetryPolicy(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final int q() { return 10000; }

    @Override public final int t() { return 10000; }

    /**
     * Dismisses the dialog on every call, so the dialog must be created beforehand.
     */
    @Override public final void x(u_2 error) throws u_2 { this.fragment.dialog.showSlowInternetDialog(); throw error; }
}
