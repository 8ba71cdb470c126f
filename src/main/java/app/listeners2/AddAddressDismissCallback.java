package app.listeners2;

import com.almelor.onedios.activity.AddAddresses;

/**
 * Callback whose single action is calling dismiss() on the add-address screen.
 */
public final class AddAddressDismissCallback implements i1.p_2.a_2 {
    public final AddAddresses activity;

    public AddAddressDismissCallback(AddAddresses addAddresses) {
        this.activity = addAddresses;
    }

    @Override
    public final void a() {
        this.activity.dismiss();
    }
}
