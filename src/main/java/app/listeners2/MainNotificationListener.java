/*
 * Volley success handler that updates MainActivity's unread-notification badge. A response with an
 * errors array only triggers an "Internal server error" toast. Otherwise
 * data.user.notification.unread is read, and the badge is hidden for "0" or shown with that text.
 * JSON failures are printed and reported through errorLogger.
 */
package app.listeners2;

import android.view.View;

import com.almelor.onedios.activity.MainActivity;

import app.base.BaseActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MainNotificationListener implements Response.Listener {

    public final MainActivity activity;

    public MainNotificationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        MainActivity main = this.activity;
        BaseActivity.logDebug("notificationres", responseStr);

        try {
            JSONObject responseJson = new JSONObject(responseStr);
            // optJSONArray returns null when errors is absent or not an array, so any present
            // errors array takes the error path, even an empty one.
            JSONArray errorsArray = responseJson.optJSONArray("errors");

            if (errorsArray != null) {
                BaseActivity.showToast(main.getApplicationContext(), "Internal server error");
            } else {
                JSONObject dataObject = responseJson.getJSONObject("data");
                JSONObject userObject = dataObject.getJSONObject("user");
                JSONObject notificationObject = userObject.getJSONObject("notification");
                // optString yields "" when unread is missing. Since "" is not "0", the badge is
                // then shown with empty text.
                String unreadCount = notificationObject.optString("unread");

                BaseActivity.logDebug("unread", unreadCount);
                if (unreadCount.equals("0")) {
                    main.badgeText.setVisibility(View.GONE);
                } else {
                    main.badgeText.setVisibility(View.VISIBLE);
                    main.badgeText.setText(unreadCount);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                main.errorLogger.report(e, main.userId, "MainActivity.java", "notificationCountApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
