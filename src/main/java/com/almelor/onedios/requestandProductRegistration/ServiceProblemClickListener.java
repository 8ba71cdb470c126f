/*
 * Submits the chosen service problems on a click. It flattens the activity's stringList into a
 * problem_keys parameter, appends that to extraParam, builds the next-step URL with the user token
 * and role, and passes it to ServiceProblemActivity.requestServiceProblems. pageIndex is a click
 * guard that a task posted 1.5 seconds later sets back to 0.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;

import app.core3.GraphqlQueryBuilder;

public final class ServiceProblemClickListener implements View.OnClickListener {
    public final ServiceProblemActivity activity;

    public ServiceProblemClickListener(ServiceProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ServiceProblemActivity a = activity;
        if (a.pageIndex == 0) {
            a.pageIndex++;

            String stringList = a.stringList.toString();
            // If stringList prints like a Java list, "[3, 7]" loses its brackets to give "3, 7",
            // so category becomes "problem_keys=3, 7;".
            String result = stringList.replaceAll("\\[|\\]", "");
            String category = "problem_keys="+result+";";
            String url_par = a.extraParam + category;
            Log.d("url_par___",url_par);

            if (SystemClock.elapsedRealtime() - 0 < 1500) {
                return;
            }

            try {
                String purchase_date = null;
                String newUrl = GraphqlQueryBuilder.buildNextStepUrl(url_par, a.userToken, a.userRole, purchase_date);
                ServiceProblemActivity.requestServiceProblems(a, newUrl);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // A reset is posted on every click, accepted or not, so pageIndex is back at 0 1.5 seconds
        // after the tap that raised it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.pageIndex = 0;
            }
        }, 1500);
    }
}
