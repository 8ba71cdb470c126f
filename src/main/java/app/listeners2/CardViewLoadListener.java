/*
 * Coupon-delete callback that reloads CardViewActivity's cart. It takes the deleted SearchResult's
 * ageLimit as the parameter string, builds the CardView URL on the activity's baseUrl and passes
 * it to loadCartData. Any exception from building or loading is printed and reported with the
 * baseUrl.
 */
package app.listeners2;

import app.adapters3.CouponAdapter;
import app.base.BaseActivity;
import app.core3.ErrorLogger;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;
import com.almelor.onedios.activity.CardViewActivity;

import java.io.UnsupportedEncodingException;

/*
 * Reloads the cart view with the URL parameter of the selected item.
 */
public final class CardViewLoadListener
        implements CouponAdapter.CouponDeleteListener {

    public final CardViewActivity activity;

    public CardViewLoadListener(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDelete(SearchResult p1) {
        // For this call, the ageLimit field carries the URL parameter string.
        String requestUrl = p1.ageLimit;
        try {
            activity.loadCartData(GraphqlQueryBuilder.buildCartViewUrl(activity.baseUrl, "CardView", requestUrl));
        } catch (Exception e2) {
            e2.printStackTrace();
            try {
                final String url = activity.baseUrl;
                final ErrorLogger errorLogger = activity.errorReporter;
                errorLogger.logError(e2,url,"OrderSummaryActivity.java","onCreate");
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            }
        }
        // Logged after the attempt, so it runs whether the reload succeeded or failed.
        BaseActivity.logDebug("urlparamvalue", requestUrl);
    }
}
