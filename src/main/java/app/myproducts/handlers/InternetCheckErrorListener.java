package app.myproducts.handlers;

import com.almelor.onedios.R;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import app.base.BaseActivity;
import i1.p_2;

/**
 * Error callback that shows the Internetcheck toast only when the device is not connected.
 */
public final class InternetCheckErrorListener implements p_2.a_2 {
    public final MyProductDetailsActivity activity;

    public InternetCheckErrorListener(MyProductDetailsActivity myProductDetailsActivity) {
        this.activity = myProductDetailsActivity;
    }

    @Override
    public final void a() {
        MyProductDetailsActivity myProductDetailsActivity = this.activity;
        // Errors while connected stay silent.
        if (!myProductDetailsActivity.isNetworkConnectedCached()) {
            BaseActivity.showToast(myProductDetailsActivity, myProductDetailsActivity.getString(R.string.Internetcheck));
        }
    }
}
