/*
 * Filters the product option list as the user types. Only onTextChanged acts, and only once
 * optionsLoaded is 1 and the full optionList is non-empty. It keeps the items whose image or
 * thumbnail text contains the query, ignoring case, stores them in productOptions, and refills the
 * adapter with a copy.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters3.ProductOptionAdapter;
import app.model2.SearchResult;

import com.almelor.onedios.requestandProductRegistration.SelectProductOption;

import java.util.ArrayList;
import java.util.List;

public final class SearchTextWatcher2 implements TextWatcher {


    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    public final SelectProductOption option;

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        if (option.optionsLoaded == 1) {

            if (!option.optionList.isEmpty()) {

                // Filtering always starts from the full optionList, so deleting characters brings
                // earlier matches back.
                ArrayList<SearchResult> data = option.optionList;
                // Example: typing "AB" gives "ab", which matches an item whose thumbnail is "Tab
                // 10". An empty query matches every item, since every string contains "".
                String query = s.toString().toLowerCase();
                ArrayList<SearchResult> filtered = new ArrayList<>();
                // Keep the options whose either text contains the query
                for (SearchResult item : data) {
                    String primary = item.image.toLowerCase();
                    String secondary = item.thumbnail.toLowerCase();
                    if (!primary.contains(query) && !secondary.contains(query)) {
                        continue;
                    }
                    filtered.add(item);
                }
                option.productOptions = filtered;
                ProductOptionAdapter adapter = option.optionAdapter;
                List<SearchResult> items = option.productOptions;
                // A new list is used rather than productOptions itself, so later changes to
                // productOptions do not alter the adapter's items.
                adapter.items = new ArrayList<>();
                adapter.items.addAll(items);
                adapter.notifyDataSetChanged();
                option.optionAdapter.notifyDataSetChanged();
            } else {
                return;
            }
        } else {
            return;
        }

    }

    public SearchTextWatcher2(SelectProductOption selectProductOption) {
        option = selectProductOption;
    }
}
