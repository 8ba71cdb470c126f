/*
 * Shopping-bag click handler. It opens CardViewActivity through ActivityNavigator.startForResult
 * with request code 101.
 */
package app.product.net;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.product.ProductsRowActivity;

import navigation.ActivityNavigator;

/**
 * Click listener for the shopping-bag icon; opens the cart for a result.
 */
public final class CartClickListener implements View.OnClickListener {

    public final ProductsRowActivity activity;

    public CartClickListener(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Request code 101 is the value under which this launch is made.
        ActivityNavigator.startForResult(101, activity, new Intent(activity, CardViewActivity.class));
        CardViewActivity instance = CardViewActivity.currentInstance;
    }
}
