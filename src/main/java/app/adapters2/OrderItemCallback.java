/*
 * Links AdditionalInfoAdapter's item-click hook to one OrderDetailsAdapter, which
 * ResetSelectionTask reaches through owner.
 */
package app.adapters2;

import app.navigation.AdditionalInfoAdapter;

public final class OrderItemCallback implements AdditionalInfoAdapter.ItemClickListener {
    public final OrderDetailsAdapter owner;

    public OrderItemCallback(OrderDetailsAdapter orderDetailsAdapter) {
        this.owner = orderDetailsAdapter;
    }
}
