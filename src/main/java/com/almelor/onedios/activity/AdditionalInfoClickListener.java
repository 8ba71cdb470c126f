/*
 * Handles a tap on the additional-info page by joining the form adapter's values into one
 * additional_info parameter, placing it before the activity's url, building a next-step URL and
 * queueing a network request. The response and dismiss listeners for that request are both given
 * the same activity. The activity's clickCount field is a shared tap guard: a tap acts only while
 * it is zero, and every tap schedules it back to zero one second later.
 */
package com.almelor.onedios.activity;

import android.os.Handler;
import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.listeners2.AdditionalInfoAuthRequest;
import app.listeners2.AdditionalInfoDismissListener;
import app.listeners2.NextStepResponseListener;
import app.http.RequestQueueFactory;

import java.io.UnsupportedEncodingException;

public final class AdditionalInfoClickListener implements View.OnClickListener {
    public final AdditionalInfoPageActivity activity;

    public AdditionalInfoClickListener(AdditionalInfoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdditionalInfoPageActivity a = activity;
        // Only the first tap inside the window gets through; later taps only schedule another
        // reset.
        if (a.clickCount == 0) {
            a.clickCount = a.clickCount + 1;
            // When there is no adapter or it holds no values, nothing is sent, but the guard stays
            // raised until the reset.
            if (a.formAdapter != null && a.formAdapter.values.length != 0) {
                // Joins the values with "~" as they are: ["a", "b c"] becomes "a~b c".
                String key_sub_string = String.join("~", a.formAdapter.values);
                BaseActivity.logDebug("listvalue", key_sub_string);
                String[] key_string = a.formAdapter.values;
                for (int i_del = 0; i_del < key_string.length; i_del++) {
                    String value1 = key_string[i_del];
                }

                // Example: "a~b c" with urlParam "x=1;" gives "additional_info=a~b c;x=1;".
                String pre_order = "additional_info=" + key_sub_string + ";" + a.url;
                try {
                    String result = GraphqlQueryBuilder.buildNextStepUrl(pre_order, a.userId, a.pincode, a.addressId);
                    // The progress dialog is shown before the request is queued, so it covers the
                    // whole round trip.
                    a.showProgressDialog(a);
                    final AdditionalInfoAuthRequest jsObjRequest = new AdditionalInfoAuthRequest(a, result, new NextStepResponseListener(a), new AdditionalInfoDismissListener(a));
                    // A new request queue is created from the application context on each accepted
                    // tap.
                    RequestQueueFactory.newRequestQueue(a.getApplicationContext()).add(jsObjRequest);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // The reset is posted on every tap, including ignored ones, so the guard clears one second
        // after the latest tap that reached this line.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                a.clickCount = 0;
            }
        }, 1000L);
    }
}
