/*
 * Records the tapped position as selectedOrderPosition and reports it to
 * actionListener.onPageSelected. Unlike SortClickListener and TabSelectListener, it does not call
 * notifyDataSetChanged, so no rows are rebound here.
 */
package app.adapters2;

import android.view.View;

public final class PageSelectListener implements View.OnClickListener {
    public final ProductAddressAdapter owner;
    public final int position;
    public PageSelectListener(ProductAddressAdapter owner, int position) { this.owner = owner; this.position = position; }

    @Override
    public void onClick(View view) {

        owner.selectedOrderPosition = position;
        owner.actionListener.onPageSelected(owner.selectedOrderPosition);
    }
}
