/*
 * Click handler for a ProductAddressAdapter row. On tap it stores its position as
 * selectedAddressPosition, reports that value to secondaryListener.onItemClick, then calls
 * notifyDataSetChanged so every row rebinds against the new selection.
 */
package app.adapters2;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {

    public final ProductAddressAdapter selectionFragment;
    public final int position;

    public SelectionClickListener(ProductAddressAdapter selectionFragment, int i) {
        this.selectionFragment = selectionFragment;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.selectionFragment.selectedAddressPosition = this.position;
        this.selectionFragment.secondaryListener.onItemClick(this.selectionFragment.selectedAddressPosition);
        this.selectionFragment.notifyDataSetChanged();
    }
}
