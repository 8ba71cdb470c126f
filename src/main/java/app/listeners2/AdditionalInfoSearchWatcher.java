/*
 * Text watcher that rebuilds the popup list on every edit, starting each time from the full list
 * it was given. The matches become the activity's popupItems and also replace the popup adapter's
 * items before the adapter is refreshed. The source list is never modified, so deleting characters
 * widens the match again.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters2.PopupItemAdapter;
import app.model2.AreaItem;
import com.almelor.onedios.activity.AdditionalInfoNextActivity;

import java.util.ArrayList;
import java.util.Iterator;

/*
 * Filters the popup list by the typed text, ignoring case.
 */
public final class AdditionalInfoSearchWatcher
        implements TextWatcher {

    public final AdditionalInfoNextActivity activity;
    /**
     * Full, unfiltered list of AreaItem objects; each pass filters from this list, not from the
     * previous result.
     */
    public final ArrayList items;

    public AdditionalInfoSearchWatcher(AdditionalInfoNextActivity activity, ArrayList items) {
        this.activity = activity;
        this.items=items;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        String str = s.toString();
        AdditionalInfoNextActivity additionalInfoNextActivity = activity;
        // An empty query matches every item, because contains("") is true, so clearing the field
        // restores the full list. Example: typing "nor" keeps "North" and "Norway" but drops
        // "Sun".
        String lowerCase = str.toLowerCase();
        ArrayList arrayList = new ArrayList();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            // Each item's value must be non-null. Both sides are lowercased with the same default
            // locale.
            AreaItem areaItemModel = (AreaItem) it.next();
            if (areaItemModel.value.toLowerCase().contains(lowerCase)) {
                arrayList.add(areaItemModel);
            }
        }
        additionalInfoNextActivity.popupItems=arrayList;
        PopupItemAdapter dialogAdapter = additionalInfoNextActivity.popupAdapter;
        // The adapter gets a fresh list instead of the filtered list itself, so later changes to
        // popupItems do not alter what the adapter holds.
        dialogAdapter.items = new ArrayList();
        dialogAdapter.items.addAll(arrayList);
        dialogAdapter.notifyDataSetChanged();
        additionalInfoNextActivity.popupAdapter.notifyDataSetChanged();
    }
}
