/*
 * Handles the reply to a cart-remove request for the item at index. An "errors" array gives a
 * server-error toast. Status "200" removes the item locally and reloads the cart or wishlist, and
 * any other status gives the data-not-found toast.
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

public final class RemoveCartResponseListener implements Response.Listener {
   public final CardViewActivity activity;
   public final int index;

   public RemoveCartResponseListener(CardViewActivity activity, int index) {
      this.activity = activity;
      this.index = index;
   }

   @Override
   public final void onResponse(Object obj) {
      CardViewActivity activity = this.activity;
      String msg = "";
      // The Volley response is expected to be a String; the raw body is logged before parsing.
      String str = (String) obj;
      BaseActivity.logDebug("respsonceRemoveCart", str);

      try {
         JSONObject res = new JSONObject(str);
         // A present "errors" array takes precedence even if a data object also came back.
         if (res.optJSONArray("errors") != null) {
            msg = "Internal server error";
            BaseActivity.showToast(activity, msg);
         } else {
            JSONObject data = res.getJSONObject("data");
            // A missing data or cartRemove object throws JSONException, which the catch below
            // reports.
            JSONObject cartRemove = data.getJSONObject("cartRemove");
            String status = cartRemove.optString("status");
            cartRemove.optString("message");
            BaseActivity.logDebug("vvsfs", status);

            String url;
            // optString returns "200" whether the status came as text or as a number.
            if (status.equals("200")) {
               if (activity.isNetworkConnectedCached()) {
                  // index is the position captured when the request was made; removing it shifts
                  // every later item down by one.
                  activity.cartItems.remove(index);
                  activity.cartAdapter.notifyDataSetChanged();
                  if (activity.activeTab.equals("1")) {
                     // With tab "1" the wishlist is reloaded, so "cart_name=cart_wishlist;" is
                     // added directly after destinationUrl.
                     String wishlistUrl = activity.destinationUrl + "cart_name=cart_wishlist;";
                     url = GraphqlQueryBuilder.buildCartViewUrl(activity.baseUrl, "CardView", wishlistUrl);
                  } else {
                     url = GraphqlQueryBuilder.buildCartViewUrl(activity.baseUrl, "CardView", activity.destinationUrl);
                  }

                  CardViewActivity.reloadCart(activity, url);
               } else {
                  // Offline after a successful removal, the item stays in the local list and only
                  // the dialog and toast appear.
                  activity.networkErrorHandler.showInternetDialog();
                  msg = activity.getString(R.string.Internetcheck);
                  BaseActivity.showToast(activity, msg);
               }
            }  else {
               msg = activity.getString(R.string.datanotfound);
               BaseActivity.showToast(activity, msg);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();

         try {
            activity.errorReporter.logError(e, activity.baseUrl, "CardViewFragment.java", "removeCartApi");
         } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
         }
      }
   }
}
