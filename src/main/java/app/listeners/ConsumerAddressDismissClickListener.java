/*
 * Click handler that closes the dialog in the activity's dialog field; the field is read at click
 * time, so it dismisses whichever dialog is stored there then.
 */
package app.listeners;

import android.view.View;

import com.almelor.onedios.requestandProductRegistration.ConsumerAddressActivity;

public final class ConsumerAddressDismissClickListener implements android.view.View.OnClickListener {
    public final ConsumerAddressActivity activity;

    public ConsumerAddressDismissClickListener(ConsumerAddressActivity consumerAddressActivity) {
        this.activity = consumerAddressActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
