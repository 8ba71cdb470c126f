/*
 * Check-box listener that shows the row's nested list and vertical line while the box is checked
 * and hides them otherwise, without rebinding the adapter. ProductAdapter attaches it last. It
 * reads the state from the button rather than from the passed flag, and the two agree inside this
 * callback.
 */
package app.orderdetail;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public final class VisibilityCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ProductAdapter.ProductViewHolder viewHolder;

    public VisibilityCheckListener(ProductAdapter.ProductViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LinearLayout linearLayout;
        int i;
        if (compoundButton.isChecked()) {
            linearLayout = this.viewHolder.pointsLayout;
            i = View.VISIBLE;
        } else {
            linearLayout = this.viewHolder.pointsLayout;
            i = View.GONE;
        }
        linearLayout.setVisibility(i);
        this.viewHolder.verticalLine.setVisibility(i);
    }
}
