package app.myproducts.handlers;

import android.util.Log;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.navigation.PageNavigator;

/**
 * Handles the next-step reply by navigating to the page it names, or by showing the server
 * message.
 */
public final class NextStepResponseListener implements Response.Listener {
    public final MyProductDetails_New_Activity activity;

    @Override
    public final void onResponse(Object obj) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        String str = (String) obj;
        Log.d("respoffnfce", str);
        // Dismiss runs before parsing, so it happens whatever the response contains.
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
            JSONObject optJSONObject = jSONObject.getJSONObject("responseInfo");
            JSONObject optJSONObject2 = jSONObject.optJSONObject("data");
            str = optJSONObject.optString("status");
            String optString = optJSONObject.optString("message");
            // "200" navigates using dp_name, url_param and title. "300" and "400" show the
            // message, and any other status does nothing.
            if (str.equals("200")) {
                optJSONObject2 = jSONObject.getJSONObject("data");
                String optString2 = optJSONObject2.optString("dp_name");
                String optString3 = optJSONObject2.optString("url_param");
                String optString4 = optJSONObject2.optString("title");
                Log.d("dp_name__dd", optString2);
                // Both paths call navigate with the same arguments; the "Product" case only
                // returns earlier.
                if (optString2.equals("Product")) {
                    PageNavigator.navigate(optString2, optString3, myProductDetails_New_Activity, optString4, "");
                    BaseActivity.logDebug("url_param1111", optString3);
                    return;
                }
                PageNavigator.navigate(optString2, optString3, myProductDetails_New_Activity, optString4, "");
                BaseActivity.logDebug("url_param1111", optString3);
            } else if (str.equals("300")) {
                BaseActivity.showToast(myProductDetails_New_Activity, optString);
            } else if (str.equals("400")) {
                BaseActivity.showToast(myProductDetails_New_Activity, optString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure inside report is only printed.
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
