/*
 * Parses the JSON reply to the feedback submission. A top-level errors array yields a generic
 * toast; otherwise the responseInfo under data.giveFeedback decides, and status "200" returns
 * RESULT_OK with the entity_id under "Refresh" and closes the screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import app.base.BaseActivity;
import navigation.ActivityNavigator;

import com.almelor.onedios.requestandProductRegistration.FeedbackActivity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackResponseListener implements Response.Listener {
    public final FeedbackActivity activity;

    public FeedbackResponseListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        // dismiss is called before parsing, so it happens even when the body fails to parse.
        this.activity.dismiss();
        try {
            JSONObject object = new JSONObject(str);
            if (object.optJSONArray("errors") != null) {
                BaseActivity.showToast(this.activity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject responseInfo = object.getJSONObject("data").getJSONObject("giveFeedback").getJSONObject("responseInfo");
                String status = responseInfo.optString("status");
                String message = responseInfo.optString("message");
                if (status.equals("200")) {
                    Intent intent = new Intent();
                    intent.putExtra("Refresh", this.activity.entity_id);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    ActivityNavigator.close(this.activity);
                }
                // The server message is shown for every status, including after a successful
                // close.
                BaseActivity.showToast(activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
