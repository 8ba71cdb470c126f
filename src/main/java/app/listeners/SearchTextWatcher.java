/*
 * Filters the brand grid as the user types. Each text change builds a case-insensitive name match
 * over brandItems and swaps it into the BrandImageAdapter.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import app.brand.adapter.BrandImageAdapter;
import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import app.catalog.Product;

import java.util.ArrayList;
import java.util.List;

public final class SearchTextWatcher implements TextWatcher {
    public final SelectBrandsActivity activity;

    public SearchTextWatcher(SelectBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("countcount", String.valueOf(count));
        Log.d("beforedd", String.valueOf(before));
        Log.d("startds", String.valueOf(start));

        SelectBrandsActivity act = activity;
        // Nothing is filtered until brands have loaded; with an empty source the adapter keeps
        // whatever it already shows.
        if (act.brandItems.isEmpty()) return;

        List<Product> source = act.brandItems;
        String query = s.toString().toLowerCase();
        List<Product> filtered = new ArrayList<>();
        for (Product p : source) {
            // Substring match on lowercased text: "sa" matches "Samsung". An empty query matches
            // every product and restores the full list.
            if (p.name.toLowerCase().contains(query)) filtered.add(p);
        }
        BrandImageAdapter adapter = act.brandAdapter;
        (adapter.items = new ArrayList<>()).addAll(filtered);
        adapter.notifyDataSetChanged();
        act.brandAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
