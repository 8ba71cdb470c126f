package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;

/**
 * Dismisses the consumer-address activity's dialog; nothing more happens.
 */
public final class ConsumerAddressCancelListener2 implements i1.p_2.a_2 {
    public final ConsumerAddressActivity activity;

    @Override
    public final void a() {
        this.activity.dismiss();
    }

    public ConsumerAddressCancelListener2(ConsumerAddressActivity activity) {
        this.activity = activity;
    }
}
