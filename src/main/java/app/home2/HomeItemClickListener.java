/*
 * Handles a tap on an item of a HorizontalListAdapter by passing the item at the stored position
 * to that adapter's clickListener.
 */
package app.home2;

import android.view.View;

import java.util.ArrayList;

import app.model.DestinationInfo;

public final class HomeItemClickListener implements View.OnClickListener {
    public final DestinationInfo item;
    public final int position;
    public final HorizontalListAdapter adapter;

    public HomeItemClickListener(HorizontalListAdapter adapter, DestinationInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        HorizontalListAdapter adapter = this.adapter;
        ArrayList<DestinationInfo> arrayList = adapter.dataList;
        int pos = this.position;
        // The item is read from the adapter's list at click time, not taken from the item field.
        DestinationInfo item = arrayList.get(pos);
        adapter.clickListener.onValueReceived(item);
    }
}
