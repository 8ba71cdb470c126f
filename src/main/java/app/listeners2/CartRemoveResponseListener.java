/*
 * Handles the response to moving an item out of the cart. On status "200" with a network
 * available, the row at position is removed locally and the whole cart is reloaded for the active
 * tab. Every other outcome ends in a toast. JSON errors are printed and reported through the
 * activity's error reporter.
 */
package app.listeners2;

import com.almelor.onedios.R;
import com.almelor.onedios.activity.CardViewActivity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import com.android.volley.Response;

public final class CartRemoveResponseListener implements Response.Listener {

    public final CardViewActivity activity;
    public final int position;

    public CartRemoveResponseListener(CardViewActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        CardViewActivity a = activity;
        // Collects the toast text from whichever branch runs. The success path returns before
        // reaching the toast.
        String message = "";
        BaseActivity.logDebug("respsonceRemoveCart", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optJSONArray("errors") != null) {
                message = "Internal server error";
            } else {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                JSONObject modelObject = dataObject.getJSONObject("move_cart_item");
                String responseMessage = modelObject.optString("status");
                message = modelObject.optString("message");
                BaseActivity.logDebug("vvsfs", responseMessage);
                // The status is compared as a string. optString turns a numeric 200 in the JSON
                // into "200", so that also matches.
                if (responseMessage.equals("200")) {
                    // When offline, both the removal and the reload are skipped: the row stays,
                    // and the internet dialog and message are shown.
                    if (a.isNetworkConnectedCached()) {
                        // remove shifts every later row down by one index.
                        a.cartItems.remove(position);
                        a.cartAdapter.notifyDataSetChanged();

                        String cartUrl;
                        // Tab "1" reloads with a fixed wishlist cart filter; any other tab uses
                        // the activity's destinationUrl as the filter.
                        if (a.activeTab.equals("1")) {
                            cartUrl = GraphqlQueryBuilder.buildCartViewUrl(a.baseUrl,
                                    "CardView", "cart_name=cart_wishlist;");
                        } else {
                            cartUrl = GraphqlQueryBuilder.buildCartViewUrl(a.baseUrl,
                                    "CardView", a.destinationUrl);
                        }
                        CardViewActivity.reloadCart(a, cartUrl);
                        return;
                    } else {
                        a.networkErrorHandler.showInternetDialog();
                        message = a.getString(R.string.Internetcheck);
                    }
                } else {
                    message = a.getString(R.string.datanotfound);
                }
            }
            BaseActivity.showToast(a, message);
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                a.errorReporter.logError(e, a.baseUrl, "CardViewFragment.java",
                        "removeCartApi");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
