/*
 * Row click handler for the additional-info list. It records the tapped row on the activity, then
 * starts the value picker with that row's gallery as popup_list and its title as headerValue.
 */
package app.listeners2;

import android.content.Intent;

import com.almelor.onedios.activity.AdditionalInfoNextActivity;
import com.almelor.onedios.activity.AdditionalInfoPageActivity;

import java.util.ArrayList;

import app.callbacks.FilterSelectListener;
import app.model2.SearchResult;
import navigation.ActivityNavigator;

/**
 * Opens the value list of the tapped attribute; the picked value comes back to
 * AdditionalInfoPageActivity under request code 1 and is written into the row at selectedIndex.
 */
public final class AdditionalInfoItemClickListener implements FilterSelectListener {
    public final AdditionalInfoPageActivity activity;
    public final ArrayList<SearchResult> items;

    public AdditionalInfoItemClickListener(AdditionalInfoPageActivity activity, ArrayList<SearchResult> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemSelected(int position) {
        // This is stored before the picker starts because the result handling needs it to find the
        // row to update.
        activity.selectedIndex = position;
        SearchResult item = items.get(position);
        Intent intent = new Intent(activity, AdditionalInfoNextActivity.class);
        intent.putParcelableArrayListExtra("popup_list", item.gallery);
        intent.putExtra("headerValue", item.title);
        // Request code 1 must match the code the activity checks when the picked value returns.
        ActivityNavigator.startForResult(1, activity, intent);
    }
}
