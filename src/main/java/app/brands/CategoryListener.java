package app.brands;

import java.util.ArrayList;

import app.home2.listener.CategoryClickListener;

/**
 * Holds the same list passed to ShopHeaderAdapter, so changes made through either one are visible
 * to both.
 */
public final class CategoryListener implements CategoryClickListener {
    public final ShopFragment shopFragment;
    public final ArrayList categories;

    public CategoryListener(ShopFragment OB, ArrayList categories) {
        shopFragment = OB;
        this.categories = categories;
    }
}
