/*
 * Handles a tap on a shop header tab: it marks which category is selected, refreshes the header
 * list and fills the main list with that category's sub-categories. The selection flag is the note
 * field of each category's first product, which ShopHeaderAdapter reads to choose the title
 * colour.
 */
package app.home2;

import android.util.Log;
import android.view.View;

import app.brands.CategoryListener;
import app.brands.ShopFragment;

import app.model.Banner;
import app.model.Category;

import app.home2.listener.CategoryClickListener;

import java.util.ArrayList;

public  final class HeaderClickListener implements View.OnClickListener {
    public final ShopHeaderAdapter owner;
    public final int position;



    public HeaderClickListener(ShopHeaderAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {



        CategoryClickListener listener = owner.dataProvider;
        ArrayList<Banner> banners = owner.items;

        ArrayList<Category> titles = banners.get(position).subCategories;

        // The adapter's provider must be a CategoryListener or this cast throws
        // ClassCastException, and every category needs at least one product for the flag write.
        CategoryListener categoryListener = (CategoryListener) listener;
        for (int i = 0; i < categoryListener.categories.size(); i++) {
            if (position  == i) {
                Log.e("click position", position+"--"+i);
                categoryListener.categories.get(i).products.get(0).note = "1";
            } else {
                Log.e("click position1", position+"--"+i);
                categoryListener.categories.get(i).products.get(0).note = "0";
            }
        }

        // Refreshing the header before the main list is loaded redraws every tab with its new note
        // value.
        categoryListener.shopFragment.headerAdapter.notifyDataSetChanged();
        // Load sub-category data into the main RecyclerView
        ShopFragment.setupMainRecycler(categoryListener.shopFragment, categoryListener.categories.get(position).subCategories);
    }
}
