/*
 * Wraps a single ZalbeRenProductsRowActivity reference so that the activity can be passed wherever
 * a CartHost is expected.
 */
package app.zalberen.cart;

import app.listener2.CartHost;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

public final class ActivityHolder implements CartHost {

    public final ZalbeRenProductsRowActivity activity;

    public ActivityHolder(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }
}
