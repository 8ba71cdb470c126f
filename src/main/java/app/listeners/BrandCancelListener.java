/*
 * Dialog button handler for the brand screen that cancels the clicked dialog and then shows a
 * fixed toast through BaseActivity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;

import app.base.BaseActivity;

public final class BrandCancelListener implements DialogInterface.OnClickListener {
    public final SelectBrandsActivity activity;

    public BrandCancelListener(SelectBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        BaseActivity.showToast(activity.getApplicationContext(),
                "you choose no action for alertbox");
    }
}
