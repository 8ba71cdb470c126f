/*
 * Opens CardViewActivity through ActivityNavigator instead of a direct startActivity call.
 */
package app.zalberen.cart;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import navigation.ActivityNavigator;

/**
 * The cart bell in the header: opens the cart.
 */
public final class ProductsFetchClickListener implements View.OnClickListener {
    public final ZalbeRenProductsRowActivity activity;

    public ProductsFetchClickListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent carries no extras, so the cart screen gets no product or user data from this
        // tap.
        ActivityNavigator.start(activity, new Intent(activity, CardViewActivity.class));
    }
}
