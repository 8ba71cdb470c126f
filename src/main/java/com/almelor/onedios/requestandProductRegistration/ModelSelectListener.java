/*
 * Reacts to a model being chosen in the list. It builds the next-step URL from the selected result
 * and the activity's user id, access key and device id, then hands it to proceedToNextStep.
 * pageNumber acts as a busy flag, so repeated taps within 1.5 s are ignored.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.os.Handler;

import java.io.UnsupportedEncodingException;

import app.adapters3.ModelNoAdapter;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

public  final  class ModelSelectListener implements ModelNoAdapter.ModelSelectListener {
    public final SelectModelNo activity;
    public ModelSelectListener(SelectModelNo activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(SearchResult result) {
        SelectModelNo activity = this.activity;
        // Only a call made while pageNumber is 0 proceeds. The flag is set to 1 at once and reset
        // to 0 by the task posted below 1500 ms later, so a second tap in that window does
        // nothing. An encoding failure is only printed, but the reset is still scheduled.
        if (activity.pageNumber == 0) {
            activity.pageNumber++;
            // The duration value (url_param) is passed as the first argument of buildNextStepUrl.
            String url2 = result.duration;
            try {
                String url = GraphqlQueryBuilder.buildNextStepUrl(url2,
                        activity.userId, activity.accessKey, activity.deviceId12);
                activity.proceedToNextStep(url);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.pageNumber = 0;
                }
            }, 1500);
        }

    }

}
