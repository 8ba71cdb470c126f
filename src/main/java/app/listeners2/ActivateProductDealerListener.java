/*
 * Handles the string reply of a product lookup for the product activation screen. It parses
 * data.allProductsCompact and stores the responseInfo status in the activity's productId. On "200"
 * it appends one SearchResult per product to the activity's filteredAddresses list and binds that
 * list to modelNoSearchList through a new ModelSearchAdapter. On "400" or any other status it
 * clears the list and binds an empty adapter, and "400" also shows a toast and makes the search
 * views visible. Parse failures are reported through the activity's errorLogger.
 */
package app.listeners2;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import app.adapters2.ModelSearchAdapter;
import app.model2.SearchResult;
import app.base.BaseActivity;
import com.almelor.onedios.activity.ActivateProductActivit;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley response listener that keeps the activity so the handler can write results straight into
 * its fields and views.
 */
public final class ActivateProductDealerListener implements Response.Listener {
    public final ActivateProductActivit activity;

    public ActivateProductDealerListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object string) {
        // Volley passes the body as Object, so the request using this listener must deliver a
        // String. The cast sits outside the try, so a ClassCastException here is not reported
        // through errorLogger.
        final String response = (String) string;
        final ActivateProductActivit activity1 = activity;
        BaseActivity.logDebug("modelApi", response);
        try {
            // dealerlist is the activity's own list, not a copy, so every add or clear below
            // changes what the activity and the adapter see. Items from a previous reply stay in
            // it unless a branch clears it.
            final ArrayList<SearchResult> dealerlist = activity1.filteredAddresses;
            JSONObject jsonRootObject = new JSONObject(response);
            JSONObject data = jsonRootObject.getJSONObject("data");
            final JSONObject variableVariants = data.getJSONObject("allProductsCompact");
            JSONObject responseinfo = variableVariants.getJSONObject("responseInfo");
            // The status string drives the branch below. A missing status becomes an empty string
            // through optString and falls to the final else.
            activity1.productId = responseinfo.optString("status");
            responseinfo.optString("message");
            if (activity1.productId.equals("200")) {
                SearchResult item5 = new SearchResult();
                JSONObject paginatorInfo = variableVariants.optJSONObject("paginatorInfo");
                item5.title = paginatorInfo.optString("count");
                // count alone decides between the result list and the empty state. If
                // paginatorInfo is absent, optJSONObject returns null and the first read from it
                // throws, which ends in the catch.
                final String count = paginatorInfo.optString("count");
                item5.type = paginatorInfo.optString("currentPage");
                item5.address = paginatorInfo.optString("firstItem");
                item5.city = paginatorInfo.optString("hasMorePages");
                item5.state = paginatorInfo.optString("lastItem");

                item5.zipCode = paginatorInfo.optString("lastPage");
                item5.country = paginatorInfo.optString("perPage");
                item5.tag = paginatorInfo.optString("total");
                final JSONArray arrayResponse = variableVariants.getJSONArray("data");
                // Each array element becomes one SearchResult, with id, name, sku and type stored
                // in email, image, thumbnail and logo. For example, three products append three
                // items after whatever the list already held.
                for (int jsonIndex3 = 0; jsonIndex3 < arrayResponse.length(); jsonIndex3++) {
                    final SearchResult item4 = new SearchResult();
                    final JSONObject productJson = arrayResponse.getJSONObject(jsonIndex3);
                    item4.email = productJson.optString("id");
                    item4.image = productJson.optString("name");
                    item4.thumbnail = productJson.optString("sku");
                    item4.logo = productJson.optString("type");
                    dealerlist.add(item4);

                }
                // A count of "0" clears the list again, including earlier items, shows the top
                // layout and hides both the search frame and the result list. No adapter is bound
                // in this case.
                if (count.equals("0")) {
                    dealerlist.clear();
                    activity1.topLayout.setVisibility(View.VISIBLE);
                    activity1.searchModelFrame.setVisibility(View.GONE);
                    activity1.modelNoSearchList.setVisibility(View.GONE);
                } else {
                    // A new adapter and click listener are built over the same list each time. A
                    // null item animator means the rebind runs without change animations.
                    ModelSearchAdapter modelSearchAdapter = new ModelSearchAdapter(activity1, new ActivateProductItemClickListener(activity1, dealerlist), dealerlist);
                    activity1.modelNoSearchList.setAdapter(modelSearchAdapter);
                    activity1.modelNoSearchList.setItemAnimator(null);
                    modelSearchAdapter.notifyDataSetChanged();
                }
            } else if (activity1.productId.equals("400")) {
                dealerlist.clear();

                ModelSearchAdapter modelSearchAdapter = new ModelSearchAdapter(activity1, new ActivateProductItemClickListener(activity1, dealerlist), dealerlist);
                activity1.modelNoSearchList.setAdapter(modelSearchAdapter);
                activity1.modelNoSearchList.setItemAnimator(null);
                modelSearchAdapter.notifyDataSetChanged();
                Toast toast = Toast.makeText(activity1.getApplicationContext(), "No data found", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                activity1.topLayout.setVisibility(View.VISIBLE);
                activity1.searchModelFrame.setVisibility(View.VISIBLE);
            } else {
                // Any other status also empties the list and rebinds, but shows no message.
                dealerlist.clear();
                ModelSearchAdapter modelSearchAdapter = new ModelSearchAdapter(activity1, new ActivateProductItemClickListener(activity1, dealerlist), dealerlist);
                activity1.modelNoSearchList.setAdapter(modelSearchAdapter);
                activity1.modelNoSearchList.setItemAnimator(null);
                modelSearchAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {

            // JSON errors and runtime failures in the block above are only reported with the user
            // id and fixed labels; the screen is left as it was.
            try {
                activity1.errorLogger.logError(e, activity1.userId, "ActivateProductActivity.java", "dealerProductApi");

            } catch (UnsupportedEncodingException ee) {
                ee.printStackTrace();
            }
        }


    }
}
