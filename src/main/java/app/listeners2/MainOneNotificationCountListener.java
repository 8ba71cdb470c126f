/*
 * Updates the main screen's notification badge from data.user.notification.unread. A count of "0"
 * hides badgeText, and any other value shows it with that text. JSON errors leave the badge as it
 * was and are reported through errorLogger.
 */
package app.listeners2;

import android.view.View;

import app.base.BaseActivity;
import com.almelor.onedios.activity.MainActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class MainOneNotificationCountListener implements Response.Listener {
    public final MainActivity activity;

    public MainOneNotificationCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        final String response = (String) obj;
        MainActivity activity1 = activity;
        BaseActivity.logDebug("notificationres", response);
        try {
            JSONObject jsonRootObject = new JSONObject(response);
            JSONObject data = jsonRootObject.getJSONObject("data");
            JSONObject userinfo = data.getJSONObject("user");
            JSONObject notification = userinfo.getJSONObject("notification");
            String countunread = notification.optString("unread");
            BaseActivity.logDebug("unread", countunread);
            // The test is on the string: unread 5 shows "5", while a missing unread gives "" from
            // optString and shows an empty badge.
            if (countunread.equals("0")) {
                activity1.badgeText.setVisibility(View.GONE);
            } else {
                activity1.badgeText.setVisibility(View.VISIBLE);
                activity1.badgeText.setText(countunread);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity1.errorLogger.logError(e, activity1.userId, "MainActivity.java", "notificationCountApi");
            } catch (UnsupportedEncodingException ee) {
                ee.printStackTrace();
            }

        }
    }
}
