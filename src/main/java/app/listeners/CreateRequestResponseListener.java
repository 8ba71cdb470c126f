/*
 * Handles the reply to the create-request call from SelectDateAndTimeActivity. The activity's
 * dialog is dismissed first, then the reply is parsed. On status "200" the session's click
 * position becomes "MyRequest" and MainActivity is started. Every reply without an "errors" array
 * toasts the server message, and JSON failures go to the activity's apiLogger.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import app.base.BaseActivity;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateRequestResponseListener implements Response.Listener {
    public final SelectDateAndTimeActivity activity;

    public CreateRequestResponseListener(SelectDateAndTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;
        Log.d("consumerCreateRequest_", result);
        SelectDateAndTimeActivity act = activity;
        // Dismissed before parsing, so the dialog also closes on replies that fail to parse.
        act.dismiss();
        try {
            JSONObject root = new JSONObject(result);
            if (root.optJSONArray("errors") == null) {
                JSONObject respInfo = root.getJSONObject("data").getJSONObject("consumerCreateRequest").getJSONObject("responseInfo");
                String status = respInfo.optString("status");
                String message = respInfo.optString("message");
                String error = respInfo.optString("error");
                if (status.equals("200")) {
                    act.sessionManager.setClickPosition("MyRequest");
                    Intent intent = new Intent(act, MainActivity.class);
                    act.startActivity(intent);
                }
                // Runs on success and failure statuses alike. A missing "message" gives
                // optString's empty string, so the toast is empty.
                BaseActivity.showToast(act, message);
            } else {
                BaseActivity.showToast(act.getApplicationContext(), "Internal server error");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                act.apiLogger.logError(e, act.userId, "SelectDateAndTimeActivity.java", "createRequestApi");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
