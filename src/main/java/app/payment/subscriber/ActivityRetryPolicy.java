package app.payment.subscriber;

import com.almelor.onedios.paybillservice.paymentDetails.Subscriber_TransactionDetailPage_Activity;

import i1.r;
import i1.u_2;

/**
 * Both q and t return 10000.
 */
public final class ActivityRetryPolicy implements r {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public ActivityRetryPolicy(Subscriber_TransactionDetailPage_Activity activity) {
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

    @Override
    public final void x(u_2 error) throws u_2 {
        this.activity.networkDialog.showSlowInternetDialog();
        throw error;
    }
}
