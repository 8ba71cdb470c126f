/*
 * Handles the server reply to an add-to-cart call made from the search screen. It logs the raw
 * text and parses it as JSON. On a success status it shows the server message and asks the
 * activity to reload the cart count of the product at the stored position. A reply with an
 * "errors" array gets only a generic toast, and a malformed or incomplete reply raises
 * JSONException, which is printed and passed to the activity's error reporter.
 */
package app.search.listeners;

import android.widget.Toast;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the cart add response for a product in the search results.
 */
public final class AddToCartListener implements Response.Listener {
    public final HomePageSearch_Activity activity;
    /**
     * Product URL, passed with the user id to buildModelCartCountUrl after a successful add.
     */
    public final String url;
    /**
     * Index of the result that fetchProductAtPosition refreshes once the add succeeds.
     */
    public final int position;
    public final ArrayList items;

    public AddToCartListener(HomePageSearch_Activity activity, String url, int position, ArrayList items) {
        this.activity = activity;
        this.url = url;
        this.position = position;
        this.items = items;
    }

    @Override
    public void onResponse(Object response) {
        HomePageSearch_Activity mainActivity = activity;
        String responseStr = (String) response;
        BaseActivity.logDebug("responseApi", responseStr);
        try {
            JSONObject jsonResponse = new JSONObject(responseStr);
            // An "errors" array takes precedence, and "data" is then not read at all.
            if (jsonResponse.optJSONArray("errors") != null) {
                BaseActivity.showToast(mainActivity, "Internal server error");
            } else {
                JSONObject dataObj = jsonResponse.getJSONObject("data");
                // getJSONObject and getString throw when a key is missing, so a reply without all
                // four cartAddNew fields ends in the JSONException handler.
                JSONObject cartAdd = dataObj.getJSONObject("cartAddNew");
                String status = cartAdd.getString("status");
                String message = cartAdd.getString("message");
                String totalItems = cartAdd.getString("total_items");
                String totalValue = cartAdd.getString("total_value");
                // Status is compared as text; any value other than "200" ends here silently, with
                // no toast and no refresh.
                if (status.equals("200")) {
                    Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show();
                    try {
                        mainActivity.fetchProductAtPosition(position, GraphqlQueryBuilder.buildModelCartCountUrl(mainActivity.userId, url));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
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
