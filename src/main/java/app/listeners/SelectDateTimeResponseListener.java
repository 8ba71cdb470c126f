/*
 * Volley success callback for the date and time screen. After calling dismiss(), it shows a server
 * error toast if the reply has an errors array; otherwise it fills the product and problem images
 * and texts from data.problems.headerData. It then gathers the appointment days of each entry in
 * data.problems.problems into activity.timeSlots. Those days are bound to dayRecycler through a
 * TimelineAdapter whose selections go to DateTimeSelectionListener. A JSONException, such as a
 * missing headerData, is only printed.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;

import com.almelor.onedios.R;
import com.almelor.onedios.requestandProductRegistration.SelectDateAndTimeActivity;
import com.android.volley.Response;

import app.adapters3.TimelineAdapter;
import app.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import p2.AppointmentDate;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SelectDateTimeResponseListener implements Response.Listener {
  public final SelectDateAndTimeActivity activity;

  public SelectDateTimeResponseListener(SelectDateAndTimeActivity activity) {
    this.activity = activity;
  }

  @Override public void onResponse(Object object) {
    String responce = (String) object;
    Log.d("problemssss", responce);
    activity.dismiss();
    try {
      JSONObject jsonResponse = new JSONObject(responce);
      JSONArray jsonMainNode = jsonResponse.optJSONArray("errors");
      if (jsonMainNode != null) {
        BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
      } else {
        JSONObject jsonObject = jsonResponse.optJSONObject("data");
        JSONObject jsonObjectProblems = jsonObject.optJSONObject("problems");
        JSONObject headerJson = jsonObjectProblems.getJSONObject("headerData");
        String brand_name = headerJson.optString("brand_name");
        String brand_cover = headerJson.optString("brand_cover");
        String category_name = headerJson.optString("category_name");
        String category_cover = headerJson.optString("category_cover");
        String product_name = headerJson.optString("product_name");
        String product_cover = headerJson.optString("product_cover");
        String service_name = headerJson.optString("service_name");
        String service_cover = headerJson.optString("service_cover");
        String service_description = headerJson.optString("service_description");
        String problem_name = headerJson.optString("problem_name");
        String problem_cover = headerJson.optString("problem_cover");
        String problem_description = headerJson.optString("problem_description");
        // product_cover fills productImage and, below, problem_cover fills brandImage; each uses
        // ic_temp_image while loading and on failure.
        RequestBuilder<Drawable> imageBuilder = Glide.with(activity.getApplicationContext()).load(product_cover).placeholder(R.drawable.ic_temp_image);
        imageBuilder.error(R.drawable.ic_temp_image).into(activity.productImage);
        // productNameView shows brand_name and categoryNameView shows category_name.
        activity.productNameView.setText(brand_name);
        activity.categoryNameView.setText(category_name);
        imageBuilder = Glide.with(activity.getApplicationContext()).load(problem_cover)
            .placeholder(R.drawable.ic_temp_image);
        imageBuilder.error(R.drawable.ic_temp_image).into(activity.brandImage);
        activity.problemView.setText(problem_name);
        // timeSlots collects the days of every problem below, so the adapter shows them all.
        activity.timeSlots = new ArrayList();
        // Because timeSlots was replaced just above, days from any earlier reply are not kept.
        JSONArray problems = jsonObjectProblems.optJSONArray("problems");
        for (int j = 0; j < problems.length(); j++) {
          JSONObject problem = problems.optJSONObject(j);
          JSONArray appointmentDays = problem.optJSONArray("appointment_days");

          // A problem with no days is skipped; otherwise its days are appended and a new adapter
          // is built over the whole list. For problems with 2, 0 and 3 days, adapters are set
          // after the first (2 items) and the third (5 items), and the last one stays.
          if (appointmentDays.length() != 0) {
            for (int k = 0; k < appointmentDays.length(); k++) {
              JSONObject dateItem = appointmentDays.optJSONObject(k);
              AppointmentDate itemSlot = new AppointmentDate();
              // Each slot keeps the display day and the url_param for that day; missing keys
              // become empty strings.
              itemSlot.appointmentDay = dateItem.optString("appointment_day");
              itemSlot.urlParam = dateItem.optString("url_param");
              activity.timeSlots.add(itemSlot);
            }
            activity.timelineAdapter = new TimelineAdapter(activity, activity.timeSlots,
                new DateTimeSelectionListener(activity));
            activity.dayRecycler.setAdapter(activity.timelineAdapter);
            activity.timelineAdapter.notifyDataSetChanged();
            // Logs the running total of collected slots after each adapter rebuild.
            Log.d("apppointmentArrayValue", String.valueOf(activity.timeSlots.size()));
          }
        }
      }
    } catch (JSONException e) {
      // Parse failures are only printed; views keep whatever was set before the failure.
      e.printStackTrace();
    }
  }
}
