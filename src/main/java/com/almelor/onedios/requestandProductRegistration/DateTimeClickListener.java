/*
 * Handles the submit tap on the date-and-time screen. When the cached network check passes, it
 * reads the description field, builds the create-request URL and queues a request whose response
 * and dismiss listeners are given the activity; otherwise it shows the no-internet dialog. Any
 * failure while building or queuing is logged through the activity's API logger and not rethrown.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;

import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;
import app.listeners.CreateRequestResponseListener;
import app.listeners.SelectDateTimeDismissListener;
import app.listeners.SelectDateTimeRequest;

public final class DateTimeClickListener implements View.OnClickListener {
    public final SelectDateAndTimeActivity activity;
    public DateTimeClickListener(SelectDateAndTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectDateAndTimeActivity  activity=this.activity;
        if (activity.isNetworkConnectedCached())
        {
            try {
                // The trimmed description text is stored in selectedDate and then embedded in the
                // URL, so this assignment must come before the string is built.
                activity.selectedDate = activity.descriptionEditText.getText().toString().trim();
                // The segment is brandsUrl, a semicolon, chosenTime, then "remarks=" with the
                // stored text and a closing semicolon; no escaping is applied in this method.
                String finalUrl = activity.brandsUrl +
                        ";" + activity.chosenTime +
                        "remarks=" + activity.selectedDate + ";";
                Log.d("final_url", finalUrl);
                String API_URL = GraphqlQueryBuilder.buildConsumerCreateRequestUrl(finalUrl, activity.userId);
                // This method never closes the progress dialog itself; the listeners passed below
                // receive the activity.
                activity.showProgressDialog(activity);
                SelectDateTimeRequest jsonObjReq = new SelectDateTimeRequest(
                        activity,
                        API_URL,
                        new CreateRequestResponseListener(activity),
                        new SelectDateTimeDismissListener(activity)
                );
                // A new request queue is created from the application context on every accepted
                // tap.
                RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(jsonObjReq);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    activity.apiLogger.logError(e, activity.userId, "SelectDateAndTimeActivity.java", "initilize");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }

            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1500);

        } else {
            activity.loadingDialogHelper.showInternetDialog();
        }
    }
}
