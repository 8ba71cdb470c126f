package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;

/**
 * Dismisses the activity whenever a() is called; AuthorizedRequest takes it as its errorListener
 * argument.
 */
public final class DismissCallback implements i1.p_2.a_2 {
    public final MyProductDetailsActivity activity;

    public DismissCallback(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.dismiss();
    }
}
