/*
 * Implements ItemsListener by keeping the RewardsFragment and the raw ArrayList given to its
 * constructor; neither reference changes after construction.
 */
package app.dashboard;

import app.listener.ItemsListener;

import java.util.ArrayList;

public final class ListHolder implements ItemsListener {
    public final RewardsFragment owner;
    public final ArrayList items;

    public ListHolder(RewardsFragment dashboardFragment, ArrayList arrayList) {
        this.owner = dashboardFragment;
        items = arrayList;
    }

}
