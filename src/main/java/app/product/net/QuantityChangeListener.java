/*
 * Handles plus and minus on variant rows in ProductsRowActivity. Each callback first checks the
 * cached network state, and when offline shows the internet dialog and a toast and returns.
 * Otherwise it appends a one-unit quantity suffix to the row's status text, wraps it in a
 * cartAddNew query and passes it to ProductsRowActivity.requestCartData.
 */
package app.product.net;

import com.almelor.onedios.R;
import com.almelor.onedios.product.ProductsRowActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.modals.VariantInterface;
import app.model2.ServiceDetails;
import app.view.ViewInflater;

/**
 * Callbacks for quantity +/- changes; each sends a cart request for the item.
 */
public final class QuantityChangeListener implements VariantInterface {

    public final ProductsRowActivity activity;

    public QuantityChangeListener(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQuantityDecrease(int position, ArrayList items, int qty) {
        ProductsRowActivity a = activity;
        if (!a.isNetworkConnectedCached()) {
            a.loadingHelper.showInternetDialog();
            BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
            return;
        }
        // The row's status field, not a label, serves as the URL parameter here. items must hold
        // ServiceDetails, or the cast fails.
        String url = ViewInflater.appendParams(((ServiceDetails) items.get(position)).status, "quantity=1;quantity_action=minus;");
        // A qty of 0 still sends the minus request. Only a negative qty, for example -1, skips it
        // after the URL is built.
        if (qty >= 0) {
            try {
                ProductsRowActivity.requestCartData(a, GraphqlQueryBuilder.buildCartAddNewUrl(a.customerId, url));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onQuantityIncrease(int position, ArrayList items) {
        ProductsRowActivity a = activity;
        if (!a.isNetworkConnectedCached()) {
            a.loadingHelper.showInternetDialog();
            BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
            return;
        }
        // Increase has no quantity check and always sends the plus request when online.
        String url = ViewInflater.appendParams(((ServiceDetails) items.get(position)).status, "quantity=1;quantity_action=plus;");
        try {
            ProductsRowActivity.requestCartData(a, GraphqlQueryBuilder.buildCartAddNewUrl(a.customerId, url));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
