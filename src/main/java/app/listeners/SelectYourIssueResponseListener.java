/*
 * Volley success callback for the issue selection screen. After calling dismiss(), it shows a
 * server error toast if the reply has an errors array, or otherwise reads data.problems.
 * headerData fills the header images and texts, and each entry of the problems array becomes a
 * ProblemItem with its appointment days, help entries and prices. The items are appended to
 * activity.issueItems and shown in rv_select_issue through a new IssueTypeAdapter that reports
 * picks to SelectYourIssueCallback. JSON errors are sent to the activity's error log and printed.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.SelectYourIssueActivity;
import com.android.volley.Response;

import app.adapters3.IssueTypeAdapter;
import app.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import p2.AppointmentDate;
import model.HelpItem;
import model.PriceItem;
import p2.ProblemItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SelectYourIssueResponseListener implements Response.Listener {
  public final SelectYourIssueActivity activity;

  public SelectYourIssueResponseListener(SelectYourIssueActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object object) {
    String response = (String) object;
    Log.d("ProblemCodesresponce", response);
    // Calling dismiss() before parsing means it happens even if the reply is not valid JSON.
    activity.dismiss();
    try {
      JSONObject jsonResponse = new JSONObject(response);
      if (jsonResponse.optJSONArray("errors") != null) {
        BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
      } else {
        // getJSONObject throws JSONException when data or problems is missing, which jumps to the
        // error report below.
        JSONObject jsonObject = jsonResponse.getJSONObject("data").getJSONObject("problems");
        JSONObject headerJson = jsonObject.getJSONObject("headerData");
        String brand_name = headerJson.optString("brand_name");
        String brand_cover = headerJson.optString("brand_cover");
        String category_name = headerJson.optString("category_name");
        String category_cover = headerJson.optString("category_cover");
        String product_name = headerJson.optString("product_name");
        String product_cover = headerJson.optString("product_cover");
        String service_name = headerJson.optString("service_name");
        String service_cover = headerJson.optString("service_cover");
        String service_description = headerJson.optString("service_description");
        // product_cover fills IM_brandnameImage and service_cover fills selectReqType_img, each
        // with ic_temp_image as placeholder and on failure.
        RequestBuilder<Drawable> imageBuilder =
            Glide.with(activity.getApplicationContext()).load(product_cover)
                .placeholder(R.drawable.ic_temp_image);
        imageBuilder.error(R.drawable.ic_temp_image).into(activity.IM_brandnameImage);
        imageBuilder =
            Glide.with(activity.getApplicationContext()).load(service_cover).placeholder(R.drawable.ic_temp_image);
        imageBuilder.error(R.drawable.ic_temp_image).into(activity.selectReqType_img);
        activity.TV_Servicetype1.setText(service_description);
        activity.TV_brandname.setText(brand_name);
        activity.TV_Categoriesname.setText(category_name);
        activity.selectReqName.setText(service_name);
        String address_count = jsonObject.optString("address_count");
        String address_required = jsonObject.optString("address_required");
        String model_count = jsonObject.optString("model_count");

        // Unlike the optional arrays inside each problem, this array is required: if it is absent,
        // JSONException is thrown and no items are added.
        JSONArray problems = jsonObject.getJSONArray("problems");

        for (int j = 0; j < problems.length(); j++) {
          JSONObject problemJson = problems.getJSONObject(j);
          ProblemItem problemItem = new ProblemItem();
          problemItem.id = problemJson.optString("id");
          problemItem.name = problemJson.optString("name");
          problemItem.cover = problemJson.optString("cover");
          problemItem.isDealerRequired = problemJson.optString("is_dealer_required");
          problemItem.chargeText = problemJson.optString("charge_text");
          problemItem.description = problemJson.optString("description");
          problemItem.isPaymentRequired = problemJson.optString("is_payment_required");
          problemItem.isAddressRequired = problemJson.optString("is_address_required");
          problemItem.isHelp = problemJson.optString("is_help");
          problemItem.isDescription = problemJson.optString("is_description");
          problemItem.isModelRequired = problemJson.optString("is_model_required");
          problemItem.urlParam = problemJson.optString("url_param");
          // issueCode comes from the "type" key, while urlParam and queryTemplate both hold
          // url_param.
          problemItem.issueCode = problemJson.optString("type");
          problemItem.queryTemplate = problemJson.optString("url_param");
          JSONArray appointmentArray = problemJson.optJSONArray("appointment_days");
          // Each problem gets its own list, so appointment days never mix between problems.
          ArrayList<AppointmentDate> appointmentArrayList = new ArrayList<>();
          // optJSONArray returns null for a missing "appointment_days", which leaves the list
          // empty.
          for (int i = 0; appointmentArray != null && i < appointmentArray.length(); i++) {
            JSONObject problem = appointmentArray.optJSONObject(i);
            AppointmentDate appointmentDate = new AppointmentDate();
            appointmentDate.appointmentDay = problem.optString("appointment_day");
            appointmentDate.urlParam = problem.optString("url_param");
            appointmentArrayList.add(appointmentDate);
          }
          problemItem.appointmentDays = appointmentArrayList;
          JSONArray helpArray = problemJson.optJSONArray("helps");
          ArrayList<HelpItem> helpItemArrayList = new ArrayList<>();
          // helps is assigned only when the array has entries; with none, problemItem.helps is
          // left as it was, whereas appointmentDays and prices always get a list.
          if (helpArray != null && helpArray.length() != 0) {
            for (int k = 0; k < helpArray.length(); k++) {
              JSONObject helpObject = helpArray.optJSONObject(k);
              HelpItem helpItem = new HelpItem();
              helpItem.name = helpObject.optString("name");
              helpItem.description = helpObject.optString("description");
              helpItemArrayList.add(helpItem);
            }
            problemItem.helps = helpItemArrayList;
          }
          // Logs 0 when the problem has no helps array.
          Log.d("helpArrayhelpArray", String.valueOf(helpItemArrayList.size()));
          JSONArray priceArray = problemJson.optJSONArray("prices");
          ArrayList<PriceItem> priceItemArrayList = new ArrayList<>();
          if (priceArray != null && priceArray.length() != 0) {
            for (int m = 0; m < priceArray.length(); m++) {
              JSONObject priceObject = priceArray.optJSONObject(m);
              // optJSONObject returns null for entries that are not objects, and those are skipped
              // rather than added.
              if (priceObject != null) {
                PriceItem priceItem = new PriceItem();
                priceItem.label = priceObject.optString("type");
                priceItem.label = priceObject.optString("is_model_required");
                priceItem.label = priceObject.optString("url_param");
                priceItemArrayList.add(priceItem);
              }
            }
          }

          problemItem.prices = priceItemArrayList;

          // issueItems is not cleared here, so a second reply adds its problems after the existing
          // ones.
          activity.issueItems.add(problemItem);
        }

        // The adapter is built once after the loop, over every item added so far.
        activity.adapter = new IssueTypeAdapter(activity.issueItems, activity.getApplicationContext(),
            new SelectYourIssueCallback(activity));
        activity.rv_select_issue.setAdapter(activity.adapter);
        activity.adapter.notifyDataSetChanged();
      }
    } catch (JSONException e) {
      try {
        // The report is tagged with session_id and fixed source labels; an encoding failure while
        // reporting is not rethrown.
        activity.errorlog.reportError(e, activity.session_id, "SelectYourIssuesActivity.java",
            "CallYourIssueApi");
      } catch (UnsupportedEncodingException e1) {
        e.printStackTrace();
      }
      e.printStackTrace();
    }
  }
}
