/*
 * Filters the chosen attribute list as the user types and pushes the matches into the activity's
 * current popup adapter. Each change starts again from the full list given at construction, so
 * deleting characters brings back items that were filtered out before.
 */
package app.additionalinfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

import app.adapters2.PopupItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import app.model2.AreaItem;

public final class SearchTextWatcher implements TextWatcher {
    public final AdditionalInfoNewActivity activity;
    public final ArrayList list;

    public SearchTextWatcher(AdditionalInfoNewActivity additionalInfoNewActivity, ArrayList arrayList) {
        this.activity = additionalInfoNewActivity;
        this.list = arrayList;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String charSequence2 = charSequence.toString();
        // The static index set by PopupItemClickListener is read here, but the filtering below
        // does not use it.
        int position = AdditionalInfoNewActivity.currentPosition;
        AdditionalInfoNewActivity additionalInfoNewActivity = this.activity;
        String lowerCase = charSequence2.toLowerCase();
        ArrayList arrayList = this.list;
        ArrayList filtered = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AreaItem areaItem = (AreaItem) it.next();
            // The test is a case-insensitive substring match, so "ab" keeps "Cab" and "ABC". Empty
            // text keeps every item. Each element must be an AreaItem with a non-null name.
            if (areaItem.name.toLowerCase().contains(lowerCase)) {
                filtered.add(areaItem);
            }
        }
        // attributeList keeps the filtered view, while the adapter gets its own new list with the
        // same entries.
        additionalInfoNewActivity.attributeList = filtered;
        PopupItemAdapter popupItemAdapter = additionalInfoNewActivity.listAdapter;
        popupItemAdapter.items = new ArrayList();
        popupItemAdapter.items.addAll(filtered);
        popupItemAdapter.notifyDataSetChanged();
        additionalInfoNewActivity.listAdapter.notifyDataSetChanged();
    }
}
