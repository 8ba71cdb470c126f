/*
 * Reacts to a choice in the popup list by loading the chosen entry's attribute list into a new
 * adapter, attaching a search filter to it, and sliding in the brand selection panel with a count
 * in its title. The chosen position is also stored in a static field on the activity.
 */
package app.additionalinfo;

import android.util.Log;

import android.view.View;
import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;
import com.almelor.onedios.paybillservice.AdditionalInfoResponseListener;

import app.adapters2.PopupItemAdapter;

import app.callbacks.FilterSelectListener;

import java.util.ArrayList;

import app.model2.SearchResult;

import app.base.BaseActivity;

public final class PopupItemClickListener implements FilterSelectListener {
    public final AdditionalInfoNewActivity activity;
    public final ArrayList list;

    public PopupItemClickListener(AdditionalInfoNewActivity additionalInfoNewActivity, ArrayList arrayList) {
        this.activity = additionalInfoNewActivity;
        this.list = arrayList;
    }

    @Override
    public final void onItemSelected(int position) {
        Log.d("clickhuya_", String.valueOf(position));
        // Stored in a static field, so the value is shared across every instance of the activity
        // and stays after it closes.
        AdditionalInfoNewActivity.currentPosition = position;
        ArrayList arrayList = this.list;
        AdditionalInfoNewActivity additionalInfoNewActivity = this.activity;
        // position must be a valid index into the list given at construction, not into the adapter's
        // list.
        additionalInfoNewActivity.brandName = ((SearchResult) arrayList.get(position)).type;
        additionalInfoNewActivity.selectedAttributes = ((SearchResult) arrayList.get(position)).gallery;
        StringBuilder sb = new StringBuilder();
        sb.append(additionalInfoNewActivity.selectedAttributes.size());
        sb.append("");
        Log.e("popUpModelArrayList", sb.toString());
        ArrayList attributes = additionalInfoNewActivity.selectedAttributes;
        BaseActivity.hideKeyboardForFocus(additionalInfoNewActivity);
        // A new adapter replaces listAdapter each time, and the search watchers write into
        // whichever adapter listAdapter holds when the text changes.
        PopupItemAdapter popupItemAdapter = new PopupItemAdapter(additionalInfoNewActivity, attributes, new AdditionalInfoResponseListener(additionalInfoNewActivity));
        additionalInfoNewActivity.listAdapter = popupItemAdapter;
        additionalInfoNewActivity.brandRecycler.setAdapter(popupItemAdapter);
        // This watcher filters the newly chosen list, attributes.
        additionalInfoNewActivity.searchEdit.addTextChangedListener(new SearchTextWatcher(additionalInfoNewActivity, attributes));
        additionalInfoNewActivity.selectBrandFrame.startAnimation(additionalInfoNewActivity.slideUpAnimation);
        additionalInfoNewActivity.locationLayout.setVisibility(View.GONE);
        additionalInfoNewActivity.selectBrandFrame.setVisibility(View.VISIBLE);
        additionalInfoNewActivity.submitFrame.setVisibility(View.GONE);
        // The title shows the brand and the attribute count, for example "Brand (12)" for twelve
        // attributes, counted before any filtering.
        additionalInfoNewActivity.selectBrandText.setText(additionalInfoNewActivity.brandName + " (" + attributes.size() + ")");
    }
}
