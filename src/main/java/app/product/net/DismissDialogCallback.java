package app.product.net;

import com.almelor.onedios.product.ProductsRowActivity;

import i1.p_2;

/** Error listener that dismisses the progress dialog. */
public final class DismissDialogCallback implements p_2.a_2 {

    public final ProductsRowActivity activity;

    public DismissDialogCallback(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Closes the dialog when the next-step request fails. On success, ProductNextStepListener
        // dismisses it.
        activity.progressDialog17.dismiss();
    }
}
