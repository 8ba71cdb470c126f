/*
 * Handles the server's reply to an add-to-cart request. It parses the body as JSON. A top-level
 * "errors" array stops processing with a generic toast. Otherwise it reads the cartAdd status and
 * message. On status "200" it refreshes the cart count and sets counter back to 1, which the click
 * listeners in this package require before they act again. The server's message is then shown as a
 * toast.
 */
package productdetails;

import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;
import com.android.volley.Response;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddToBagListener implements Response.Listener {

    public final ProductDetailsPageActivity activity;

    public AddToBagListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        BaseActivity.logDebug("hcxbffffffnmcx", response);

        try {

            JSONObject jsonObject = new JSONObject(response);

            // Any non-null "errors" array ends processing here, so counter is not reset on this
            // path.
            if (jsonObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(activity.getApplicationContext(), "Internal server error");
                return;
            }

            // getJSONObject throws JSONException if "data" or "cartAdd" is missing; that lands in
            // the first catch block.
            JSONObject dataObj = jsonObject.getJSONObject("data");

            JSONObject cartAdd = dataObj.getJSONObject("cartAdd");

            // optString returns "" for a missing key, so a reply without a status takes the
            // non-200 path and may toast an empty message.
            String cartStatus = cartAdd.optString("status");
            String cartMessage = cartAdd.optString("message");

            if (cartStatus.equals("200")) {

                // The cart-count refresh uses the same user token and destinationUrl the activity
                // already holds, so the badge reflects the item just added.
                activity.fetchCartCount(
                        GraphqlQueryBuilder.buildCartViewUrl(activity.userToken, "CardView", activity.destinationUrl)
                );
                activity.counter = 1;

                JSONArray jsonArray = cartAdd.getJSONArray("items");

                for (int i = 0; i < jsonArray.length(); i++) {

                    SearchResult cartResultData = new SearchResult();
                    JSONObject firstItem = jsonArray.getJSONObject(0);

                    cartResultData.code = firstItem.optString("id");
                    cartResultData.title = firstItem.optString("name");
                    cartResultData.type = firstItem.optString("price");
                    cartResultData.address = firstItem.optString("quantity");

                }

            }
            // Runs for every status, so both success and refusal messages reach the user.
            BaseActivity.showToast(activity, cartMessage);

        } catch (JSONException exception) {
            exception.printStackTrace();
            try {
                activity.errorReporter.logError(exception, activity.userToken, "ProductDetailsPageFragment.java", "addtoBag");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            try {
                activity.errorReporter.logError(exception, activity.userToken, "ProductDetailsPageFragment.java", "addtoBag");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
