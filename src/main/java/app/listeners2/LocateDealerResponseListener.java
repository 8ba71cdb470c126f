/*
 * Reads the next-step response for the locate-dealer screen and routes the user. A GraphQL errors
 * array gives a generic toast, status 200 with a data object navigates through PageNavigator, and
 * status 300 shows the server's message. Anything else, including a missing data, next_step or
 * responseInfo object, is ignored.
 */
package app.listeners2;

import app.base.BaseActivity;
import app.navigation.PageNavigator;
import com.almelor.onedios.activity.LocateDealerActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocateDealerResponseListener implements Response.Listener {
   public final LocateDealerActivity activity;

   public LocateDealerResponseListener(LocateDealerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(Object response) {
      // Assumes the response object is a String; anything else throws here.
      String body = (String)response;
      LocateDealerActivity activity = this.activity;
      BaseActivity.logDebug("respoffnfce", body);

      JSONObject root;
      JSONArray errors;
      try {
         root = new JSONObject(body);
         errors = root.optJSONArray("errors");
      } catch (JSONException e) {
         e.printStackTrace();

         try {
            activity.errorReporter.logError(e, activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            return;
         } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return;
         }
      }

      if(errors != null) {
         BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
      } else {
         JSONObject data = root.optJSONObject("data");
         JSONObject nextStep = data == null ? null : data.optJSONObject("next_step");
         JSONObject responseInfo = nextStep == null ? null : nextStep.optJSONObject("responseInfo");
         if(responseInfo == null) {
            return;
         }
         JSONObject stepData = nextStep.optJSONObject("data");
         // optString yields an empty string for a missing status, so neither branch runs. For
         // example, status '300' with message 'No dealer' shows that text as a toast.
         String status = responseInfo.optString("status");
         String message = responseInfo.optString("message");
         if(status.equals("200") && stepData != null) {
            PageNavigator.navigate(stepData.optString("dp_name"), stepData.optString("url_param"), activity, stepData.optString("title"), "");
         } else if(status.equals("300")) {
            BaseActivity.showToast(activity, message);
         }
      }

   }
}
