/*
 * Keeps the ShopFragment and the list it is given; setupHeaderRecycler builds a new one on each
 * call and passes it to ShopHeaderAdapter.
 */
package app.brands;

import java.util.ArrayList;

import app.home2.listener.CategoryClickListener;
import app.model.Banner;

public final class CategoryListener implements CategoryClickListener {
    public final ShopFragment shopFragment;
    public final ArrayList<Banner> categories;

    public CategoryListener(ShopFragment OB, ArrayList<Banner> categories) {
        shopFragment = OB;
        this.categories = categories;
    }
}
