/*
 * Holds the ShopFragment it is built with; setupMainRecycler passes a new one to
 * HomeBannerAdapter.
 */
package app.brands;

import app.home2.listener.ItemListener;

public final class ItemClickListener implements ItemListener {
    public final ShopFragment shopFragment;

    public ItemClickListener(ShopFragment OB) {
        shopFragment = OB;
    }
}
