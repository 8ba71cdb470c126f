package app.zalberen.cart;

import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

public final class DismissErrorListener implements i1.p_2.a_2 {

    public final ZalbeRenProductsRowActivity activity;

    public DismissErrorListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Same dismiss that NextStepResponseListener runs first when a reply arrives.
        activity.dismiss();
    }
}
