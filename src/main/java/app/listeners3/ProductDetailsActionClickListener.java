/*
 * Click handler that only passes the product details page to ActivityNavigator.navigateTo; that
 * method decides the destination and any checks, not this class.
 */
package app.listeners3;

import android.view.View;

import navigation.ActivityNavigator;
import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

public final class ProductDetailsActionClickListener implements View.OnClickListener {

    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsActionClickListener(ProductDeatailsPageFragment productDeatailsPageFragment) {
        this.fragment = productDeatailsPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityNavigator.navigateTo(this.fragment);
    }
}
