/*
 * Handles the add-to-cart response on the cart view screen. After a "200" status it shows the
 * server message and builds a cart count URL from the stored cart parameters. Parameters for the
 * wishlist cart are used when the active tab is "1". It then passes that URL with the item
 * position and list to CardViewActivity.updateCartItem.
 */
package app.listeners2;

import android.widget.Toast;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardViewResponseListener implements Response.Listener {
    public final CardViewActivity activity;
    /**
     * cartParams, index and items are captured when the request is made, so the follow-up update
     * targets the item that was added.
     */
    public final String cartParams;
    public final int index;
    public final ArrayList items;

    public CardViewResponseListener(final CardViewActivity activity, final String cartParams, final int index, final ArrayList items) {
        this.activity = activity;
        this.cartParams = cartParams;
        this.index = index;
        this.items = items;
    }

    @Override
    public void onResponse(final Object response) {
        final String modelResult = (String) response;
        BaseActivity.logDebug("CardViewItemresponseApi", modelResult);
        try {
            final JSONObject root = new JSONObject(modelResult);
            final JSONArray modelArr = root.optJSONArray("errors");
            if (modelArr != null) {
                BaseActivity.showToast(activity, "Internal server error");
            } else {
                final JSONObject dataObj = root.getJSONObject("data");
                final JSONObject cartObj = dataObj.getJSONObject("cartAddNew");
                final String status = cartObj.getString("status");
                final String message = cartObj.getString("message");
                final String totalUnits = cartObj.getString("total_items");
                final String totalPrice = cartObj.getString("total_value");
                // Any status other than "200" returns without a toast or a follow-up request.
                if (!status.equals("200")) {
                    return;
                }
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                // An active tab of "1" selects the wishlist cart; every other value uses
                // cartParams as they are.
                final boolean tabzero = activity.activeTab.equals("1");
                try {
                    final String url;
                    if (!tabzero) {
                        url = GraphqlQueryBuilder.buildModelCartCountUrl(activity.baseUrl, cartParams);
                    } else {
                        // The wishlist cart name is put in front of the stored parameters; for
                        // example cartParams "a=1" becomes "cart_name=cart_wishlist;a=1".
                        String wishlistparms = "cart_name=cart_wishlist;" + cartParams;
                        url = GraphqlQueryBuilder.buildModelCartCountUrl(activity.baseUrl, wishlistparms);
                    }
                    CardViewActivity.updateCartItem(activity, url, index, items);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            try {
                activity.errorReporter.logError(e, activity.baseUrl, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
    }
}
