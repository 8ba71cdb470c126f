/*
 * Click handler that closes the activity's area popup; it only calls dismiss and changes no other
 * state.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.AddAddresses;

/**
 * Dismisses the area popup.
 */
public final class AddAddressDismissClickListener implements View.OnClickListener {
    public final AddAddresses activity;

    public AddAddressDismissClickListener(AddAddresses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.areaPopup.dismiss();
    }
}
