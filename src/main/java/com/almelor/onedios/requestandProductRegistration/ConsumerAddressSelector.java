/*
 * Applies a city picked from a dialog list to the address screen. After a 320 ms delay it copies
 * the item's id into the activity's area code, shows its name, refreshes the list adapter and
 * closes the dialog.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.os.Handler;

import java.util.ArrayList;

import app.model2.AreaItem;
import app.callbacks.AreaSelectionListener;

public final class ConsumerAddressSelector implements AreaSelectionListener {

    public final ArrayList<AreaItem> citiesList;
    public final ConsumerAddressActivity activityRef;


    public ConsumerAddressSelector(ConsumerAddressActivity context, ArrayList<AreaItem> list) {
        this.activityRef = context;
        this.citiesList = list;
    }

    @Override
    public void onItemSelected(final int position) {
        // The position is read only when the delayed task runs, so citiesList must still hold that
        // index 320 ms after the tap.
        new Handler().postDelayed(() -> {
            String cityName = citiesList.get(position).getName();
            activityRef.areaCode = citiesList.get(position).getId();
            activityRef.tvAreaChooseAdd.setText(cityName);
            activityRef.selectAreaAdapter.notifyDataSetChanged();
            activityRef.dialog.dismiss();
        }, 320);
    }
}
