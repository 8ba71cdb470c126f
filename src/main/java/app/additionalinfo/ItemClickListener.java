/*
 * Handles a tab selection by storing the chosen category's URL on the activity, scrolling the tab
 * strip to that tab, clearing the current items and loading the attributes for the new URL.
 */
package app.additionalinfo;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.almelor.onedios.paybillservice.AdditionalInfoNewActivity;

import app.adapters3.TabAdapter;

import java.io.UnsupportedEncodingException;

import app.model2.SearchResult;

public final class ItemClickListener implements TabAdapter.TabSelectListener {
    public final AdditionalInfoNewActivity activity;

    @Override
    public final void onSelect(SearchResult searchResult, int position) {
        String str = searchResult.address;
        AdditionalInfoNewActivity additionalInfoNewActivity = this.activity;
        // address holds the url_param that CategoryResponseListener stored, so this is the
        // category's request parameter.
        additionalInfoNewActivity.url = str;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) additionalInfoNewActivity.additionalInfoRecycler.getLayoutManager();
        additionalInfoNewActivity.additionalInfoRecycler.smoothScrollToPosition(position);
        linearLayoutManager.scrollToPosition(position);
        Log.d("urlurl__", additionalInfoNewActivity.url);
        // The old items are cleared before the new load starts, so the list is empty until
        // loadAttributes refills it. An encoding failure inside it is only printed.
        additionalInfoNewActivity.listItems.clear();
        try {
            additionalInfoNewActivity.loadAttributes(additionalInfoNewActivity.url);
        } catch (UnsupportedEncodingException e10) {
            e10.printStackTrace();
        }
    }

    public ItemClickListener(AdditionalInfoNewActivity additionalInfoNewActivity) {
        this.activity = additionalInfoNewActivity;
    }
}
