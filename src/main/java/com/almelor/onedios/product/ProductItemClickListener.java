/*
 * Handles taps in the warranty grid that ProductsFragment builds in loadWarrantyOptions. Only the
 * item click does anything: it launches ProductDeatailsPageFragment through ActivityNavigator. The
 * quantity, add, delayed and decrement callbacks are left empty.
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

// Opens the product details screen for the tapped warranty item.
public final class ProductItemClickListener implements CartListener {

    private final ProductsFragment owner;

    public ProductItemClickListener(ProductsFragment owner) {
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
     * The tapped item's color field holds the id parsed from the response, so the details screen
     * receives that id as "brand_id". It also gets the owner's orderId as "order_id", which stays
     * null unless the MyProductDetailsFm path set it.
     */
    @Override
    public void onItemClick(int position) {
        String brandCode = owner.products.get(position).color;
        Intent intent = new Intent(owner, ProductDeatailsPageFragment.class);
        intent.putExtra("brand_id", brandCode);
        intent.putExtra("order_id", owner.orderId);
        ActivityNavigator.openActivity(owner, intent);
    }

    @Override
    public void onDecrement(int position, ArrayList arrayList) {
    }
}
