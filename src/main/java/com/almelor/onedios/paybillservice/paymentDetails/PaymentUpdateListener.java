/*
 * Reacts to a header tap on the transaction detail activity by checking the selected entry's line2
 * flag and sending its city value to the activity. A "yes" flag logs the city, then builds a
 * next-step URL from it together with the activity's userId, pincode and addressId, and hands that
 * URL to callNextStep. A "refresh" flag logs the city and reloads product detail from it. The
 * clickLock counter, which is shared through the activity, stops repeat taps until a delayed task
 * resets it.
 */
package com.almelor.onedios.paybillservice.paymentDetails;

import android.os.Handler;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import m4.HeaderClickListener;
import app.model2.ServiceDetails;
import app.core3.GraphqlQueryBuilder;

public final class PaymentUpdateListener implements HeaderClickListener {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public PaymentUpdateListener(Subscriber_TransactionDetailPage_Activity subscriber_TransactionDetailPage_Activity) {
        this.activity = subscriber_TransactionDetailPage_Activity;
    }

    @Override
    public final void onSelect(ArrayList<ServiceDetails> arrayList, int i) {
        // Only an unlocked activity proceeds. The increment sets the lock to 1, so taps arriving
        // before the reset are ignored.
        if (this.activity.clickLock == 0) {
            this.activity.clickLock++;
            // Flags other than "yes" or "refresh", such as "no", fall through with no action while
            // the lock stays raised.
            if (!arrayList.get(i).line2.equals("no")) {
                if (arrayList.get(i).line2.equals("yes")) {
                    try {
                        String itemUrl = arrayList.get(i).city;
                        Log.e("updateurl", itemUrl);
                        // userId, pincode and addressId are read from the activity at tap time, so
                        // the URL carries their current values.
                        String buildNextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(itemUrl,  this.activity.userId, this.activity.pincode, this.activity.addressId);


                        this.activity.callNextStep(buildNextStepUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (arrayList.get(i).line2.equals("refresh")) {
                    try {
                        String itemUrl = arrayList.get(i).city;
                        Log.e("updateurl", itemUrl);
                        this.activity.loadProductDetail(itemUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // The logging call can itself throw UnsupportedEncodingException, which is
                        // why it is wrapped in a second try.
                        try {
                            this.activity.errorLogger.logError(e, this.activity.userId, "ProductFragment.java", "InternetDailog");
                        } catch (UnsupportedEncodingException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        }
        // Release the click guard after a short delay
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (PaymentUpdateListener.this.activity.clickLock != 0) {
                    PaymentUpdateListener.this.activity.clickLock = 0;
                }
            }
        }, 1500);
    }

}
