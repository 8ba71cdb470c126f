/*
 * Handles the add-to-cart response for ProductsRowActivity. It parses the JSON, shows a toast when
 * there is a top-level "errors" array, and reads data.cartAddNew. On status "200" it toasts the
 * server message and asks the activity to fetch the cart view whose URL
 * GraphqlQueryBuilder.buildCartViewUrl builds for the customer. Parse failures and failures of
 * that follow-up fetch are both reported through errorReporter.
 */
package app.product.net;

import android.widget.Toast;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class RowAddToCartListener implements Response.Listener {
    public final ProductsRowActivity activity;

    public RowAddToCartListener(ProductsRowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        BaseActivity.logDebug("responseApi", response);
        try {
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.optJSONArray("errors") != null) {
                BaseActivity.showToast(this.activity, "Internal server error");
                return;
            }
            JSONObject viewObject = responseObject.getJSONObject("data").getJSONObject("cartAddNew");
            // getString, unlike optString, throws when a field is missing. A response lacking
            // status, message, total_items or total_value is therefore handled as a parse failure,
            // and no toast is shown.
            String statusCode = viewObject.getString("status");
            String messageText = viewObject.getString("message");
            String cartCount = viewObject.getString("total_items");
            String subTotal = viewObject.getString("total_value");
            // Any status other than "200" ends here silently, with no toast and no cart refresh.
            if (!statusCode.equals("200")) {
                return;
            }
            Toast.makeText(this.activity, messageText, Toast.LENGTH_LONG).show();
            try {
                this.activity.fetchViewCart(GraphqlQueryBuilder.buildCartViewUrl(this.activity.customerId, "ProductsRowActivity", ""));
            } catch (Exception exception) {
                exception.printStackTrace();
                try {
                    this.activity.errorReporter.report(exception, this.activity.customerId, "ProductsRowActivity.java", "oncreateView");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    unsupportedEncodingException.printStackTrace();
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            try {
                this.activity.errorReporter.report(jsonException, this.activity.customerId, "HomeFragment.java", "addtoBagViewCart");
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                unsupportedEncodingException.printStackTrace();
            }
        }
    }
}
