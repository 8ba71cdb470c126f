/*
 * Handles a click on a FilterAdapter2 checkbox; a CheckBox has already toggled its state by the
 * time onClick runs.
 */
package app.adapters2;

import android.view.View;
import android.widget.CheckBox;

import app.model2.Toggle;

// Reports the clicked position and stores the checkbox state on the item
public final class FilterCheckListener implements View.OnClickListener {
    public final FilterAdapter2 outer;
    public final int position;

    public FilterCheckListener(FilterAdapter2 filterAdapter2, int position) {
        this.outer = filterAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CheckBox c_product = (CheckBox) v;
        // The listener is told before the Toggle is updated, so it still sees the old enabled
        // value if it reads the item.
        this.outer.listener.onItemSelected(this.position);
        ((Toggle) c_product.getTag()).enabled = c_product.isChecked();
        this.outer.items.get(this.position).enabled = c_product.isChecked();
    }
}
