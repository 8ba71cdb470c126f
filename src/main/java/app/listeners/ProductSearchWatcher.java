/*
 * Filters the product grid as the search text changes. Each product in selectedItems whose name
 * contains the text, ignoring case, goes into a new list that replaces the adapter's items before
 * the grid is refreshed.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;

import java.util.ArrayList;
import java.util.List;

import app.brand.adapter.BrandImageAdapter;
import app.catalog.Product;

/**
 * TextWatcher to handle product search/filter text changes
 */
public final class ProductSearchWatcher implements TextWatcher {
    public final SelectProductActivity activity;

    public ProductSearchWatcher(SelectProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Log.d("countcount", String.valueOf(count));
        Log.d("beforedd", String.valueOf(before));
        Log.d("startds", String.valueOf(start));

        List<Product> products = new ArrayList<>();

        // With no selected items the adapter is not touched, so typing has no effect until a
        // category response has filled selectedItems.
        if (!activity.selectedItems.isEmpty()) {

            for (Product product : activity.selectedItems) {
                String name = product.name.toLowerCase();
                String query = charSequence.toString().toLowerCase();

                // An empty query matches every name because contains("") is true, so clearing the
                // field shows all selected items again. Example: "FAN" lowercases to "fan" and
                // matches "Ceiling Fan".
                if (name.contains(query)) {
                    products.add(product);
                }
            }

            BrandImageAdapter adapter = activity.productAdapter;
            // A new list is assigned instead of clearing the existing items, so the list that
            // items held before is never emptied by filtering.
            adapter.items = new ArrayList<>();
            adapter.items.addAll(products);
            adapter.notifyDataSetChanged();
            activity.productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
