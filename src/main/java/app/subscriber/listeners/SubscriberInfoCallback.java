package app.subscriber.listeners;

import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;

public final class SubscriberInfoCallback implements i1.r {
    public final SubscriberInfoPageActivity activity;

    public SubscriberInfoCallback(SubscriberInfoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int q() {
        return 10000;
    }

    @Override
    public final int t() {
        return 10000;
    }

    /**
     * Any error only dismisses the activity's network dialog. The error is never inspected.
     */
    @Override
    public final void x(i1.u_2 error) {
        activity.networkDialog.showSlowInternetDialog();
    }
}
