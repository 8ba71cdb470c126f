/*
 * Does the same submission for ServiceProblemNewActivity. It turns its stringList into a
 * problem_keys parameter after extraParam, builds the next-step URL with the user token and role,
 * and calls ServiceProblemNewActivity.requestServiceProblems. pageIndex blocks repeated taps until
 * a delayed task resets it.
 */
package com.almelor.onedios.requestandProductRegistration;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.io.UnsupportedEncodingException;

import app.core3.GraphqlQueryBuilder;

public final class ServiceProblemNewClickListener implements View.OnClickListener {
    public final ServiceProblemNewActivity activity;

    public ServiceProblemNewClickListener(ServiceProblemNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ServiceProblemNewActivity a = activity;
        if (a.pageIndex == 0) {
            a.pageIndex++;

            String stringList = a.stringList.toString();
            // Stripping the brackets turns a list printed as "[3, 7]" into "3, 7", which is
            // wrapped as "problem_keys=3, 7;" and appended to extraParam.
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
                ServiceProblemNewActivity.requestServiceProblems(a, newUrl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // This reset runs for ignored taps too; the guard reopens 1.5 seconds after the tap that
        // set it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.pageIndex = 0;
            }
        }, 1500);
    }
}
