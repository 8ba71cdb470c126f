package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.AddAddresses;

import app.base.BaseActivity;

/** Error side of the address update: closes progressDialog9 and names a missing connection. */
public final class ScrollHolder implements i1.p_2.a_2 {
    public final AddAddresses activity;

    public ScrollHolder(AddAddresses activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.progressDialog9.dismiss();
        if (!activity.isNetworkConnectedCached()) {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
