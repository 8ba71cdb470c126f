/*
 * Row-click handler for ProductsRowActivity. Like ProductItemClickListener, it ignores every cart
 * callback except the item click, which opens ProductDeatailsPageFragment for the tapped row
 * through ActivityNavigator.
 */
package com.almelor.onedios.product;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

import app.model2.ServiceOptions;

import app.listeners2.CartListener;

import java.util.ArrayList;

import navigation.ActivityNavigator;

public final class ProductsRowClickListener implements CartListener {

    private final ProductsRowActivity owner;

    public ProductsRowClickListener(ProductsRowActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onQuantityChanged(int position, ArrayList result) {

    }

    @Override
    public void onAddClick(int position, LinearLayout addOrRemoveLayout, TextView item_countTv, ArrayList<ServiceOptions> result) {

    }

    @Override
    public void onDelayedClick(int position, ArrayList arrayList) {
    }

    /**
     * position indexes owner.productsList, so it must match the list the adapter shows. The row's
     * color value is sent as "brand_id" and owner.orderIdParam as "order_id".
     */
    @Override
    public void onItemClick(int position) {
        String brandCode = owner.productsList.get(position).color;
        Intent intent;
        intent = new Intent(owner, ProductDeatailsPageFragment.class);
        intent.putExtra("brand_id", brandCode);
        intent.putExtra("order_id", owner.orderIdParam);
        ActivityNavigator.openActivity(owner, intent);
    }

    @Override
    public void onDecrement(int position, ArrayList arrayList) {
    }
}
