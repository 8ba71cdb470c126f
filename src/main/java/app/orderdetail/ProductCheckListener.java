/*
 * Check-box listener that shows the row's nested list and vertical line when checked, hides them
 * when unchecked, and then asks the adapter to rebind every row.
 */
package app.orderdetail;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public final class ProductCheckListener implements CompoundButton.OnCheckedChangeListener {
    public
    final ProductAdapter.ProductViewHolder viewHolder;
    public
    final ProductAdapter adapter;

    public ProductCheckListener(ProductAdapter productAdapter, ProductAdapter.ProductViewHolder viewHolder) {
        this.adapter = productAdapter;
        this.viewHolder = viewHolder;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LinearLayout linearLayout;
        int i;
        if (z) {
            linearLayout = this.viewHolder.pointsLayout;
            i = View.VISIBLE;
        } else {
            linearLayout = this.viewHolder.pointsLayout;
            i = View.GONE;
        }
        linearLayout.setVisibility(i);
        this.viewHolder.verticalLine.setVisibility(i);
        // The rebind reruns onBindViewHolder, which resets each row's check box and visibility
        // from its item, so this toggle lasts only until then.
        adapter.notifyDataSetChanged();
    }
}
