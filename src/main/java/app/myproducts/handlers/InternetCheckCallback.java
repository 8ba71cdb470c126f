package app.myproducts.handlers;

import com.almelor.onedios.R;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import app.base.BaseActivity;

public final class InternetCheckCallback implements i1.p_2.a_2 {
    public final MyProductDetails_New_Activity activity;

    public InternetCheckCallback(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        MyProductDetails_New_Activity activity = this.activity;
        // The connectivity toast appears only when offline. While connected, a() does nothing, so
        // other failures show no message.
        if (!activity.isNetworkConnectedCached()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
