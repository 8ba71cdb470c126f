package productdetails;

import com.almelor.onedios.R;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

import app.base.BaseActivity;

/**
 * Error callback that toasts the connectivity message only when the cached check reports no
 * network. Other failures stay silent.
 */
public final class InternetCheckErrorListener implements i1.p_2.a_2 {

    public final ProductDetailsPageActivity activity;

    public InternetCheckErrorListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void a() {
        if (!activity.isNetworkConnectedCached()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
