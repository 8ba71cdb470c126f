/*
 * Handles the coupon next-step JSON response after calling the activity's dismiss(). A top-level
 * errors array shows a generic toast. Otherwise data.next_step.responseInfo.status decides the
 * outcome. Status 200 with a data object sets AppConfig.navigationFlag to 1, lets PageNavigator
 * open the page from dp_name, url_param and title, and finishes the ordering screens. Statuses 300
 * and 400 toast the server message, and JSON failures go to the error reporter.
 */
package couponcode.ui;

import android.util.Log;

import com.almelor.onedios.CouponCode.SelectCouponCode_Activity;
import com.almelor.onedios.activity.CardViewActivity;
import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;
import com.android.volley.Response;

import app.base.BaseActivity;
import app.navigation.AppConfig;
import app.navigation.PageNavigator;
import navigation.ActivityNavigator;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CouponResponseHandler implements Response.Listener {
    public final SelectCouponCode_Activity activity;

    @Override
    public final void onResponse(Object obj) {
        SelectCouponCode_Activity selectCouponCodeActivity = this.activity;
        String response = (String) obj;
        Log.d("respoffnfce", response);
        // Called before parsing, so every outcome, including a parse error, has already dismissed.
        selectCouponCodeActivity.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any errors array, even an empty one, counts as failure and stops here before data is
            // read.
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(selectCouponCodeActivity.getApplicationContext(), "Internal server error");
                return;
            }

            // getJSONObject throws JSONException when data or next_step is missing, which sends
            // control to the error reporter below.
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject nextStep = data.getJSONObject("next_step");


            JSONObject responseInfo = nextStep.getJSONObject("responseInfo");
            JSONObject data2 = nextStep.optJSONObject("data");
            String status = responseInfo.optString("status");
            String message = responseInfo.optString("message");

            // optString turns a numeric 200 into the text "200", so both string and number
            // statuses match.
            if (status.equals("200") && data2 != null) {

                try {
                    CardViewActivity.currentInstance.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppConfig.navigationFlag=("1");



                CardViewActivity selfAct = CardViewActivity.currentInstance;

                ActivityNavigator.beforeNavigate(selectCouponCodeActivity);

                PageNavigator.navigate(data2.optString("dp_name"),
                        data2.optString("url_param"), selectCouponCodeActivity, data2.optString("title"), "");


                // Close the screens of the ordering flow behind the next step
                try {
                    ActivityNavigator.beforeNavigate(selectCouponCodeActivity);
                    // All finishes share one try, so the first that throws, such as on a null
                    // instance, skips the ones after it.
                    RequestOrderSummary_Activity.instance.finish();
                    SelectCouponCode_Activity.activeInstance.finish();
                    CardViewActivity.currentInstance.finish();
                    selectCouponCodeActivity.finish();
                } catch (Exception e) {
                }
                return;
            } else if (status.equals("300")) {
                BaseActivity.showToast(selectCouponCodeActivity, message);
            } else if (status.equals("400")) {
                BaseActivity.showToast(selectCouponCodeActivity, message);
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            try {
                selectCouponCodeActivity.errorReporter.report(e2, selectCouponCodeActivity.userId, "SelectBrandsActivity.java", "rightmoreBrandsApi");

            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            }
        }
    }

    public CouponResponseHandler(SelectCouponCode_Activity activity) {
        this.activity = activity;
    }
}
