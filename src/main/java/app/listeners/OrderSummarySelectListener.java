/*
 * Reacts to a coupon being removed on the order summary. It takes the new destination url from the
 * entry's ageLimit, clears the coupon and payment selection, rebuilds the views, and reloads the
 * summary from a url built from that destination and the session id.
 */
package app.listeners;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.model2.SearchResult;

import com.almelor.onedios.requestandProductRegistration.RequestOrderSummary_Activity;

import java.io.UnsupportedEncodingException;

public final class OrderSummarySelectListener implements app.adapters3.CouponAdapter.CouponDeleteListener {
    public final RequestOrderSummary_Activity activity;

    public OrderSummarySelectListener(RequestOrderSummary_Activity requestOrderSummary_Activity) {
        this.activity = requestOrderSummary_Activity;
    }

    @Override
    public final void onDelete(SearchResult searchResult) {
        this.activity.destinationUrl = searchResult.ageLimit;
        this.activity.couponCode = "";
        this.activity.selectedPaymentText = "";
        // View resets and the reload sit in separate try blocks, so a failure while resetting the
        // radio buttons still lets the summary reload.
        try {
            this.activity.initViews();
            this.activity.onlineRadio.clearFocus();
            this.activity.cashRadio.clearFocus();
            this.activity.paymentRadioGroup.clearCheck();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.activity.loadOrderSummary(GraphqlQueryBuilder.buildServiceOrderSummaryUrl(this.activity.destinationUrl, this.activity.sessionId));
        } catch (Exception e2) {
            e2.printStackTrace();
            try {
                // Load failures are reported under the sessionId rather than a user id.
                this.activity.errorLogger.report(e2, this.activity.sessionId, "OrderSummaryActivity.java", "onCreate");
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
            }
        }
        BaseActivity.logDebug("urlparamvalue", this.activity.destinationUrl);
    }
}
