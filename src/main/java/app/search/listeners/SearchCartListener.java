/*
 * Handles the reply to an add-to-cart call that needs no per-product refresh. It logs and parses
 * the JSON. On status "200" it shows the server message and starts a request for the whole cart
 * summary, tagged "HomePageSearch_Activity". A reply with an "errors" array shows only a generic
 * toast. Missing fields or bad JSON go to the JSONException handler, and a failure in starting the
 * summary request is reported under its own labels.
 */
package app.search.listeners;

import android.widget.Toast;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cart add listener that fetches cart summary on success.
 */
public final class SearchCartListener implements Response.Listener {
    public final HomePageSearch_Activity activity;

    public SearchCartListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        HomePageSearch_Activity mainActivity = activity;
        String responseStr = (String) response;
        BaseActivity.logDebug("responseApi", responseStr);
        try {
            JSONObject jsonResponse = new JSONObject(responseStr);
            // Checked first; when present, "data" is never read.
            if (jsonResponse.optJSONArray("errors") != null) {
                BaseActivity.showToast(mainActivity, "Internal server error");
            } else {
                JSONObject dataObj = jsonResponse.getJSONObject("data");
                // Each of the four getString calls throws if its key is missing, so the status
                // check is reached only when all four are present.
                JSONObject cartAdd = dataObj.getJSONObject("cartAddNew");
                String status = cartAdd.getString("status");
                String message = cartAdd.getString("message");
                String totalItems = cartAdd.getString("total_items");
                String totalValue = cartAdd.getString("total_value");
                // Any status other than the text "200" ends here with no toast and no refresh.
                if (status.equals("200")) {
                    Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show();
                    try {
                        // Unlike AddToCartListener, success reloads the cart summary instead of
                        // one product's count.
                        mainActivity.fetchCartSummary(
                                GraphqlQueryBuilder.buildCartViewUrl(mainActivity.userId, "HomePageSearch_Activity", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            // Catches any exception from building the URL or sending the request,
                            // so a failure here does not undo the toast already shown.
                            mainActivity.errorReporter.report(e, mainActivity.userId, "DigitalProductOrders_Activity.java", "oncreateView");
                        } catch (UnsupportedEncodingException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                mainActivity.errorReporter.report(e, mainActivity.userId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
    }
}
