/*
 * Click handler built with a ProductAddressAdapter, a row position and that row's holder. On tap
 * it records the position as the adapter's selectedServicePosition, then reads textView1 from the
 * stored holder.
 */
package app.adapters2;

import android.view.View;
import android.widget.TextView;

public final class SelectionStateListener implements View.OnClickListener {

    public final ProductAddressAdapter selectionFragment;
    public final int position;
    /**
     * Holder of the row this listener belongs to, passed in at construction so the tap can reach
     * that row's views.
     */
    public final ProductAddressAdapter.ProductAddressHolder holder;

    public SelectionStateListener(ProductAddressAdapter selectionFragment, int i, ProductAddressAdapter.ProductAddressHolder selectionStateListener) {
        this.selectionFragment = selectionFragment;
        this.position = i;
        this.holder = selectionStateListener;
    }

    @Override
    public void onClick(View view) {
        this.selectionFragment.selectedServicePosition = this.position;
        this.selectionFragment.getClass();
        TextView textView = this.holder.textView1;
        throw null;
    }
}
