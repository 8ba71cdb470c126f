/*
 * Processes the reply to a cart-count request on the cart screen. On success it writes
 * cart_item_count into the SearchResult at the given position of the supplied list and refreshes
 * cartAdapter. It then reloads the wishlist through CardViewActivity.loadWishlist, using a URL
 * from GraphqlQueryBuilder that gains a cart_name parameter when the active tab is "1". A reply
 * carrying an errors array only shows a toast, and JSON failures are reported through
 * errorReporter.
 */
package app.listeners2;

import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;
import app.base.BaseActivity;
import com.almelor.onedios.activity.CardViewActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CartCountResponseListener2 implements Response.Listener {
    public final CardViewActivity activity;
    /**
     * items holds SearchResult rows, and position selects the row whose address field receives the
     * count.
     */
    public final ArrayList items;
    public final int position;

    public CartCountResponseListener2(CardViewActivity activity, ArrayList items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        final CardViewActivity activity1 = activity;
        BaseActivity.logDebug("responseApi", response);
        try {
            final JSONObject jsonnresponse = new JSONObject(response);
            // Any errors array, even an empty one, counts as failure and skips every update below.
            if (jsonnresponse.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity1, "Internal server error");
            } else {
                JSONObject data = jsonnresponse.getJSONObject("data");
                JSONObject present = data.getJSONObject("model");
                String count = present.getString("cart_item_count");

                // An out-of-range position or a non-SearchResult element is caught here and only
                // printed, so the wishlist reload below still runs.
                try {
                    ((SearchResult) items.get(position)).address = count;
                    activity1.cartAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Tab "1" appends "cart_name=cart_wishlist;" to destinationUrl, so "x;" becomes
                // "x;cart_name=cart_wishlist;". Every other value uses destinationUrl unchanged.
                // activeTab must not be null here.
                if (!activity1.activeTab.equals("1")) {
                    try {
                        String cartViewUrl = GraphqlQueryBuilder.buildCartViewUrl(activity1.baseUrl, "CardView", activity1.destinationUrl);
                        CardViewActivity.loadWishlist(activity1, cartViewUrl);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        try {
                            activity1.errorReporter.logError(ex, activity1.baseUrl, "HomeFragment.java", "oncreateView");
                        } catch (UnsupportedEncodingException ee) {
                            ee.printStackTrace();
                        }
                    }
                } else {
                    try {
                        String tabid = activity1.destinationUrl + "cart_name=cart_wishlist;";
                        String finaldestination = GraphqlQueryBuilder.buildCartViewUrl(activity1.baseUrl,
                                "CardView", tabid);
                        CardViewActivity.loadWishlist(activity1, finaldestination);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        try {
                            activity1.errorReporter.logError(ex, activity1.baseUrl, "HomeFragment.java", "oncreateView");
                        } catch (UnsupportedEncodingException ee) {
                            ee.printStackTrace();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Missing data, model or cart_item_count keys end here before any row or view has
            // changed.
            e.printStackTrace();
            try {
                activity1.errorReporter.logError(e, activity1.baseUrl, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException ee) {
                ee.printStackTrace();
            }
        }
    }
}
