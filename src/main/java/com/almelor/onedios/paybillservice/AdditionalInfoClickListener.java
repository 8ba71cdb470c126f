/*
 * Sends the values chosen in the additional-info list as the next step, at most once per roughly
 * one-second window. A tap runs only while the activity's loadCount is 0. It copies the adapter's
 * selected values into the activity's selectedValues, builds a GraphQL next-step URL from them and
 * the session fields, and queues the request. Every tap also schedules a reset one second later.
 * The reset reopens the gate and empties selectedValues, so the next tap starts from a clean list.
 */
package com.almelor.onedios.paybillservice;

import android.os.Handler;
import android.view.View;

import app.additionalinfo.NextStepErrorListener;
import app.additionalinfo.NextStepRequest;
import app.additionalinfo.NextStepResponseListener;

import app.core3.GraphqlQueryBuilder;

import app.http.RequestQueueFactory;

import app.paybill.sample.ItemAdapter;

import app.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class AdditionalInfoClickListener implements View.OnClickListener {
    public final AdditionalInfoNewActivity activity;

    public AdditionalInfoClickListener(AdditionalInfoNewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        AdditionalInfoNewActivity activity = this.activity;
        // loadCount is the gate: it goes to 1 here and returns to 0 only when the delayed task
        // below runs. Taps inside that window send nothing, but each one still posts another
        // reset.
        if (activity.loadCount == 0) {
            activity.loadCount++;
            ItemAdapter adapter = activity.valueAdapter;
            // If the adapter has no values, nothing is sent. The gate still stays closed until the
            // reset runs.
            if (adapter.values.length != 0) {
                activity.selectedNames = adapter.selectedValues;
                BaseActivity.logDebug("selectedOption___", String.valueOf(activity.selectedNames.size()));
                int index = 0;
                // This is the activity's own list, not a copy, so the adds below land in
                // activity.selectedValues.
                ArrayList<String> selected = activity.selectedValues;

                for (; index < activity.selectedNames.size(); ++index) {
                    // Selections past the number of list rows are dropped. For example, 3 selected
                    // names against 2 rows keep only the first two.
                    if (index < activity.listItems.size()) {
                        selected.add(activity.selectedNames.get(index));
                    }
                }

                BaseActivity.logDebug("fsdfasdfs_", String.valueOf(selected.toString()));
                BaseActivity.logDebug("allllistStr___", activity.valueAdapter.values.toString());
                // The values are joined with "~" as they are. For example, [a, b] becomes "a~b",
                // and finally "additional_info=a~b;" followed by currentUrl.
                String listValue = String.join("~", selected);
                BaseActivity.logDebug("listvalu___e", listValue);
                listValue = "additional_info=" + listValue + ";" + AdditionalInfoNewActivity.currentUrl;
                BaseActivity.logDebug("destinationurl_", listValue);

                // The URL is built before the progress dialog is shown. If encoding fails, the
                // trace is printed and neither a dialog nor a request appears.
                try {
                    String nextStepUrl = GraphqlQueryBuilder.buildNextStepUrl(listValue, activity.userId, activity.sessionCode, activity.sessionKey);
                    activity.showProgressDialog(activity);
                    NextStepRequest request = new NextStepRequest(activity, nextStepUrl, new NextStepResponseListener(activity), new NextStepErrorListener(activity));
                    // The response and error listeners get the activity and handle the reply; each
                    // tap builds a fresh request queue.
                    RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(request);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        (new android.os.Handler()).postDelayed(new Runnable() {
            public final void run() {
                // Without this reset the gate would stay shut for good, and selected values would
                // pile up across taps.
                activity.loadCount = 0;
                activity.selectedValues.clear();
            }
        }, 1000);
    }
}
