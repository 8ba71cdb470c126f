/*
 * Applies an area picked in the activity's list dialog. 320 ms after a selection, the chosen
 * AreaItem's id goes into the activity's countryId and its name into areaView. The pending adapter
 * then refreshes and the dialog closes.
 */
package com.almelor.onedios.activity;

import android.os.Handler;

import app.callbacks.AreaSelectionListener;
import app.model2.AreaItem;

import java.util.ArrayList;

public final class ActivateProductItemListener implements AreaSelectionListener {
    public final ActivateProductActivit activity;
    public final ArrayList items;

    public ActivateProductItemListener(ActivateProductActivit activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public final void onItemSelected(final int index) {
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                // The raw list is read as AreaItem, so an index outside it throws inside the
                // delayed task.
                ArrayList<AreaItem> items = ActivateProductItemListener.this.items;
                String areaName = items.get(index).name;
                activity.countryId = items.get(index).id;
                activity.areaView.setText(areaName);
                activity.pendingAdapter.notifyDataSetChanged();
                activity.dialog.dismiss();
            }
        },  320);
    }
}
