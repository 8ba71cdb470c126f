package app.listeners2;

import com.almelor.onedios.activity.CardViewActivity;

/**
 * Both getters return a fixed 50000. On error it dismisses through the activity and hands off to
 * networkErrorHandler.
 */
public final class CardViewRetryPolicy implements i1.r {
    public final CardViewActivity activity;

    public CardViewRetryPolicy(final CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }

    @Override
    public void x(final i1.u_2 error) throws i1.u_2 {
        activity.dismiss();
        activity.networkErrorHandler.showSlowInternetDialog();
        throw error;
    }
}
