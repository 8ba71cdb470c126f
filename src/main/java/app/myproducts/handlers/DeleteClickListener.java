/*
 * Asks the user to confirm deleting the product, but only if the activity reports a network
 * connection. When offline it shows the connectivity toast instead. "Yes" passes control to
 * ActivateErrorListener and "No" only closes the dialog, so nothing is deleted until the user
 * confirms.
 */
package app.myproducts.handlers;

import android.app.AlertDialog;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.myProducts.MyProductDetailsActivity;

import app.base.BaseActivity;

public final class DeleteClickListener implements View.OnClickListener {
    public final MyProductDetailsActivity activity;

    public DeleteClickListener(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MyProductDetailsActivity activity = this.activity;
        // Connectivity is checked once, before the dialog opens. A connection lost while the
        // dialog is showing is not noticed here.
        boolean isNetworkConnected = activity.isNetworkConnectedCached();
        if (isNetworkConnected) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setTitle("Alert!");
            alert.setMessage("Are you sure you want to delete this product?");
            alert.setPositiveButton("Yes", new ActivateErrorListener(activity));
            alert.setNegativeButton("No", new EmptyDialogListener());
            alert.create().show();
        } else {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
