/*
 * Handles the reply to an add-to-cart call. It rejects replies that carry a GraphQL "errors"
 * array, then reads data.cartAddNew. On status "200" it toasts the message and fetches the coupon
 * list for the same position and item list. The query parameter depends on the activity's active
 * tab. JSON failures are reported through the activity's errorReporter.
 */
package app.listeners2;

import android.widget.Toast;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CartAddResponseListener implements Response.Listener {
    public final CardViewActivity cartActivity;
    public final String cartName;
    public final int position;
    public final ArrayList cartItems;

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        CardViewActivity activity = this.cartActivity;
        BaseActivity.logDebug("CardViewItemresponseApi", responseStr);

        int position = this.position;
        ArrayList cartItems = this.cartItems;
        String cartName = this.cartName;

        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // Any "errors" array, even an empty one, ends handling with a generic toast, and no
            // refresh takes place.
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity, "Internal server error");
                return;
            }

            // Each getJSONObject or getString here throws when its key is missing. That includes
            // total_items and total_value, so a reply lacking either one lands in the catch block.
            JSONObject cartAddNew = jsonObject.getJSONObject("data").getJSONObject("cartAddNew");
            String status = cartAddNew.getString("status");
            String message = cartAddNew.getString("message");
            cartAddNew.getString("total_items");
            cartAddNew.getString("total_value");

            // Only "200" triggers feedback and a refresh. Any other status ends silently.
            if (status.equals("200")) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

                String wishlistPrefix = "cart_name=cart_wishlist";
                String buConcat = "";
                // Tab "1" prefixes the cart name with the wishlist selector. For example, cartName
                // "abc" gives "cart_name=cart_wishlist;abc", while other tabs pass "abc"
                // unchanged.
                if (activity.activeTab.equals("1")) {
                    String url = activity.baseUrl;
                    String buParam = buConcat + wishlistPrefix + ";" + cartName + buConcat;

                    try {
                        String finalUrl = GraphqlQueryBuilder.buildModelCartCountUrl(url, buParam);
                        // The position and list captured at construction are passed through, so
                        // the refresh targets the item that was added.
                        CardViewActivity.fetchCouponList(activity, finalUrl, position, cartItems);
                    } catch (UnsupportedEncodingException e) {
                        // An encoding failure while building the URL is only printed, and the
                        // coupon list is not refreshed.
                        e.printStackTrace();
                    }

                } else {
                    String url = activity.baseUrl;
                    String cartNameString = cartName;

                    try {
                        String finalUrl = GraphqlQueryBuilder.buildModelCartCountUrl(url, cartNameString);
                        CardViewActivity.fetchCouponList(activity, finalUrl, position, cartItems);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                // The base URL is passed in the second argument slot together with a fixed source
                // label and method name.
                activity.errorReporter.logError(
                        e,
                        activity.baseUrl,
                        "HomeFragment.java",
                        "addtoBagViewCart");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    public CartAddResponseListener(CardViewActivity cardViewActivity, String cartName, int position, ArrayList cartItems) {
        this.cartActivity = cardViewActivity;
        this.cartName = cartName;
        this.position = position;
        this.cartItems = cartItems;
    }
}
