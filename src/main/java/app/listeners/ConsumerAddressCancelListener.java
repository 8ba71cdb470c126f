package app.listeners;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;

/**
 * Only dismisses the activity's dialog; the callback does nothing else.
 */
public final class ConsumerAddressCancelListener implements i1.p_2.a_2 {
    public final ConsumerAddressActivity activity;

    @Override
    public final void a() {
        this.activity.dismiss();
    }

    public ConsumerAddressCancelListener(ConsumerAddressActivity activity) {
        this.activity = activity;
    }
}
