/*
 * Click listener that starts FeedbackActivity through ActivityNavigator.startForResult with
 * request code 101. It carries the activity's orderNumber, requestNumber, requestId and
 * destinationUrl as extras under the keys orderNumberRequest, requestNumber, request_id and
 * destinationUrl.
 */
package app.request;

import android.content.Intent;
import android.view.View;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;

import navigation.ActivityNavigator;

/**
 * Launches FeedbackActivity pre-filled with the current order identifiers.
 */
public final class OpenFeedbackClickListener implements View.OnClickListener {

        public final RequestDetails_Activity activity;

        public OpenFeedbackClickListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View view) {
            // Fields are read at click time, so the extras hold the values the activity has when
            // the button is tapped.
            Intent intent = new Intent(activity, FeedbackActivity.class);
            intent.putExtra("orderNumberRequest", activity.orderNumber);
            intent.putExtra("requestNumber", activity.requestNumber);
            intent.putExtra("request_id", activity.requestId);
            intent.putExtra("destinationUrl", activity.destinationUrl);
            ActivityNavigator.startForResult(101, activity, intent);

        }
    }
