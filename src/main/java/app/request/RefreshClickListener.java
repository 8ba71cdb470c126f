/*
 * Click listener that leaves the request-details screen through ActivityNavigator.restartActivity.
 * The static AppConfig.refreshFlag decides how. Only the exact string "1" also sets
 * DigitalProductOrdersFragment.resumeRefreshState to "refresh" and calls
 * finishRelatedActivities(); any other value just restarts.
 */
package app.request;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import app.selsatec.DigitalProductOrdersFragment;
import app.navigation.AppConfig;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;

import navigation.ActivityNavigator;

/**
 * Leaves the request-details screen; when the refresh flag is "1" it also marks the orders
 * screen for refresh.
 */
public final class RefreshClickListener implements View.OnClickListener {

        public final RequestDetails_Activity activity;

        public RefreshClickListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onClick(View view) {
            if (AppConfig.refreshFlag.equals("1")) {
                Log.e("refreshvalueRequestDetails",""+ AppConfig.refreshFlag);
                // Set before navigating, so the static value is already in place by the time
                // restartActivity runs.
                DigitalProductOrdersFragment.resumeRefreshState = "refresh";

                ActivityNavigator.restartActivity(activity);
                activity.finishRelatedActivities();

            } else {
                Log.e("refreshvalueRequestDetails",""+ AppConfig.refreshFlag);
                ActivityNavigator.restartActivity(activity);
            }
        }
    }
