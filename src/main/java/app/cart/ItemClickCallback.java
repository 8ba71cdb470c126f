/*
 * Handles a dashboard item selection by reading the RackItem at the given index. It stores that
 * item's destination type on the fragment and loads its destination value through
 * DashboardFragment.loadDestination, with no tap throttle or null check.
 */
package app.cart;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.core3.GraphqlQueryBuilder;
import app.listener.SelectionListener;
import model.RackItem;

public final class ItemClickCallback implements SelectionListener {

    public final DashboardFragment dashboard;

    @Override
    public final void onSelected(ArrayList list, int i) {
        DashboardFragment dashboard = this.dashboard;
        // The list must hold RackItem objects and i must be a valid index, or the cast or get
        // throws.
        dashboard.destinationType = ((RackItem) list.get(i)).destinationType;
        String destination = ((RackItem) list.get(i)).destinationValue;
        try {
            DashboardFragment.loadDestination(this.dashboard, GraphqlQueryBuilder.buildNextStepUrl(destination, this.dashboard.userId, this.dashboard.pincode, null));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public ItemClickCallback(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }
}
