/*
 * Handles a tap on a details tab. It replaces the DetailActivity's item list with a single copy of
 * the tapped entry's title and type. It then puts a new DetailsAdapter over that list on the
 * activity's detailsRecycler and marks the tab as selected, so the tab strip redraws its
 * underline.
 */
package app.adapters2;

import android.view.View;

import com.almelor.onedios.activity.DetailActivity;

import app.listeners2.DetailActivityListener;

import app.model2.SearchResult;

import java.util.ArrayList;

public final class DetailsSelectListener implements View.OnClickListener {
    public final DetailsTabAdapter owner;
    public final int position;
    public DetailsSelectListener(DetailsTabAdapter owner, int position) { this.owner = owner; this.position = position; }
    @Override
    public void onClick(View view) {
            DetailsTabAdapter.DetailsTabCallback callback = owner.tabCallback;

            ArrayList<SearchResult> items = owner.items;
            int activePosition = position;
            SearchResult detailsModel = items.get(activePosition);
            // The tab callback must be a DetailActivityListener, because it is the only route to
            // the activity here; any other type throws ClassCastException.
            DetailActivityListener listener = (DetailActivityListener) callback;
            ArrayList<SearchResult> detailList = new ArrayList<>();
            DetailActivity activity = listener.activity;
            // The list is assigned before it is filled, so activity.items and the adapter built
            // below share one list of exactly one entry.
            activity.items = detailList;
            if(detailsModel.title.equals("Why Acme")){
                SearchResult addList = new SearchResult();
                addList.title = detailsModel.title;
                addList.type = detailsModel.type;
                activity.items.add(addList);
            }
            else {
                SearchResult addList = new SearchResult();
                addList.title = detailsModel.title;
                addList.type = detailsModel.type;
                activity.items.add(addList);
            }

            // The activity serves as the context for inflating the detail rows.
            DetailsAdapter detailsAdapter = new DetailsAdapter(activity, activity.items);
            activity.detailsRecycler.setAdapter(detailsAdapter);

            // Stored after the content is swapped; notifyDataSetChanged then rebinds every tab so
            // only this one shows its underline.
            owner.selectedPosition = activePosition;
            owner.notifyDataSetChanged();
    }
}
