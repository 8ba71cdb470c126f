/*
 * Acts on a tapped order detail item according to its line2 value. "yes" builds a next-step URL
 * from the item's city and the activity's userId, pincode and addressId, then passes it to
 * requestNextStep. "refresh" passes city unchanged to fetchModelNew. The activity's clickGuard
 * debounces taps: only a tap seen while it is 0 acts and sets it to 1, until a reset posted 1500
 * ms later.
 */
package com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter;

import android.os.Handler;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.core3.GraphqlQueryBuilder;
import m4.ItemClickListener;
import app.model2.ServiceDetails;

public final class OrderNewDetailsActionListener implements ItemClickListener {
    public final ModelNew_Activity activity;

    public OrderNewDetailsActionListener(ModelNew_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelect(ArrayList<ServiceDetails> actList, int Position) {

        int i = activity.clickGuard;
        // clickGuard is shared with OrderNewDetailsUpdateListener, so an accepted tap in either
        // blocks both; Position must be a valid index into actList.
        if (i == 0) {
            i++;
            activity.clickGuard = i;

            // Any other line2 value, including "no", closes the guard but sends nothing.
            if(actList.get(Position).line2.equals("no")){

            }
           else if(actList.get(Position).line2.equals("yes")){
                try {
                    String url = GraphqlQueryBuilder.buildNextStepUrl(actList.get(Position).city, activity.userId, activity.pincode, activity.addressId);
                    activity.requestNextStep(url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else if(actList.get(Position).line2.equals("refresh")){
               try {
                 String   requesturl=   actList.get(Position).city;
                 Log.e("urlupdate>>",requesturl);
                 activity.fetchModelNew(requesturl);
               } catch (UnsupportedEncodingException e) {
                   e.printStackTrace();
                   try {
                       // A failure while logging is caught separately and only printed.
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
                // Every call posts this reset, ignored taps included.
                activity.clickGuard = 0;
            }
        }, 1500);
    }
}
