/*
 * Click handler for a category row. It reports the chosen category and its position, then records
 * that row as selected and rebinds every row so the highlight moves.
 */
package app.brand.adapter;

import android.view.View;

public final class BrandItemClickListener implements View.OnClickListener {
    public final BrandsAdapter adapter;
    public final int position;

    public BrandItemClickListener(BrandsAdapter brandsAdapter, int i) {
        this.adapter = brandsAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onBrandSelected(this.adapter.items.get(this.position), this.position);
        this.adapter.selectedPosition = this.position;
        // State 1 stops onBindViewHolder from styling rows by each category's own activeParam.
        this.adapter.selectionState = 1;
        this.adapter.notifyDataSetChanged();
    }
}
