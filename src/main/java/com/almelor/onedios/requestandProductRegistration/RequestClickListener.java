/*
 * Sends the registration request when its button is tapped. It clears pageName, builds the
 * next-step URL from urlParam, the access token, device id and session id, and passes the URL to
 * the static submitRequest. pageIndex blocks repeated taps.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.os.Handler;
import android.view.View;

import java.io.UnsupportedEncodingException;

import app.core3.GraphqlQueryBuilder;

public final class RequestClickListener implements View.OnClickListener {
    public final RequestResistration activity;
    public RequestClickListener(RequestResistration activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RequestResistration activity = this.activity;
        if (activity.pageIndex == 0) {
            ++activity.pageIndex;
            try {
                activity.pageName="";
                String url = GraphqlQueryBuilder.buildNextStepUrl
                        (activity.urlParam, activity.accessToken, activity.deviceId11, activity.sessionId);
                RequestResistration.submitRequest(activity,url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // A reset is posted on every click, so pageIndex returns to 0 1500 ms after the click that
        // raised it, even if more clicks arrive in between.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.pageIndex = 0;
            }
        }, 1500);
    }
}
