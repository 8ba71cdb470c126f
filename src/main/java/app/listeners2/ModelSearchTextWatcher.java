/*
 * Filters the model list as the user types, logging the edit positions on each change. It works
 * only when loadState is 1 and models is not empty. A model is kept when its image or thumbnail
 * field, in lower case, contains the typed text in lower case. The matches are copied into a fresh
 * list on modelAdapter, which is then refreshed.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import app.base.BaseActivity;
import app.adapters3.ModelNoAdapter;
import app.model2.SearchResult;
import com.almelor.onedios.activity.ModelNoSelectActivity;

import java.util.ArrayList;

public final class ModelSearchTextWatcher implements TextWatcher {
    public final ModelNoSelectActivity activity;

    public ModelSearchTextWatcher(ModelNoSelectActivity modelNoSelectActivity) {
        this.activity = modelNoSelectActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        BaseActivity.logDebug("tudtumku", editable.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        BaseActivity.logDebug("countcount", String.valueOf(count));
        BaseActivity.logDebug("beforedd", String.valueOf(before));
        BaseActivity.logDebug("startds", String.valueOf(start));
        ModelNoSelectActivity modelNoSelectActivity = this.activity;
        // Any other loadState ignores typing, and the adapter keeps its current items.
        if (modelNoSelectActivity.loadState == 1) {
            ArrayList<SearchResult> modelList = modelNoSelectActivity.models;
            // With no models loaded there is nothing to filter, so the adapter is left as it was.
            if (modelList.isEmpty()) {
                return;
            }
            String query = charSequence.toString().toLowerCase();
            ArrayList filteredList = new ArrayList();
            for (SearchResult model : modelList) {
                String primary = model.image.toLowerCase();
                String secondary = model.thumbnail.toLowerCase();
                // Example: image "AB-100" and thumbnail "Mixer". The query "mix" matches through
                // the thumbnail, "ab-1" through the image, and "xyz" through neither. Empty text
                // keeps every model.
                if (!primary.contains(query) && !secondary.contains(query)) {
                    continue;
                }
                filteredList.add(model);
            }
            ModelNoAdapter modelAdapter = modelNoSelectActivity.modelAdapter;
            // Always starts from a new list, so matches from an earlier keystroke do not carry
            // over.
            modelAdapter.items = new ArrayList();
            modelAdapter.items.addAll(filteredList);
            modelAdapter.notifyDataSetChanged();
            modelNoSelectActivity.modelAdapter.notifyDataSetChanged();
        }
    }
}
