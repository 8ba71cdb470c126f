/*
 * Handles the Volley success reply to a cart quantity change made in CardViewActivity. Unless the
 * reply has a top-level errors array, it reads data.model.cart_item_count, stores it on the
 * SearchResult at the given position and refreshes the cart adapter. It then rebuilds the CardView
 * URL from the activity's destinationUrl and reloads through CardViewActivity.loadWishlist. Errors
 * from building or loading the URL, and JSON parse failures, are printed and passed to the
 * activity's error reporter with its baseUrl.
 */
package app.listeners2;

import app.base.BaseActivity;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;
import com.android.volley.Response;
import com.almelor.onedios.activity.CardViewActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Updates the cart item count of the changed item and reloads the cart or wishlist view.
 */
public final class CardViewCartResponseListener
        implements Response.Listener {

    public final CardViewActivity activity;
    /**
     * The adapter's backing list; position indexes into it, so it must still be in bounds when the
     * reply arrives.
     */
    public final ArrayList items;
    public final int position;

    public CardViewCartResponseListener(CardViewActivity activity, ArrayList items, int position) {
        this.activity = activity;
        this.items=items;
        this.position=position;
    }

    @Override
    public final void onResponse(Object p1) {
        String response2 = (String) p1;
        ArrayList items = this.items;
        int position = this.position;
        CardViewActivity activity = this.activity;
        BaseActivity.logDebug("responseApi", response2);
        try {
            JSONObject jsonobjectall = new JSONObject(response2);
			
			if(jsonobjectall.optJSONArray("errors")==null) {
                JSONObject jsonobject = jsonobjectall.getJSONObject("data");
                JSONObject jsonObject = jsonobject.getJSONObject("model");
                // getString throws JSONException when cart_item_count is missing, as getJSONObject
                // does for a missing data or model, and that skips both the item update and the
                // reload.
                String result = jsonObject.getString("cart_item_count");

                // An empty list skips the item update, but the view is still reloaded below.
                if(items.size()!=0) {
                    SearchResult productItem = (SearchResult) items.get(position);
                    // The count is stored in the item's address field before the adapter is
                    // notified.
                    productItem.address = result;
                    activity.cartAdapter.notifyDataSetChanged();
                }
				
				// Tab "1" adds the wishlist parameter. Example: with destinationUrl "p=1;" this
				// tab sends "p=1;cart_name=cart_wishlist;", while any other tab sends "p=1;"
				// unchanged.
				if (activity.activeTab.equals("1")) {
                    try {
						String string = activity.destinationUrl + "cart_name=cart_wishlist;";
						String build2Url = GraphqlQueryBuilder.
								buildCartViewUrl(
										activity.baseUrl,
										"CardView",
										string
								);
						CardViewActivity.loadWishlist(activity, build2Url);
                    }catch (Exception e2){
                        e2.printStackTrace();
                        // logError can throw UnsupportedEncodingException; it is printed and
                        // otherwise dropped.
                        try {
                            String string = activity.baseUrl;
							ErrorLogger errorLogger = activity.errorReporter;
                            errorLogger.logError(e2,string,"HomeFragment.java","oncreateView");
                        } catch (UnsupportedEncodingException e3) {
                            e3.printStackTrace();
                        }
                    }
                } else {
                    try {
						String string = activity.destinationUrl;
						String build2Url = GraphqlQueryBuilder.
								buildCartViewUrl(
										activity.baseUrl,
										"CardView",
										string
								);
						CardViewActivity.loadWishlist(activity, build2Url);
                    }catch (Exception e2){
                        e2.printStackTrace();
                        try {
                            String string = activity.baseUrl;
							ErrorLogger errorLogger = activity.errorReporter;
                            errorLogger.logError(e2,string,"HomeFragment.java","oncreateView");
                        } catch (UnsupportedEncodingException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
			}else{
				// A reply with an errors array changes neither the item nor the view; it only
				// shows this toast.
				BaseActivity.showToast(activity,"Internal server error");
			}
        } catch (JSONException e3) {
            e3.printStackTrace();
            try {
                ErrorLogger errorLogger = activity.errorReporter;
                String string = activity.baseUrl;
                errorLogger.logError(e3,string,"HomeFragment.java","addtoBagViewCart");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
