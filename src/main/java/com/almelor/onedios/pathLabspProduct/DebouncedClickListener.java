/*
 * Gates taps on the submit button: a tap while the activity's clickCount is 0 builds a next-step
 * URL from its product URL, user id and email and sends it through sendZalbeRenRequest. A
 * two-second timer then sets clickCount back to 0.
 */
package com.almelor.onedios.pathLabspProduct;

import android.os.Handler;
import android.view.View;

import app.core3.GraphqlQueryBuilder;

import java.io.UnsupportedEncodingException;

public final class DebouncedClickListener implements View.OnClickListener {

    public final ZalbeRenProductsRowActivity activity;

    public DebouncedClickListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every tap schedules its own reset, even when ignored. So a reset queued by an earlier
        // tap can reopen the gate less than two seconds after the latest tap.
        if (activity.clickCount == 0) {
            activity.clickCount++;
            try {
                String url = GraphqlQueryBuilder.buildNextStepUrl(
                        activity.productUrl,
                        activity.userId,
                        activity.userEmail,
                        null);
                ZalbeRenProductsRowActivity.sendZalbeRenRequest(activity, url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Accept clicks again after two seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.clickCount = 0;
            }
        }, 2000);
    }
}
