/*
 * Click handler for a selectable option row. It reports the captured position to the adapter's
 * product listener, records it as selectedPosition and redraws the list.
 */
package app.adapters2;

import android.view.View;

import listeners.PositionSelectListener;

public final class OptionSelectListener implements View.OnClickListener {
    public final BrandListAdapter holder;
    public final int position;

    public OptionSelectListener(BrandListAdapter holder, int position) {
        this.holder= holder;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        PositionSelectListener listener = holder.productListener;
        int position = this.position;
        // The listener is told first, before the adapter's own selection changes.
        listener.onPositionSelected(position);
        holder.selectedPosition = position;
        // A full redraw lets every row rebind, so the old selection and the new one both update.
        holder.notifyDataSetChanged();
    }
}
