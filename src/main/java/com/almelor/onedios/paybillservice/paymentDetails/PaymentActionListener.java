/*
 * Handles a tap on an item in the transaction detail activity's list by reading the chosen entry's
 * line2 flag and passing its city value to the activity. With "yes", the city is combined with the
 * activity's userId, pincode and addressId by buildNextStepUrl, and the result goes to
 * callNextStep. With "refresh", the city goes straight to loadProductDetail. The activity's shared
 * clickLock counter lets one tap through and drops further taps until a delayed reset.
 */
package com.almelor.onedios.paybillservice.paymentDetails;

import android.os.Handler;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import m4.ItemClickListener;
import app.model2.ServiceDetails;
import app.core3.GraphqlQueryBuilder;

public final class PaymentActionListener implements ItemClickListener {
    public final Subscriber_TransactionDetailPage_Activity activity;

    public PaymentActionListener(Subscriber_TransactionDetailPage_Activity subscriber_TransactionDetailPage_Activity) {
        this.activity = subscriber_TransactionDetailPage_Activity;
    }

    @Override
    public final void onSelect(ArrayList<ServiceDetails> arrayList, int i) {
        // Only an unlocked activity proceeds. Raising the counter from 0 to 1 blocks repeat taps
        // until the delayed reset below clears it.
        if (this.activity.clickLock == 0) {
            this.activity.clickLock++;
            // Any flag other than "yes" or "refresh", including "no", does nothing, and the lock
            // stays set until the reset.
            if (!arrayList.get(i).line2.equals("no")) {
                if (arrayList.get(i).line2.equals("yes")) {
                    try {
                        String buildNextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(arrayList.get(i).city, this.activity.userId, this.activity.pincode, this.activity.addressId);

                        this.activity.callNextStep(buildNextStepUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else if (arrayList.get(i).line2.equals("refresh")) {
                    try {
                        String itemUrl = arrayList.get(i).city;
                        Log.e("urlupdate>>", itemUrl);
                        this.activity.loadProductDetail(itemUrl);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // logError itself declares UnsupportedEncodingException, so it needs its
                        // own nested catch.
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
                if (PaymentActionListener.this.activity.clickLock != 0) {
                    PaymentActionListener.this.activity.clickLock = 0;
                }
            }
        }, 1500);
    }

}
