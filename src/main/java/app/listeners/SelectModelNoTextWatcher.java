/*
 * Filters the model number list as the user types. When pageState is 1 and modelList has entries,
 * onTextChanged keeps each SearchResult whose image or thumbnail field contains the typed text,
 * ignoring case. It stores the result as models and copies it into the adapter's items.
 * afterTextChanged also passes the text to the adapter's own Filter.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.almelor.onedios.requestandProductRegistration.SelectModelNo;

import app.adapters3.ModelNoAdapter;
import app.model2.SearchResult;

import java.util.ArrayList;

public final class SelectModelNoTextWatcher implements TextWatcher {
    public final SelectModelNo selectModelNo;

    public SelectModelNoTextWatcher(SelectModelNo selectModelNo) {
        this.selectModelNo = selectModelNo;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Outside pageState 1 this manual filter is skipped, and only the adapter filter in
        // afterTextChanged runs.
        if (selectModelNo.pageState == 1) {
            if (selectModelNo.modelList.isEmpty()) {
                return;
            }
            // Both the query and the fields are lowercased, so typing "ab" keeps entries
            // containing "ab", "AB" or "Ab".
            String searchText = s.toString().toLowerCase();
            ArrayList<SearchResult> filteredList = new ArrayList<>();

            for (SearchResult model : selectModelNo.modelList) {
                String title = model.image.toLowerCase();
                String description = model.thumbnail.toLowerCase();
                if (title.contains(searchText) || description.contains(searchText)) {
                    filteredList.add(model);
                }
            }

            selectModelNo.models = filteredList;
            ModelNoAdapter adapter = selectModelNo.adapter;
            (adapter.items = new ArrayList<>()).addAll(filteredList);
            adapter.notifyDataSetChanged();
            selectModelNo.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Also runs the adapter's filter on every edit. Any exception it throws stops here.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        try {
            selectModelNo.adapter.getFilter().filter(s);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
}
