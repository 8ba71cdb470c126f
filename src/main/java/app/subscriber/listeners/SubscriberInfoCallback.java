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
     * Any error shows the activity's network dialog and is passed back uninspected.
     */
    @Override
    public final void x(i1.u_2 error) throws i1.u_2 {
        activity.networkDialog.showSlowInternetDialog();
        throw error;
    }
}
