/*
 * Turns the problems reply into ProblemItem rows for the consumer request screen. It swaps the
 * shimmer placeholder for the request card, walks data.problems.problems, and fills a ProblemItem
 * for each entry with its fields, appointment days, help items and prices. The activity's dates
 * and prices lists serve as scratch buffers that are cleared per problem and copied into the item,
 * while helps only grows and each item takes its own slice of it. Each item is appended to
 * activity.issues and the list is rebound to a fresh ProblemAdapter; JSON errors go to the
 * activity's error reporter.
 */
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

public final class ProblemsResponseListener implements Response.Listener {
    public final ConsumerRequest_Activity activity;

    @Override
    public void onResponse(Object response) {
        String jsonResponse = (String) response;
        ConsumerRequest_Activity activity = this.activity;
        // The placeholder is hidden before parsing, so it goes away even when the body cannot be
        // parsed.
        activity.shimmerLayout2.setVisibility(View.GONE);
        activity.requestCard.setVisibility(View.VISIBLE);
        Log.d("problemssss", jsonResponse);
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONObject dataObj = jsonObject.optJSONObject("data");
            // optJSONObject and optJSONArray return null for a missing key, so the reply must
            // contain data, data.problems and its problems array. Otherwise a NullPointerException
            // follows, which the JSONException catch does not handle.
            JSONObject problemsObj = dataObj.optJSONObject("problems");
            JSONArray jsonArray = problemsObj.optJSONArray("problems");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject problemJson = jsonArray.optJSONObject(i);
                ProblemItem item = new ProblemItem();
                item.id = problemJson.optString("id");
                item.name = problemJson.optString("name");
                item.type = problemJson.optString("type");
                item.description = problemJson.optString("description");
                item.chargeText = problemJson.optString("charge_text");
                item.cover = problemJson.optString("cover");
                item.brandId = problemJson.optString("brand_id");
                item.isAddressRequired = problemJson.optString("is_address_required");
                item.isPaymentRequired = problemJson.optString("is_payment_required");
                item.isHelp = problemJson.optString("is_help");
                item.isDescription = problemJson.optString("is_description");
                JSONArray appointmentDays = problemJson.optJSONArray("appointment_days");
                // A missing appointment_days array becomes empty, which leaves the item with an
                // empty day list.
                if (appointmentDays == null) appointmentDays = new JSONArray();

                // dates is reused for every problem, so it is cleared first and copied below.
                // Without the copy, every item would share one list holding the last problem's
                // days.
                activity.dates.clear();
                for (int k = 0; k < appointmentDays.length(); k++) {
                    JSONObject dayJson = appointmentDays.optJSONObject(k);
                    AppointmentDate date = new AppointmentDate();
                    date.appointmentDay = dayJson.optString("appointment_day");
                    activity.dates.add(date);
                }

                item.appointmentDays = new ArrayList<>(activity.dates);


                JSONArray helpArray = problemJson.optJSONArray("helps");
                if (helpArray == null) helpArray = new JSONArray();
                // Marks where this problem's help items start in the shared list. For example,
                // with 3 earlier helps and 2 here, the slice below covers positions 3 and 4
                // (subList 3 to 5, end excluded).
                int helpStart = activity.helps.size();
                if (helpArray.length() != 0) {
                    for (int j = 0; j < helpArray.length(); j++) {
                        JSONObject helpJson = helpArray.optJSONObject(j);
                        HelpItem help = new HelpItem();
                        help.id = helpJson.optString("id");
                        help.name = helpJson.optString("name");
                        help.description = helpJson.optString("description");
                        help.type = helpJson.optString("type");
                        // Each help needs an attachments array: optJSONArray returns null when it
                        // is absent, and length() would then throw a NullPointerException.
                        JSONArray attachmentArray = helpJson.optJSONArray("attachments");
                        // Only the last attachment's values are kept on the help item
                        for (int l = 0; l < attachmentArray.length(); l++) {
                            JSONObject attachmentObj = attachmentArray.optJSONObject(l);
                            help.attachmentId = attachmentObj.optString("id");
                            help.attachmentName = attachmentObj.optString("name");
                            help.attachmentCover = attachmentObj.optString("cover");
                            help.attachmentType = attachmentObj.optString("type");
                        }
                        // activity.helps is never cleared here, so help items from earlier
                        // problems and earlier replies stay in it; item.helps copies only this
                        // problem's share.
                        activity.helps.add(help);
                    }
                    // The copy detaches item.helps from the shared list; when this problem has no
                    // helps, item.helps is left unassigned.
                    item.helps = new ArrayList<>(activity.helps.subList(helpStart, activity.helps.size()));
                }
                Log.d("helpArrayhelpArray", String.valueOf(activity.helps.size()));

                JSONArray priceArray = problemJson.optJSONArray("prices");
                if (priceArray == null) priceArray = new JSONArray();
                // prices, like dates, is a per-problem buffer that is cleared here and copied into
                // the item below.
                activity.prices.clear();
                if (priceArray.length() != 0) {
                    for (int a = 0; a < priceArray.length(); a++) {
                        JSONObject priceJson = priceArray.optJSONObject(a);
                        if (priceJson != null) {
                            PriceItem price = new PriceItem();
                            price.id = priceJson.optString("id");
                            price.label = priceJson.optString("name");
                            price.value = priceJson.optString("mrp");
                            price.expiryAt = priceJson.optString("expiry_at");

                            activity.prices.add(price);
                        }
                    }
                }
                item.prices = new ArrayList<>(activity.prices);
                // issues is not cleared in this method, so each reply adds its items after those
                // already there.
                activity.issues.add(item);

                Log.d("helpArraysss", String.valueOf(activity.helps.size()));
                Log.d("priceArrayssaa", String.valueOf(activity.prices.size()));

                // A new adapter over the same issues list is built and bound after every item; the
                // one from the last pass is the one that stays attached.
                activity.issueAdapter = new ProblemAdapter(activity.issues, activity.getApplicationContext(), new ConsumerRequestActivityListener(activity));
                activity.recyclerView.setAdapter(activity.issueAdapter);
                activity.issueAdapter.notifyDataSetChanged();

            }

        } catch (JSONException e) {
            try {
                // report can throw UnsupportedEncodingException, so it is wrapped; the stack trace
                // is printed either way.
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
