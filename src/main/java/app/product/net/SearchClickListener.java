/*
 * Toolbar search icon handler. It opens GlobalSearch_Activity through ActivityNavigator.start,
 * with no extras and no request code.
 */
package app.product.net;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.almelor.onedios.product.ProductsRowActivity;

import navigation.ActivityNavigator;

/**
 * Click listener for the search icon in the toolbar.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final ProductsRowActivity activity;

    public SearchClickListener(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.start(activity, new Intent(activity, GlobalSearch_Activity.class));
    }
}
