/*
 * Parses the order request's JSON reply and updates MyOrderActivity. It closes the progress dialog
 * and treats any top-level errors array as a server failure. Otherwise it turns each
 * salesorderdetail entry into a SearchResult appended to the activity's orders list, hides the
 * shimmer, switches the empty-state layout, writes the count into the header and binds a new
 * MyOrdersAdapter. A JSONException is reported through the activity's error logger.
 */
package com.almelor.onedios.activity;

import android.view.View;

import app.adapters2.MyOrdersAdapter;
import app.base.BaseActivity;
import app.model2.SearchResult;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SalesOrderListener implements Response.Listener {
    public final MyOrderActivity activity;

    public SalesOrderListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        MyOrderActivity activity = this.activity;
        // Shown before parsing, so the header is visible even when the reply is an error.
        activity.headerText.setVisibility(View.VISIBLE);
        String masterCategry = (String) response;
        BaseActivity.logDebug("salesorderRes", masterCategry);

        try {
            // Closed first inside the try, so the dialog goes away even when the body is not valid
            // JSON.
            activity.dismiss();
            JSONObject chainObj = new JSONObject(masterCategry);
            JSONArray errrorjArray = chainObj.optJSONArray("errors");
            // Any errors array, even an empty one, stops here with a toast; the list, shimmer and
            // header keep their state.
            if (errrorjArray != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
            } else {
                JSONObject chainDataObj = chainObj.optJSONObject("data");

                JSONArray saleArray = chainDataObj.optJSONArray("salesorderdetail");
                ArrayList<SearchResult> orders = activity.orders;
                {

                    // A missing or non-array salesorderdetail only hides the shimmer, but the
                    // header count and adapter are still set from the current list.
                    if (saleArray != null) {
                        activity.loadingShimmer.setVisibility(View.GONE);

                        for (int i = 0; i < saleArray.length(); i++) {
                            JSONObject saleObject = saleArray.optJSONObject(i);
                            SearchResult orderhistory = new SearchResult();

                            // optString returns "" for a missing key, so absent fields become
                            // empty strings instead of failures.
                            orderhistory.email = saleObject.optString("status");
                            orderhistory.discount = saleObject.optString("quantity");
                            orderhistory.material = saleObject.optString("variant_label");
                            orderhistory.code = saleObject.optString("id");
                            orderhistory.title = saleObject.optString("amount_display");

                            JSONObject historyObject = saleObject.optJSONObject("salesOrder");
                            // A missing salesOrder or product object is replaced by an empty one,
                            // so the lookups below return "" instead of throwing.
                            if (historyObject == null) {
                                historyObject = new JSONObject();
                            }
                            orderhistory.thumbnail = historyObject.optString("url_param");
                            orderhistory.type = historyObject.optString("order_no");
                            String date = historyObject.optString("created_at");
                            // Keeps the text before the first space: a value with no space is kept
                            // whole, and a missing created_at gives "".
                            String[] split = date.split(" ");
                            orderhistory.address = split[0];

                            JSONObject aa = saleObject.optJSONObject("product");
                            if (aa == null) {
                                aa = new JSONObject();
                            }
                            orderhistory.city = aa.optString("name");
                            orderhistory.state = aa.optString("cover");
                            JSONObject cc = saleObject.optJSONObject("order");
                            // Entries without an order object are still added, with tag, zipCode
                            // and country left unset.
                            if (cc != null) {
                                orderhistory.tag = cc.optString("no");
                                // entries whose order has no detail are skipped
                                if (cc.optJSONObject("detail") == null) {
                                    continue;
                                }
                                JSONObject ee = cc.optJSONObject("detail");
                                if (ee != null) {
                                    JSONObject dd = ee.optJSONObject("product");
                                    orderhistory.zipCode = dd.optString("name");
                                    orderhistory.country = dd.optString("sku");

                                }
                            }

                            // Appended to the activity's list; this method never clears it.
                            orders.add(orderhistory);
                        }

                        BaseActivity.logDebug("parentArrayList",
                                String.valueOf(orders.size()));

                        // An empty list, including one where every entry was skipped, plays the
                        // pendulum animation and shows the empty layout.
                        if (orders.size() == 0) {
                            activity.emptyLayout.setVisibility(View.VISIBLE);
                            activity.pendulumImage.startAnimation(activity.pendulumAnimation);
                        } else {
                            activity.emptyLayout.setVisibility(View.GONE);
                        }

                    } else {
                        activity.loadingShimmer.setVisibility(View.GONE);
                    }
                    int size = orders.size();
                    // For example, five orders in the list give "My Orders (5)"; a new adapter is
                    // built on every successful reply.
                    activity.headerText.setText("My Orders (" + size + ")");
                    MyOrdersAdapter myOrdersAdapter = new MyOrdersAdapter(orders, activity.getApplicationContext(), new MyOrderItemClickListener(this));
                    activity.orderRecycler.setAdapter(myOrdersAdapter);

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.errorReporter.logError(e, activity.userId, "myOrderActivity.java", "salesorderApi");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }
}
