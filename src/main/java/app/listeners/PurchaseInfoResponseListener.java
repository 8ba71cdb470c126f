/*
 * Volley success callback for product creation on the purchase info screen. After calling
 * dismiss(), it shows a server error toast if the reply has an errors array. Otherwise it reads
 * data.createProductWizard, and on status "200" it marks the product as created in AppConfig and
 * opens MyProductDetailsActivity in place of this activity. Any exception while parsing or
 * navigating is passed to the activity's error reporter.
 */
package app.listeners;

import android.content.Intent;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.almelor.onedios.requestandProductRegistration.purchase_info_Ac;
import com.android.volley.Response;

import app.base.BaseActivity;
import navigation.ActivityNavigator;
import app.navigation.AppConfig;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseInfoResponseListener implements Response.Listener {
  public final purchase_info_Ac activity;

  public PurchaseInfoResponseListener(purchase_info_Ac activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object object) {
    String responce = (String) object;
    BaseActivity.logDebug("responceCreatePrd", responce);
    activity.dismiss();
    try {
      JSONObject jsonResponse = new JSONObject(responce);
      JSONArray jsonMainNode = jsonResponse.optJSONArray("errors");
      if (jsonMainNode != null) {
        BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
      } else {
        JSONObject jsonObject = jsonResponse.getJSONObject("data");
        JSONObject wizardJson = jsonObject.getJSONObject("createProductWizard");
        String status = wizardJson.optString("status");
        String message = wizardJson.optString("message");
        String order_no = wizardJson.optString("order_no");
        String url = wizardJson.optString("url_param");
        BaseActivity.logDebug("order_no", order_no + "---" + url);
        // status is compared as a string; any other value skips navigation but still reaches the
        // toast below.
        if (status.equals("200")) {
          activity.dismiss();

          AppConfig.productCreated = "1";
          activity.title = "Product details";
          activity.session.setClickPosition("MyproductDetails");
          // The order number is sent under both "no" and "order_no", and product_id is sent as an
          // empty string.
          Intent intent = new Intent(activity, MyProductDetailsActivity.class);
          intent.putExtra("url", url);
          intent.putExtra("no", order_no);
          intent.putExtra("title", activity.title);
          intent.putExtra("order_no", order_no);
          intent.putExtra("product_id", "");
          AppConfig.productDetailsOpened = "1";
          ActivityNavigator.navigateTo(activity, intent);
          // finish() removes the purchase screen, so back navigation does not return to it.
          activity.finish();
        } else if (status.equals("400")) {
        }

        // The server message is toasted for every status, including after navigation on success.
        BaseActivity.showToast(activity, message);

      }
    } catch (Exception e) {
      try {
        activity.errorReporter.logError(e, activity.userId, "purchase_info_Ac.java", "createProductApi");
      } catch (UnsupportedEncodingException e1) {
        e1.printStackTrace();
      }
    }
  }
}
