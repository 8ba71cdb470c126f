/*
 * Filters the option grid as the user types. Each text change lowercases the query, keeps the
 * options whose image or thumbnail text contains it, and passes the matches to the grid's adapter
 * before asking it to redraw. optionList is only read here, so deleting characters widens the
 * results again.
 */
package app.grid;

import android.text.Editable;
import android.text.TextWatcher;

import com.almelor.onedios.SelectProductOptionGrid_view.SelectProductOptionGridView;

import app.model2.SearchResult;
import app.product.option.OptionGridAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GridFilterWatcher implements TextWatcher {
    public final SelectProductOptionGridView grid;

    public GridFilterWatcher(SelectProductOptionGridView grid) {
        this.grid = grid;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Filtering runs only when hasOptions is 1 and optionList has entries; otherwise the
        // adapter keeps the items it already shows.
        if (this.grid.hasOptions == 1 && !this.grid.optionList.isEmpty()) {
            ArrayList<SearchResult> optionsModelArrayList = this.grid.optionList;
            charSequence = charSequence.toString().toLowerCase();
            ArrayList<SearchResult> filteredModelList = new ArrayList();
            Iterator<SearchResult> iterator = optionsModelArrayList.iterator();

            while(iterator.hasNext()) {
                SearchResult model = iterator.next();
                String text1 = model.image.toLowerCase();
                String text2 = model.thumbnail.toLowerCase();
                // Case-insensitive substring match: the query "red" keeps an option whose image is
                // "Dark-Red.png", and an empty query keeps every option.
                if (text1.contains(charSequence) || text2.contains(charSequence)) {
                    filteredModelList.add(model);
                }
            }

            this.grid.options = filteredModelList;
            OptionGridAdapter optionAdapter = this.grid.adapter;
            // The adapter gets its own new list filled from options, so later reassignments of
            // grid.options do not change its items.
            List<SearchResult> updatedList = this.grid.options;
            (optionAdapter.items = new ArrayList<>()).addAll(updatedList);
            optionAdapter.notifyDataSetChanged();
            this.grid.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public final void afterTextChanged(Editable arg0) {
    }
}
