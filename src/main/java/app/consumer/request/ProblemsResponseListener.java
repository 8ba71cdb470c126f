package app.consumer.request;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import o2.ProblemAdapter;
import p2.AppointmentDate;
import model.HelpItem;
import model.PriceItem;
import p2.ProblemItem;
import com.almelor.onedios.ConsumerRequest.ConsumerRequest_Activity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the problems reply into ProblemItem rows and shows them in activity.recyclerView.
 */
public final class ProblemsResponseListener implements Response.Listener {
    public final ConsumerRequest_Activity activity;

    @Override
    public void onResponse(Object response) {
        String jsonResponse = (String) response;
        ConsumerRequest_Activity activity = this.activity;
        // The shimmer is hidden and the card shown before parsing, so they switch even when
        // parsing fails.
        activity.shimmerLayout2.setVisibility(View.GONE);
        activity.requestCard.setVisibility(View.VISIBLE);
        Log.d("problemssss", jsonResponse);
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            // The opt calls return null for a missing key. This expects data.problems.problems to
            // be present, since the catch handles only JSONException. Malformed text throws
            // JSONException from the constructor and is reported.
            JSONObject dataObj = jsonObject.optJSONObject("data");
            JSONObject problemsObj = dataObj.optJSONObject("problems");
            JSONArray jsonArray = problemsObj.optJSONArray("problems");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj1 = jsonArray.optJSONObject(i);
                ProblemItem item = new ProblemItem();
                item.id = obj1.optString("id");
                item.name = obj1.optString("name");
                item.type = obj1.optString("type");
                item.description = obj1.optString("description");
                item.chargeText = obj1.optString("charge_text");
                item.cover = obj1.optString("cover");
                item.brandId = obj1.optString("brand_id");
                item.isAddressRequired = obj1.optString("is_address_required");
                item.isPaymentRequired = obj1.optString("is_payment_required");
                item.isHelp = obj1.optString("is_help");
                item.isDescription = obj1.optString("is_description");
                JSONArray appointmentDays = obj1.optJSONArray("appointment_days");
                if (appointmentDays == null) appointmentDays = new JSONArray();

                activity.dates.clear();
                for (int k = 0; k < appointmentDays.length(); k++) {
                    JSONObject obj2 = appointmentDays.optJSONObject(k);
                    AppointmentDate date = new AppointmentDate();
                    date.appointmentDay = obj2.optString("appointment_day");
                    activity.dates.add(date);
                }

                item.appointmentDays = new ArrayList<>(activity.dates);


                JSONArray helpArray = obj1.optJSONArray("helps");
                if (helpArray == null) helpArray = new JSONArray();
                int helpStart = activity.addresses.size();
                // item.helps is set only when "helps" has entries. Otherwise it keeps whatever
                // ProblemItem starts with.
                if (helpArray.length() != 0) {
                    for (int j = 0; j < helpArray.length(); j++) {
                        JSONObject obj3 = helpArray.optJSONObject(j);
                        HelpItem help = new HelpItem();
                        help.id = obj3.optString("id");
                        help.name = obj3.optString("name");
                        help.description = obj3.optString("description");
                        help.type = obj3.optString("type");
                        JSONArray attachmentArray = obj3.optJSONArray("attachments");
                        // Only the last attachment's values are kept on the help item
                        for (int l = 0; l < attachmentArray.length(); l++) {
                            JSONObject attachmentObj = attachmentArray.optJSONObject(l);
                            help.attachmentId = attachmentObj.optString("id");
                            help.attachmentName = attachmentObj.optString("name");
                            help.attachmentCover = attachmentObj.optString("cover");
                            help.attachmentType = attachmentObj.optString("type");
                        }
                        // activity.addresses is never cleared here, so help items from earlier
                        // problems and earlier replies stay in it; item.helps copies only this
                        // problem's share.
                        activity.addresses.add(help);
                    }
                    item.helps = new ArrayList<>(activity.addresses.subList(helpStart, activity.addresses.size()));
                }
                Log.d("helpArrayhelpArray", String.valueOf(activity.addresses.size()));

                JSONArray priceArray = obj1.optJSONArray("prices");
                if (priceArray == null) priceArray = new JSONArray();
                activity.options.clear();
                if (priceArray.length() != 0) {
                    for (int a = 0; a < priceArray.length(); a++) {
                        JSONObject obj5 = priceArray.optJSONObject(a);
                        // Null entries in "prices" are skipped rather than added as empty items.
                        if (obj5 != null) {
                            PriceItem price = new PriceItem();
                            price.value = obj5.optString("id");
                            price.value = obj5.optString("name");
                            price.value = obj5.optString("mrp");
                            price.value = obj5.optString("expiry_at");

                            activity.options.add(price);
                        }
                    }
                }
                item.prices = new ArrayList<>(activity.options);
                // activity.issues is not cleared in this method, so each reply appends to the rows
                // already there.
                activity.issues.add(item);

                Log.d("helpArraysss", String.valueOf(activity.addresses.size()));
                Log.d("priceArrayssaa", String.valueOf(activity.options.size()));

                activity.issueAdapter = new ProblemAdapter(activity.issues, activity.getApplicationContext(), new ConsumerRequestActivityListener(activity));
                activity.recyclerView.setAdapter(activity.issueAdapter);
                activity.issueAdapter.notifyDataSetChanged();

            }

        } catch (JSONException e) {
            try {
                // If the report call throws, the stack trace is still printed and nothing else is
                // done.
                activity.errorReporter.report(e, activity.userId, "SelectYourIssuesActivity.java", "CallYourIssueApi");
            } catch (UnsupportedEncodingException ex) {
                e.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    public ProblemsResponseListener(ConsumerRequest_Activity activity) {
        this.activity = activity;
    }
}
