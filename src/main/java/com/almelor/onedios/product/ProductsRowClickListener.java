package com.almelor.onedios.product;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

import app.model2.ServiceOptions;

import listeners.CartListener;

import java.util.ArrayList;

import navigation.ActivityNavigator;

/**
 * Opens product details for a tapped row of ProductsRowActivity. Only d acts; the other callbacks
 * do nothing.
 */
public final class ProductsRowClickListener implements CartListener {

    private final ProductsRowActivity owner;

    public ProductsRowClickListener(ProductsRowActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(int position, ArrayList result) {

    }

    @Override
    public void b(int position, LinearLayout addOrRemoveLayout, TextView item_countTv, ArrayList<ServiceOptions> result) {

    }

    @Override
    public void c(int position, ArrayList arrayList) {
    }

    /**
     * position must index owner.productsList. The row's id is sent as "brand_id", together with
     * the owner's orderIdParam.
     */
    @Override
    public void d(int position) {
        String brandCode = owner.productsList.get(position).id;
        Intent intent;
        intent = new Intent(owner, ProductDeatailsPageFragment.class);
        intent.putExtra("brand_id", brandCode);
        intent.putExtra("order_id", owner.orderIdParam);
        ActivityNavigator.openActivity(owner, intent);
    }

    @Override
    public void e(int position, ArrayList arrayList) {
    }
}
