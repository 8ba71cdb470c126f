/*
 * On click, starts CardViewActivity from the fragment through ActivityNavigator.startActivity,
 * with the fragment as the Intent's context.
 */
package app.product.net;

import android.content.Intent;
import android.view.View;

import navigation.ActivityNavigator;

import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.product.ProductsFragment;

public final class OpenCartClickListener implements View.OnClickListener {
    public final ProductsFragment fragment;

    public OpenCartClickListener(ProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(this.fragment, new Intent(this.fragment, CardViewActivity.class));
        CardViewActivity cart = CardViewActivity.currentInstance;
    }
}
