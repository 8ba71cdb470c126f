/*
 * Reacts to plus and minus taps on variant rows. When the activity reports a connection, it joins
 * a one-unit quantity action to the row's url_param, kept in ServiceDetails.status, and sends the
 * result through the activity's cart-update call. Otherwise it shows the internet dialog and a
 * toast. The two methods differ only in the plus or minus token and the count guard.
 */
package app.search.listeners;

import com.almelor.onedios.R;
import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.almelor.onedios.modals.VariantInterface;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.model2.ServiceDetails;
import app.view.ViewInflater;

public final class CartQuantityListener implements VariantInterface {
    public final HomePageSearch_Activity activity;

    public CartQuantityListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQuantityIncrease(int pos, ArrayList slots) {
        HomePageSearch_Activity activity = this.activity;
        if (activity.isNetworkConnectedCached()) {
            // status holds the url_param that VariantProductsResponseListener stored for this row;
            // pos must index slots or get throws.
            String formUrl = ViewInflater.join(((ServiceDetails) slots.get(pos)).status, "quantity=1;quantity_action=plus;");

            try {
                HomePageSearch_Activity.updateCartItem(activity, GraphqlQueryBuilder.buildCartAddNewUrl(activity.userId, formUrl), pos, slots);
                // Returning here keeps the offline dialog and toast below from showing after a
                // request is sent.
                return;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
        }
        activity.dialogHelper.showInternetDialog();
        BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
    }

    @Override
    public final void onQuantityDecrease(int pos, ArrayList slots, int count) {
        HomePageSearch_Activity activity = this.activity;
        if (activity.isNetworkConnectedCached()) {
            // The URL is joined before the count guard, so a negative count still reads
            // slots.get(pos).
            String form_urlminus = ViewInflater.join(((ServiceDetails) slots.get(pos)).status, "quantity=1;quantity_action=minus;");
            // A negative count drops the tap silently; zero still sends a minus request.
            if (count < 0) return;
            try {
                HomePageSearch_Activity.updateCartItem(activity, GraphqlQueryBuilder.buildCartAddNewUrl(activity.userId, form_urlminus), pos, slots);
                return;
            } catch (UnsupportedEncodingException e3) {
                e3.printStackTrace();
                return;
            }
        }
        activity.dialogHelper.showInternetDialog();
        BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
    }
}
