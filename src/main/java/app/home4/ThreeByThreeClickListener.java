/*
 * Handles a tap on a header label: sets the first header's activeFlag to "1" for the tapped group
 * and "0" for every other group in the owner's list, redraws the header adapter, then shows the
 * tapped group's rows in the rewards screen.
 */
package app.home4;

import android.util.Log;
import android.view.View;

import app.dashboard.ListHolder;
import app.dashboard.RewardsFragment;
import model.HomeRow;
import app.data.ResourceGroup;
import app.listener.ItemsListener;

import java.util.ArrayList;

public final class ThreeByThreeClickListener implements View.OnClickListener {
    public final ThreeByThreeAdapter adapter;
    public final int position;

    public ThreeByThreeClickListener(ThreeByThreeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ItemsListener listener = adapter.listener;
        ArrayList<ResourceGroup> items = adapter.items;
        ArrayList<HomeRow> rows = items.get(position).rows;

        // The adapter's listener must be a ListHolder; its items are matched to the tapped
        // position by index.
        ListHolder owner = (ListHolder) listener;
        for (int i = 0; i < owner.items.size(); i++) {
            if (position == i) {
                Log.e("click position",position+"--"+i);
                ((ResourceGroup) owner.items.get(i)).headers.get(0).activeFlag="1";
            } else {
                Log.e("click position1",position+"--"+i);
                ((ResourceGroup) owner.items.get(i)).headers.get(0).activeFlag="0";
            }
        }
        RewardsFragment fragment = owner.owner;
        // Redrawing makes ThreeByThreeAdapter apply the new flags, lighting the tapped header and
        // greying the rest.
        fragment.headerAdapter.notifyDataSetChanged();
        RewardsFragment.setRewardsAdapter(fragment, ((ResourceGroup) owner.items.get(position)).rows);
    }
}
