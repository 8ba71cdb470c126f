/*
 * Volley success callback for the consumer help request. It reads data.problems.headerData from
 * the JSON reply and fills the activity's brand image, description, brand name, model number and
 * category views, showing or hiding each text view according to its value. A reply that is not
 * JSON, or lacks any of the three nested objects, throws JSONException. That exception is reported
 * through the activity's error logger and printed.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.ConsumerRequestHelpAgreement_Activity;
import com.android.volley.Response;

import app.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProblemCodesResponseListener implements Response.Listener {
  public final ConsumerRequestHelpAgreement_Activity activity;

  public ProblemCodesResponseListener(ConsumerRequestHelpAgreement_Activity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object object) {
    String response = (String) object;
    BaseActivity.logDebug("ProblemCodesresponce", response);

    try {
      // dismiss() runs before parsing, so it happens even when the reply turns out to be
      // malformed.
      activity.dismiss();
      JSONObject jsonResponse = new JSONObject(response);
      JSONObject jsonObject = jsonResponse.getJSONObject("data");
      JSONObject jsonObjectProblems = jsonObject.getJSONObject("problems");
      JSONObject headerJson = jsonObjectProblems.getJSONObject("headerData");
      String product_name = headerJson.optString("product_name");
      String product_cover = headerJson.optString("product_cover");
      String model_sku = headerJson.optString("model_sku");
      String serviceProviderName = headerJson.optString("service_provider_name");
      String serviceName= headerJson.optString("service_name");
      String serviceCover = headerJson.optString("service_cover");
      String serviceDescription = headerJson.optString("service_description");
      String problemName = headerJson.optString("problem_name");
      String problem_cover = headerJson.optString("problem_cover");
      String problem_description = headerJson.optString("problem_description");
      // The product cover loads into brandImage, with ic_temp_image shown while loading and again
      // if the load fails.
      RequestBuilder<Drawable> imageBuilder = Glide.with(activity.getApplicationContext()).load(product_cover).placeholder(R.drawable.ic_temp_image);
      imageBuilder.error(R.drawable.ic_temp_image).into(activity.brandImage);


      // Html.fromHtml renders any markup in the description as styled text; a missing key yields
      // an empty string.
      activity.descriptionValue.setText(Html.fromHtml(problem_description));
      // optString gives "null" for a JSON null, so only that case hides the brand name; a missing
      // key gives "" and leaves the view visible but empty.
      if (!product_name.equals("null")) {
        activity.brandName.setVisibility(View.VISIBLE);
        activity.brandName.setText(product_name);
      } else {
        activity.brandName.setVisibility(View.GONE);
      }
      // Unlike the name, the SKU is hidden on an empty string, which covers a missing key but not
      // a JSON null.
      if (!model_sku.equals("")) {
        activity.modelNumber.setVisibility(View.VISIBLE);
        activity.modelNumber.setText(model_sku);
      } else {
        activity.modelNumber.setVisibility(View.GONE);
      }
      if (!serviceProviderName.equals("null")) {
        activity.categoryName.setVisibility(View.VISIBLE);
        activity.categoryName.setText(serviceProviderName);
      } else {
        activity.categoryName.setVisibility(View.GONE);
      }

    } catch (JSONException e) {
      try {
        // The report is tagged with the activity's userId and fixed source labels; if it throws an
        // encoding exception, the stack trace is printed instead.
        activity.errorLogger.reportError(e, activity.userId, "SelectYourIssuesActivity.java",
            "CallYourIssueApi");
      } catch (UnsupportedEncodingException e1) {
        e.printStackTrace();
      }
      e.printStackTrace();
    }
  }
}
