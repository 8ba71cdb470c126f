/*
 * Turns a tap on one option cell into the next selection step. It takes the row at the captured
 * position and passes that row's logo value, with the grid view's user, pincode and address ids,
 * to the query builder. The resulting query goes to the grid view to load.
 */
package app.product.option;

import android.view.View;

import com.almelor.onedios.SelectProductOptionGrid_view.SelectProductOptionGridView;

import app.core3.GraphqlQueryBuilder;
import app.grid.GridAdapterListener;
import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;

public final class OptionClickListener implements View.OnClickListener {
    public final OptionGridAdapter adapter;
    public final int position;

    public OptionClickListener(OptionGridAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OptionGridAdapter adapter = this.adapter;
        OptionGridAdapter.OptionCallback callback = adapter.callback;
        // The row comes from the adapter's current list, which may be filtered, using the position
        // captured when the cell was bound.
        SearchResult searchResult = adapter.items.get(this.position);
        // The callback is stored as the marker interface, so it is cast back to reach the grid
        // view.
        GridAdapterListener listener = (GridAdapterListener) callback;
        String optionValue = searchResult.logo;
        try {
            SelectProductOptionGridView gridView = listener.grid;
            gridView.loadNextStep(GraphqlQueryBuilder.buildNextStepQuery(optionValue, gridView.userId, gridView.pincode, gridView.addressId));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
