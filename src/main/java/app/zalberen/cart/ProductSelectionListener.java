/*
 * Adapter callback that sends a selected row's urlParam, with the activity's user id, email and
 * key, to sendZalbeRenRequest as a next_step url.
 */
package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import java.io.UnsupportedEncodingException;

import app.core3.GraphqlQueryBuilder;
import app.productlist.adapter.ProductListAdapter;
import model.CartItemData;

/**
 * A checked product row: asks next_step for that row's url_param.
 */
public final class ProductSelectionListener implements ProductListAdapter.AdapterCallback {
    public final ZalbeRenProductsRowActivity activity;

    public ProductSelectionListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    public final void onSelected(CartItemData item) {
        try {
            // No connection check is made here, unlike the cart buttons. An encoding failure is
            // only printed and nothing is sent.
            ZalbeRenProductsRowActivity.sendZalbeRenRequest(activity,
                    GraphqlQueryBuilder.buildNextStepUrl(item.urlParam, activity.userId, activity.userEmail, activity.userKey));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
