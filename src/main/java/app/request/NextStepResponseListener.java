/*
 * Handles the plain next-step response from NextStepRequest, calling dismiss() first on every
 * response. A top-level errors array then shows "Internal server error". A "200" responseInfo
 * status opens the page given by data's dp_name, url_param and title through PageNavigator, and
 * "300" or "400" shows the server message. JSON that lacks the expected objects raises
 * JSONException, which is printed and logged with accessToken.
 */
package app.request;

import android.util.Log;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

import com.almelor.onedios.myRequeste.RequestDetails_Activity;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Handles the next-step API response: navigates to the returned page or shows the error
 * message.
 */
public final class NextStepResponseListener implements Response.Listener {

        public final RequestDetails_Activity activity;

        public NextStepResponseListener(RequestDetails_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Object response) {
            String txt = (String) response;
            Log.d("respoffnfce", txt);

            // Placed before the try, so it runs whatever the body holds, including malformed JSON.
            activity.dismiss();

            try {
                JSONObject jsonObject = new JSONObject(txt);
                if (jsonObject.optJSONArray("errors") != null) {
                    BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                } else if (jsonObject.optJSONArray("errors") == null) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    JSONObject nextObject = dataObject.getJSONObject("next_step");

                    JSONObject response1 = nextObject.getJSONObject("responseInfo");
                    JSONObject data = nextObject.optJSONObject("data");

                    String status = response1.optString("status");
                    String message = response1.optString("message");

                    // Statuses other than "200", "300" and "400" produce no navigation and no
                    // message.
                    if (status.equals("200")) {
                        String dp_name = data.optString("dp_name");
                        String url_param = data.optString("url_param");
                        String title = data.optString("title");
                        // Missing keys come through as "", since optString defaults to it.
                        PageNavigator.navigate(dp_name, url_param, activity, title, "");
                        BaseActivity.logDebug("url_param_", url_param);

                    } else if (status.equals("300") || status.equals("400")) {
                        BaseActivity.showToast(activity, message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                try {
                    activity.errorHandler.logException(e, activity.accessToken, "RequestDetails_Activity.java", "SelectBrandNextStepApis");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }

        }
    }
