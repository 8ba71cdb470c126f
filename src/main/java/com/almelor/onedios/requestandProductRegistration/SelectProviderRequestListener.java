/*
 * Handles a provider pick on the select-provider screen. On an accepted tap it copies the item's
 * urlParam and the session's user id and access token onto the activity. It then builds the
 * next-step URL from that value, the user id and the activity's pincode and addressId, and asks
 * the activity to fetch providers with it. The activity's tabIndex is a click guard that a task
 * posted on every call clears later.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.os.Handler;
import android.os.SystemClock;

import java.io.UnsupportedEncodingException;

import app.core3.GraphqlQueryBuilder;
import app.model.OptionItem;
import app.callbacks.ItemSelectListener;

public final class SelectProviderRequestListener implements ItemSelectListener {
    public final SelectProvider_Activity activity;

    public SelectProviderRequestListener(SelectProvider_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleSubmit(OptionItem item) {
        SelectProvider_Activity a = activity;
        String code;
        // tabIndex works as a lock: only 0 lets the request run, and the increment blocks further
        // taps until the delayed task sets it back to 0 after 1.5 seconds.
        if (a.tabIndex == 0) {
            a.tabIndex++;
            if (SystemClock.elapsedRealtime() - 0 < 1000) {
                return;
            }
            code = item.label;
            a.selectedValue = item.urlParam;
            a.userId = a.sessionManager.getUserId();
            a.userToken = a.sessionManager.getAccessToken();
            try {
                // If URL encoding throws, the exception is only printed and no fetch is started.
                String url = GraphqlQueryBuilder.buildNextStepUrl(a.selectedValue, a.userId, a.pincode, a.addressId);
                SelectProvider_Activity.fetchProviders(a, url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Reset the click guard after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.tabIndex = 0;
            }
        }, 1500);
    }
}
