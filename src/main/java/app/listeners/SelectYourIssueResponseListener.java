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

/**
 * Parses data.problems into ProblemItem entries, including appointment days, helps and prices,
 * then rebinds the issue list.
 */
public final class SelectYourIssueResponseListener implements Response.Listener {
  public final SelectYourIssueActivity activity;

  public SelectYourIssueResponseListener(SelectYourIssueActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object object) {
    String response = (String) object;
    Log.d("ProblemCodesresponce", response);
    // Dismisses first, so the dialog closes even when parsing fails.
    activity.dismiss();
    try {
      JSONObject jsonResponse = new JSONObject(response);
      // A present "errors" array only shows a toast, and issueItems is left unchanged.
      if (jsonResponse.optJSONArray("errors") != null) {
        BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
      } else {
        // Throws JSONException when "data", "problems" or "headerData" is missing. That is caught
        // and reported at the end.
        JSONObject jsonObject = jsonResponse.getJSONObject("data").getJSONObject("problems");
        JSONObject jsonObject1 = jsonObject.getJSONObject("headerData");
        String brand_name = jsonObject1.optString("brand_name");
        String brand_cover = jsonObject1.optString("brand_cover");
        String category_name = jsonObject1.optString("category_name");
        String category_cover = jsonObject1.optString("category_cover");
        String product_name = jsonObject1.optString("product_name");
        String product_cover = jsonObject1.optString("product_cover");
        String service_name = jsonObject1.optString("service_name");
        String service_cover = jsonObject1.optString("service_cover");
        String service_description = jsonObject1.optString("service_description");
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
        // The counts and the address flag are read as text and not used further here.
        String address_count = jsonObject.optString("address_count");
        String address_required = jsonObject.optString("address_required");
        String model_count = jsonObject.optString("model_count");

        // Unlike the nested arrays, a missing "problems" array here throws, and nothing is added.
        JSONArray problems = jsonObject.getJSONArray("problems");

        for (int j = 0; j < problems.length(); j++) {
          JSONObject jsonObject2 = problems.getJSONObject(j);
          ProblemItem problemItem = new ProblemItem();
          // Every flag is kept as text from optString: a missing key gives "" and a JSON null
          // gives "null".
          problemItem.id = jsonObject2.optString("id");
          problemItem.name = jsonObject2.optString("name");
          problemItem.cover = jsonObject2.optString("cover");
          problemItem.isDealerRequired = jsonObject2.optString("is_dealer_required");
          problemItem.chargeText = jsonObject2.optString("charge_text");
          problemItem.description = jsonObject2.optString("description");
          problemItem.isPaymentRequired = jsonObject2.optString("is_payment_required");
          problemItem.isAddressRequired = jsonObject2.optString("is_address_required");
          problemItem.isHelp = jsonObject2.optString("is_help");
          problemItem.isDescription = jsonObject2.optString("is_description");
          problemItem.isModelRequired = jsonObject2.optString("is_model_required");
          problemItem.urlParam = jsonObject2.optString("url_param");
          problemItem.issueCode = jsonObject2.optString("type");
          problemItem.queryTemplate = jsonObject2.optString("url_param");
          JSONArray appointmentArray = jsonObject2.optJSONArray("appointment_days");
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
          JSONArray helpArray = jsonObject2.optJSONArray("helps");
          ArrayList<HelpItem> helpItemArrayList = new ArrayList<>();
          // When "helps" is empty, problemItem.helps is not assigned and keeps its default.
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
          Log.d("helpArrayhelpArray", String.valueOf(helpItemArrayList.size()));
          JSONArray priceArray = jsonObject2.optJSONArray("prices");
          ArrayList<PriceItem> priceItemArrayList = new ArrayList<>();
          if (priceArray != null && priceArray.length() != 0) {
            for (int m = 0; m < priceArray.length(); m++) {
              JSONObject priceObject = priceArray.optJSONObject(m);
              // Entries in "prices" that are not JSON objects are skipped and do not produce a
              // PriceItem.
              if (priceObject != null) {
                PriceItem priceItem = new PriceItem();
                priceItem.label = priceObject.optString("type");
                priceItem.label = priceObject.optString("is_model_required");
                priceItem.label = priceObject.optString("url_param");
                priceItemArrayList.add(priceItem);
              }
            }
          }

          // prices is always assigned, even when empty, unlike helps.
          problemItem.prices = priceItemArrayList;

          // issueItems is appended to and never cleared here. A second reply adds its problems
          // after the earlier ones.
          activity.issueItems.add(problemItem);
        }

        // The adapter is rebuilt over the whole issueItems list on each successful reply.
        activity.adapter = new IssueTypeAdapter(activity.issueItems, activity.getApplicationContext(),
            new SelectYourIssueCallback(activity));
        activity.rv_select_issue.setAdapter(activity.adapter);
        // Called after setAdapter so the recycler shows the newly built list.
        activity.adapter.notifyDataSetChanged();
      }
    } catch (JSONException e) {
      try {
        // Reported under "SelectYourIssuesActivity.java" and "CallYourIssueApi". On an encoding
        // failure, the original exception is printed.
        activity.errorlog.reportError(e, activity.session_id, "SelectYourIssuesActivity.java",
            "CallYourIssueApi");
      } catch (UnsupportedEncodingException e1) {
        e.printStackTrace();
      }
      e.printStackTrace();
    }
  }
}
