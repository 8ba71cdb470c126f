/*
 * Tap handler for a request row's details area that hands the item captured at bind time to the
 * RequestAdapter's RequestSelectListener.
 */
package app.request.adapter;

import android.view.View;

import app.request.model.ActivityItem;

public final class DetailClickListener implements View.OnClickListener {
    public final RequestAdapter adapter;
    public final ActivityItem item;

    public DetailClickListener(RequestAdapter adapter, ActivityItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onItemSelected(this.item);
    }
}
