/*
 * Handles a header tap by switching on the tapped ServiceDetails' line2 value. "yes" logs city,
 * wraps it with the activity's userId, pincode and addressId via buildNextStepUrl and calls
 * requestNextStep. "refresh" logs city and passes it unchanged to fetchModelNew. Taps are
 * debounced through the activity's clickGuard: only a tap seen at 0 sets it to 1, and a posted
 * reset returns it to 0 after 1500 ms.
 */
package com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter;

import android.os.Handler;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.core3.GraphqlQueryBuilder;
import m4.HeaderClickListener;
import app.model2.ServiceDetails;

public final class OrderNewDetailsUpdateListener implements HeaderClickListener {

    public final ModelNew_Activity activity;

    public OrderNewDetailsUpdateListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(ArrayList<ServiceDetails> actList, int Position) {

        int i = activity.clickGuard;
        // Position must index into actList; the guard is shared with
        // OrderNewDetailsActionListener, so an accepted tap in either blocks both.
        if (i == 0) {
            i++;
            activity.clickGuard = i;

            // A line2 of "no", or any value not matched below, still closes the guard without
            // sending a request.
            if (actList.get(Position).line2.equals("no")) {

            } else if (actList.get(Position).line2.equals("yes")) {
                try {
                    String url = actList.get(Position).city;
                    Log.e("updateurl",url);
                    String url1 = GraphqlQueryBuilder.buildNextStepUrl(url, activity.userId, activity.pincode, activity.addressId);
                    activity.requestNextStep(url1);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else if(actList.get(Position).line2.equals("refresh")){

                try {
                    String url2 = actList.get(Position).city;
                    Log.e("updateurl",url2);
                    activity.fetchModelNew(url2);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    try {
                        activity.crashLogger.logError(e,
                                activity.userId ,
                                "ProductFragment.java",
                                "InternetDailog");
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        // release the tap guard after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted on every call, so ignored taps schedule resets too.
                activity.clickGuard = 0;
            }
        }, 1500);
    }

}
