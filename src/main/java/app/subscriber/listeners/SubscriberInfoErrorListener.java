package app.subscriber.listeners;

import com.almelor.onedios.paybillservice.SubscriberInfo.activity.SubscriberInfoPageActivity;

import i1.p_2;

public final class SubscriberInfoErrorListener implements p_2.a_2 {
    public final SubscriberInfoPageActivity activity;

    public SubscriberInfoErrorListener(SubscriberInfoPageActivity subscriberInfoPageActivity) {
        this.activity = subscriberInfoPageActivity;
    }

    /**
     * On a failed request, requestCounter returns to zero and networkDialog is dismissed. The
     * dialog must already exist, since it is not null-checked.
     */
    @Override
    public final void a() {
        SubscriberInfoPageActivity subscriberInfoPageActivity = this.activity;
        subscriberInfoPageActivity.requestCounter = 0;
        subscriberInfoPageActivity.networkDialog.showInternetDialog();
    }
}
