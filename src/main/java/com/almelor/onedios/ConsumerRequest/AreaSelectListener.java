/*
 * Applies a chosen area 320 ms after the tap, using the areas list given at construction and the
 * activity's area fields, adapter and dialog.
 */
package com.almelor.onedios.ConsumerRequest;

import android.os.Handler;

import java.util.ArrayList;

import app.callbacks.AreaSelectionListener;
import app.model2.AreaItem;

/**
 * Applies a picked area to ConsumerRequestAddress_Activity: its id and name, an adapter refresh,
 * then closes the area dialog.
 */
public final class AreaSelectListener implements AreaSelectionListener {

    public final ConsumerRequestAddress_Activity activity;
    public final ArrayList<AreaItem> areas;

    public AreaSelectListener(ConsumerRequestAddress_Activity activity, ArrayList<AreaItem> areas) {
        this.activity = activity;
        this.areas = areas;
    }

    @Override
    public void onItemSelected(final int position) {
        // new Handler() binds to the calling thread's looper, so the update runs on that thread.
        // position is read when the delayed code runs, so at that moment areas must still hold
        // that index.
        new Handler().postDelayed(() -> {
            activity.areaId = areas.get(position).getId();
            activity.areaTextView.setText(areas.get(position).getName());
            activity.areaAdapter.notifyDataSetChanged();
            activity.areaDialog.dismiss();
        }, 320);
    }
}
