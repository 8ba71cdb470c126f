/*
 * Handles the next-step response on the request registration screen. After resetting pageIndex and
 * calling dismiss(), it reads data.next_step. A status of 200 with data either opens a named page
 * through PageNavigator or, when no page name results, loads categories with brands and the first
 * page of orders for the returned url_param. Statuses 300 and 400 show the server's message as a
 * toast. A top-level errors array or unparseable JSON shows a generic server error toast.
 */
package app.listeners;

import android.util.Log;

import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.android.volley.Response;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.navigation.PageNavigator;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestResistrationResponseListener implements Response.Listener {
    public final RequestResistration requestResistration;

    public RequestResistrationResponseListener(RequestResistration activity) {
        this.requestResistration = activity;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        Log.d("respoffnfce", response);
        // Both steps come before parsing, so they happen for every response, including ones that
        // fail to parse.
        requestResistration.pageIndex = 0;
        requestResistration.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optJSONArray returns null when errors is missing or is not an array, so only an
            // actual errors array takes this branch.
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(requestResistration.getApplicationContext(), "Internal server error");
            } else {
                // data, next_step and responseInfo are required; if one is missing, JSONException
                // leads to the generic toast. The inner data object is optional, and a null is
                // handled in the status check.
                JSONObject nextStepObject = jsonObject.getJSONObject("data").getJSONObject("next_step");
                JSONObject responseInfo = nextStepObject.getJSONObject("responseInfo");
                JSONObject dataObject = nextStepObject.optJSONObject("data");

                String value = responseInfo.optString("status");
                String errorMessage = responseInfo.optString("message");

                // Any other status, or 200 without a data object, ends the method with no visible
                // effect.
                if (value.equals("200") && dataObject != null) {
                    // pageName is appended to the server's dp_name, so dp_name "orders" with
                    // pageName "Req" gives the target "ordersReq". The fallback branch runs only
                    // when the combined string is empty.
                    String dpName = dataObject.optString("dp_name")+requestResistration.pageName;
                    String urlParam = dataObject.optString("url_param");
                  String title = dataObject.optString("title");

                    if (!dpName.equals("")) {

                        PageNavigator.navigate(dpName, urlParam, requestResistration,title,"");
                    } else {

                        try {
                            // If building the category URL fails with an encoding error, the
                            // failure is printed and the orders fetch below still runs.
                            String brandsWithCategoriesUrl = GraphqlQueryBuilder.buildCategoryWithBrandsUrl(urlParam, requestResistration.accessToken);
                            requestResistration.fetchCategoriesWithBrands(brandsWithCategoriesUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // Requests orders with 2000, the activity's current pageNumber and
                        // urlParam. The scroll listener later makes the same call with pageNumber
                        // incremented.
                        String ordersUrl = GraphqlQueryBuilder.buildOrderUrl("2000", requestResistration.pageNumber, requestResistration.accessToken, "", "ReqResistration", "", urlParam);
                        requestResistration.fetchOrders(ordersUrl);
                    }
                } else if (value.equals("300") || value.equals("400")) {
                    BaseActivity.showToast(requestResistration, errorMessage);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            BaseActivity.showToast(requestResistration.getApplicationContext(), "Internal server error");
        }
    }
}
