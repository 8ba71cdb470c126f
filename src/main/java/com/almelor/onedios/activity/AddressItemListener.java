/*
 * Applies an area chosen from the AddAddresses popup list. 320 ms after the selection, on the
 * Handler of the calling thread, it stores the item's id in selectedAreaId and shows its name in
 * areaText. It then refreshes areaAdapter and dismisses areaPopup.
 */
package com.almelor.onedios.activity;

import android.os.Handler;

import app.callbacks.AreaSelectionListener;
import app.model2.AreaItem;

import java.util.ArrayList;

public final class AddressItemListener implements AreaSelectionListener {

    public final AddAddresses addresses;
    public final ArrayList items;

    public AddressItemListener(AddAddresses addresses, ArrayList items) {
        this.addresses = addresses;
        this.items = items;
    }

    @Override
    public final void onItemSelected(final int index) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                AddAddresses addresses = AddressItemListener.this.addresses;
                ArrayList<AreaItem> items = AddressItemListener.this.items;
                int position = index;
                // An index outside the list throws here, inside the delayed task, before any field
                // changes.
                String areaName = items.get(position).name;
                addresses.selectedAreaId = items.get(position).id;
                addresses.areaText.setText(areaName);
                addresses.areaAdapter.notifyDataSetChanged();
                addresses.areaPopup.dismiss();
            }
        }, 320L);
    }
}
