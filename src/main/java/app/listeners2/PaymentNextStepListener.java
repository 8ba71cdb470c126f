/*
 * Handles the next-step response after a payment web view. On status 200 with a data object, it
 * sets shared static flags that other screens read and then navigates via PageNavigator. A GraphQL
 * errors array gives a generic toast, parse failures are reported, and any other status leaves the
 * screen unchanged.
 */
package app.listeners2;

import app.base.BaseActivity;
import app.selsatec.DigitalProductOrdersFragment;
import app.navigation.AppConfig;
import app.navigation.PageNavigator;
import com.almelor.onedios.activity.MainActivity;
import com.almelor.onedios.activity.PaymentWebViewActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentNextStepListener implements Response.Listener {
   public final PaymentWebViewActivity activity;

   public PaymentNextStepListener(PaymentWebViewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(Object response) {
      String body = (String)response;
      PaymentWebViewActivity activity = this.activity;
      BaseActivity.logDebug("respoffnfce", body);

      JSONObject root;
      JSONArray errors;
      try {
         // Unparseable bodies are reported with errorReporter, and the method returns.
         root = new JSONObject(body);
         errors = root.optJSONArray("errors");
      } catch (JSONException e) {
         e.printStackTrace();

         try {
            activity.errorReporter.logError(e, activity.userId, "PaymentWebViewActivity.java", "SelectNextStepApis");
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
         String status = responseInfo.optString("status");
         responseInfo.optString("message");
         // Status 300, 400 or any other value has no visible effect here, unlike the other
         // next-step listeners, which toast the message.
         if(status.equals("200") && stepData != null) {
            MainActivity mainActivity = activity.mainActivity;
            // These flags are set before navigating so the following screens see them.
            // MyOrderHomeTouchListener, for one, relaunches MainActivity in a cleared task when
            // resultFlag is 1.
            MainActivity.resultFlag = 1;
            AppConfig.navigationFlag = "1";
            DigitalProductOrdersFragment.resumeRefreshState = "refresh";
            AppConfig.navigationMode = "1";
            PageNavigator.navigate(stepData.optString("dp_name"), stepData.optString("url_param"), activity, stepData.optString("title"), "");
         } else if(!status.equals("300")) {
            status.equals("400");
         }
      }

   }
}
