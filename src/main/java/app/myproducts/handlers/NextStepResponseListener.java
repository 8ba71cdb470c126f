/*
 * Reads the next-step reply and moves the user to the page it names. dismiss runs before any
 * parsing, so it runs for every reply. With no "errors" array, the listener reads data.next_step,
 * and on status "200" it passes dp_name, url_param and title to PageNavigator.navigate. Statuses
 * "300" and "400" show the server message, other statuses do nothing, and JSON errors are printed
 * and sent to errorHandler.
 */
package app.myproducts.handlers;

import android.util.Log;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

public final class NextStepResponseListener implements Response.Listener {
    public final MyProductDetails_New_Activity activity;

    @Override
    public final void onResponse(Object obj) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        String str = (String) obj;
        Log.d("respoffnfce", str);
        myProductDetails_New_Activity.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(myProductDetails_New_Activity.getApplicationContext(), "Internal server error");
                return;
            }
            // getJSONObject throws JSONException for a missing key, which the catch below
            // handles.
            jSONObject = jSONObject.getJSONObject("data").getJSONObject("next_step");
            JSONObject responseInfo = jSONObject.getJSONObject("responseInfo");
            JSONObject stepData = jSONObject.optJSONObject("data");
            str = responseInfo.optString("status");
            String message = responseInfo.optString("message");
            // optString gives "" when responseInfo has no status, which matches none of the three
            // branches, so such a reply does nothing.
            if (str.equals("200")) {
                // Unlike optJSONObject above, getJSONObject throws when data is missing, so a 200
                // reply without data ends in the catch.
                stepData = jSONObject.getJSONObject("data");
                String dpName = stepData.optString("dp_name");
                String urlParam = stepData.optString("url_param");
                String title = stepData.optString("title");
                Log.d("dp_name__dd", dpName);
                // Both branches call navigate with the same arguments, and the "Product" branch
                // only returns early, so every dp_name is navigated the same way.
                if (dpName.equals("Product")) {
                    PageNavigator.navigate(dpName, urlParam, myProductDetails_New_Activity, title, "");
                    BaseActivity.logDebug("url_param1111", urlParam);
                    return;
                }
                PageNavigator.navigate(dpName, urlParam, myProductDetails_New_Activity, title, "");
                BaseActivity.logDebug("url_param1111", urlParam);
            } else if (str.equals("300")) {
                BaseActivity.showToast(myProductDetails_New_Activity, message);
            } else if (str.equals("400")) {
                BaseActivity.showToast(myProductDetails_New_Activity, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                myProductDetails_New_Activity.errorHandler.report(e, myProductDetails_New_Activity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }

    public NextStepResponseListener(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }
}
