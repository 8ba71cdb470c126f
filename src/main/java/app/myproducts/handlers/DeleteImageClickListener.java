/*
 * Lets the delete flow start only when online: confirmDelete runs only if the activity's cached
 * network check returns true.
 */
package app.myproducts.handlers;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;

import app.base.BaseActivity;

/**
 * A delete icon: asks to confirm the delete when online, otherwise shows the internet toast.
 */
public final class DeleteImageClickListener implements View.OnClickListener {
    public final MyProductDetails_New_Activity activity;

    public DeleteImageClickListener(MyProductDetails_New_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isNetworkConnectedCached()) {
            activity.confirmDelete();
        } else {
            // Offline taps end here with the Internetcheck message, and no dialog opens.
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
