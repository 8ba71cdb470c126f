/*
 * Add-to-cart button handler. When the device is online and the activity's counter is 1, it clears
 * cartItems and plays the click sound. It then builds a cart-add URL from the user token, the
 * model id held in pendingDestination, and the order id if one is usable. It passes that URL to
 * ProductDetailsPageActivity.sendCartRequest. When offline it shows the connectivity toast
 * instead.
 */
package productdetails;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.productdetailspage.ProductDetailsPageActivity;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

import java.io.UnsupportedEncodingException;

public final class AddToCartClickListener implements View.OnClickListener {

    public final ProductDetailsPageActivity activity;

    public AddToCartClickListener(ProductDetailsPageActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            // counter is set to 1 by the model, specification and add-to-bag response listeners,
            // so clicks do nothing until one of those has run.
            if (activity.counter == 1) {
                activity.cartItems.clear();
                activity.clickSound.start();
                try {
                    // A null orderId, the literal text "null" in any letter case, or an empty
                    // string all count as no order; for example "NULL" gives false.
                    // equalsIgnoreCase(null) always returns false, so that clause never rejects
                    // anything.
                    boolean hasOrderId = activity.orderId != null
                            && activity.orderId != "null"
                            && !activity.orderId.equalsIgnoreCase(null)
                            && !activity.orderId.equalsIgnoreCase("null")
                            && !activity.orderId.equalsIgnoreCase("");
                    String cartUdateAddUrl;
                    if (hasOrderId) {
                        cartUdateAddUrl = GraphqlQueryBuilder.buildCartAddUrl(
                                activity.userToken,
                                activity.pendingDestination,
                                activity.orderId
                        );
                    } else {
                        // Without a usable order id, an empty string is passed so the cart-add URL
                        // is still built.
                        cartUdateAddUrl = GraphqlQueryBuilder.buildCartAddUrl(
                                activity.userToken,
                                activity.pendingDestination,
                                ""
                        );
                    }
                    ProductDetailsPageActivity.sendCartRequest(activity, cartUdateAddUrl);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    try {
                        activity.errorReporter.logError(exception, activity.userToken, "ProductDetailsPageFragment.java", "onClicked");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
        }
    }
}
