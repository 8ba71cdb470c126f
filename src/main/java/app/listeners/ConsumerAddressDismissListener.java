package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;

import i1.p_2;

/**
 * Error callback paired with ConsumerAddressAuthRequest. It only calls dismiss() on the activity.
 */
public final class ConsumerAddressDismissListener implements p_2.a_2 {
    public final ConsumerAddressActivity activity;

    public ConsumerAddressDismissListener(ConsumerAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.dismiss();
    }
}
