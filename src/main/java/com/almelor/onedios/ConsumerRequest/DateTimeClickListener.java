/*
 * Save handler for the request date screen. It checks the activity's cached connection state and
 * then calls submitProductRequest. An UnsupportedEncodingException is printed and passed to
 * errorLogger with this file and method name, and a second one thrown by logError is only printed.
 */
package com.almelor.onedios.ConsumerRequest;

import android.view.View;

import java.io.UnsupportedEncodingException;

/**
 * Save on the consumer request date screen: sends the create-request call, or shows the internet
 * dialog when offline.
 */
public final class DateTimeClickListener implements View.OnClickListener {
    public final ConsumerRequestDateandTime_Activity activity;

    public DateTimeClickListener(ConsumerRequestDateandTime_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnectedCached()) {
            try {
                activity.submitProductRequest();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                try {
                    activity.errorLogger.logError(e, activity.userId, "ConsumerRequestDateandTime_Activity.java", "submitProductRequest");
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // Offline means nothing is submitted; the activity's connection dialog is shown
            // instead.
            activity.connectionDialog.showInternetDialog();
        }
    }
}
