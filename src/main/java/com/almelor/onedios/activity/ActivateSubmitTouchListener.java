/*
 * Submits the product activation form when the submit view is touched down. It requires a purchase
 * date, then checks the cached network state. If the network check passes, it builds an
 * update-order query from the activity's fields and hands it to
 * ActivateProductActivit.submitRequest. The activity's retryCount acts as a lock: a submit only
 * runs while it is 0, it is set to 1 at once, and a task posted 1500 ms later puts it back to 0.
 */
package com.almelor.onedios.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.text.InputTextHelper;

import java.io.UnsupportedEncodingException;

public final class ActivateSubmitTouchListener implements View.OnTouchListener {
    public final ActivateProductActivit activity;

    public ActivateSubmitTouchListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only the down event submits; move and up events are passed on untouched.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        ActivateProductActivit activity = this.activity;
        activity.setupModelNoInput();
        // The text of serialNoField is stored in selectedBrand, which the query builder below
        // receives.
        activity.selectedBrand = InputTextHelper.readText(activity.serialNoField);
        Intent uploadIntent = new Intent(activity.getApplicationContext(), ActivateProductUploadDocuments.class);
        if (activity.purchaseDateView.getText().length() == 0) {
            activity.showSnackbar(view, activity.getString(R.string.Please_select_purchase_date));
        } else {
            // A second touch inside the 1500 ms window finds retryCount at 1 and does nothing,
            // though it still posts its own reset.
            if (activity.retryCount == 0) {
                activity.retryCount++;
                try {
                    // Without a connection only a toast is shown, and the lock stays set until the
                    // posted reset runs.
                    if (activity.isNetworkConnectedCached()) {
                        String queryString = GraphqlQueryBuilder.buildUpdateOrderUrl(
                                activity.orderNo, activity.searchQuery, activity.selectedBrand,
                                true, activity.stateId, activity.houseNumber,
                                activity.areaId, activity.pincodeId, activity.userName,
                                activity.orderStatus, activity.countryId, activity.gstNumber,
                                activity.locationId);
                        ActivateProductActivit.submitRequest(activity, queryString);
                    } else {
                        BaseActivity.showToast(activity, activity.getString(R.string.no_internet_connection));
                    }
                } catch (Exception e) {
                    // Any failure while building or sending is logged with the user id instead of
                    // being thrown back into touch dispatch.
                    try {
                        activity.errorLogger.logError(e, activity.userId, "ActivateProductActivity.java", "onClicked");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            // Allow the next submit after a short delay
            new Handler().postDelayed(new Runnable() {
                public final void run() {
                    ActivateSubmitTouchListener.this.activity.retryCount = 0;
                }
            }, 1500L);
        }
        // Returning false lets the view's own handling of the touch carry on.
        return false;
    }
}
