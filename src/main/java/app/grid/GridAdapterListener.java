/*
 * Implements the option grid adapter callback and keeps the grid view passed in; it declares only
 * that field and its constructor.
 */
package app.grid;

import app.product.option.OptionGridAdapter;

import com.almelor.onedios.SelectProductOptionGrid_view.SelectProductOptionGridView;

public final class GridAdapterListener implements OptionGridAdapter.OptionCallback {
    public final SelectProductOptionGridView grid;

    public GridAdapterListener(SelectProductOptionGridView grid) {
        this.grid = grid;
    }
}
