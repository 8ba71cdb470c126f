/*
 * Loads the product details again when tapped. It builds a cart-add URL with GraphqlQueryBuilder
 * from authToken, variantText and the order id, and passes it to requestProductDetails. Offline, a
 * toast is shown and nothing is sent.
 */
package app.listeners3;

import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.R;
import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

import java.io.UnsupportedEncodingException;

public final class ProductDetailsLoadClickListener implements View.OnClickListener {

    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsLoadClickListener(ProductDeatailsPageFragment productDeatailsPageFragment) {
        this.fragment = productDeatailsPageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductDeatailsPageFragment productDeatailsPageFragment = this.fragment;
        if (!productDeatailsPageFragment.isNetworkConnected()) {
            BaseActivity.showToast(productDeatailsPageFragment, productDeatailsPageFragment.getString(R.string.Internetcheck));
            return;
        }
        // ProductDetailsResponseListener sets loadAttempts to 1 on every response, so any other
        // value makes the tap do nothing.
        if (productDeatailsPageFragment.loadAttempts == 1) {
            // items is emptied and the click sound played only on this path, before the URL is
            // built.
            productDeatailsPageFragment.items.clear();
            productDeatailsPageFragment.clickSound.start();
            try {
                // An order id that is null, the text null in any letter case, or empty is sent as
                // an empty string; any other value is passed as it is.
                ProductDeatailsPageFragment.requestProductDetails(productDeatailsPageFragment, (productDeatailsPageFragment.orderId == null || productDeatailsPageFragment.orderId == "null" || productDeatailsPageFragment.orderId.equalsIgnoreCase(null) || productDeatailsPageFragment.orderId.equalsIgnoreCase("null") || productDeatailsPageFragment.orderId.equalsIgnoreCase("")) ? GraphqlQueryBuilder.buildCartAddUrl(productDeatailsPageFragment.authToken, productDeatailsPageFragment.variantText, "") : GraphqlQueryBuilder.buildCartAddUrl(productDeatailsPageFragment.authToken, productDeatailsPageFragment.variantText, productDeatailsPageFragment.orderId));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    productDeatailsPageFragment.errorLogger.logError(e, productDeatailsPageFragment.authToken, "ProductDetailsPageFragment.java", "onClicked");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
