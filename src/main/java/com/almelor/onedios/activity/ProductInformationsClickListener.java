/*
 * Drives the screen's main button and guards it against rapid taps with the selectedIndex field.
 * While the guard is 0, a tap sets it to 1 and takes one of two paths. If the button label equals
 * "Update", it calls updateOrderInfo. Otherwise it copies the serial-number field into
 * serialNumber. If the network is up, it then builds an update URL from the screen's order, model,
 * address, area, purchase date and location fields, shows a progress dialog and queues a
 * ProductInfoRequest with its response and error callbacks. Every tap posts a reset of the guard
 * to 0 after 1.5 seconds.
 */
package com.almelor.onedios.activity;

import android.os.Handler;
import android.view.View;

import com.almelor.onedios.R;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.listeners2.ActivateWarrantyResponseListener;
import app.listeners2.ClearWindowFlagCallback;
import app.listeners2.ProductInfoRequest;

import java.io.UnsupportedEncodingException;

// ============================================================================
// Click listener for the main action button.
// If the button currently shows "Update", runs updateInformation(). Otherwise
// stores the remark text and, when the network is available, sends the
// request built by GraphqlQueryBuilder.buildUpdateOrderUrl().
// Keeps its own click guard that ignores further taps for 1.5s.
// ============================================================================
public final class ProductInformationsClickListener implements View.OnClickListener {

    // The screen this listener acts on.
    public final ProductInformationsView informationsView;

    public ProductInformationsClickListener(ProductInformationsView informationsView) {
        this.informationsView = informationsView;
    }

    @Override
    public void onClick(View view) {
        ProductInformationsView outer = this.informationsView;
        // Example: taps at 0 ms and 700 ms run one action, and the guard reopens at 1500 ms when
        // the first reset runs.
        if (outer.selectedIndex == 0) {
            outer.selectedIndex++;
            // The label text selects the branch, so whatever code sets updateButtonText decides
            // which action a tap performs.
            if (outer.updateButtonText.getText().equals("Update")) {
                try {
                    // Its encoding failure is only printed; the guard still resets.
                    outer.updateOrderInfo();
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            } else {
                // Keep the remark text, then send the update request when online
                outer.serialNumber = outer.serialNumberEditText.getText().toString();
                try {
                    // Offline taps only show a toast; nothing is queued and the guard still
                    // resets.
                    if (outer.isNetworkConnectedCached()) {
                        // purchaseDate is the value set by the date picker listener when the user
                        // has picked a date; otherwise it is whatever the screen already held.
                        String url = GraphqlQueryBuilder.buildUpdateOrderUrl(
                                outer.orderNo, outer.modelId, outer.serialNumber,
                                false, outer.addressId, outer.alias, outer.contactName,
                                outer.address1, outer.address2, outer.pincodeId,
                                outer.areaId, outer.purchaseDate, outer.locationId
                        );
                        outer.showProgressDialog(outer);
                        ProductInfoRequest request = new ProductInfoRequest(
                                outer, url,
                                new ActivateWarrantyResponseListener(outer),
                                new ClearWindowFlagCallback(outer)
                        );
                        RequestQueueFactory.newRequestQueue(outer.getApplicationContext()).add(request);
                    } else {
                        BaseActivity.showToast(outer.getApplicationContext(),
                                outer.getString(R.string.no_internet_connection));
                    }
                } catch (Exception ex) {
                    // Any failure while checking the network, building the URL or queuing is
                    // reported through errorLogger with this file name and tag. Logging can itself
                    // throw the encoding exception, so that is caught separately and printed.
                    try {
                        outer.errorLogger.logError(ex, outer.userId, "ProductInformationsView.java", "inite");
                    } catch (UnsupportedEncodingException logEx) {
                        logEx.printStackTrace();
                    }
                }
            }
        }
        // This is posted on every tap, including ignored ones, so each tap schedules a further
        // reset 1.5 seconds out.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                informationsView.selectedIndex = 0;
            }
        }, 1500L);
    }
}
