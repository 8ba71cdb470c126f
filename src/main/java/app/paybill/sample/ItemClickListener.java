/*
 * Handles a click on a row's ripple area by reporting the row's bound position to the adapter's
 * FilterSelectListener and then setting the adapter's inputEnabled flag to 1, so later typing in
 * any row's key field is recorded.
 */
package app.paybill.sample;

import android.view.View;
import android.widget.Toast;

import app.callbacks.FilterSelectListener;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;

    public ItemClickListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.adapter.context, "click", Toast.LENGTH_SHORT);
        FilterSelectListener listener = this.adapter.listener;
        listener.onFilterSelected(this.position);
        this.adapter.inputEnabled = 1;
    }
}
