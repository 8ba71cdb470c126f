/*
 * Turns a product row's cart buttons and image taps into server calls. Add, plus and minus all go
 * through sendQuantity, which first checks the activity's cached connection state. It then appends
 * a quantity and action suffix to the row's urlParam and hands the result, the plain urlParam, the
 * position and the list to ZalbeRenProductsRowActivity.addToCart. Image taps skip the connection
 * check and build a next_step url from the row's urlParam and the activity's user id, email and
 * key.
 */
package app.zalberen.cart;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelor.onedios.R;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.view.ViewInflater;
import model.CartItemData;

/**
 * Cart actions of a product row: add and plus send one more unit, minus one less, through
 * service_cart_add with the row's url_param; a tap on the image asks next_step for the row.
 */
public final class CartQuantityListener {
    public final ZalbeRenProductsRowActivity activity;

    public CartQuantityListener(ZalbeRenProductsRowActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends exactly the same suffix as onIncrement, so a first add and a later plus reach the
     * server as the same request.
     */
    public final void onAddClicked(int position, LinearLayout plusMinusLayout, TextView addButton, ArrayList items) {
        sendQuantity(position, items, "quantity=1;action=plus;");
    }

    public final void onIncrement(int position, ArrayList items) {
        sendQuantity(position, items, "quantity=1;action=plus;");
    }

    public final void onDecrement(int position, ArrayList items) {
        sendQuantity(position, items, "quantity=1;action=minus;");
    }

    public final void onImageClick(int position, ArrayList items) {
        CartItemData item = (CartItemData) items.get(position);
        try {
            ZalbeRenProductsRowActivity.sendZalbeRenRequest(activity,
                    GraphqlQueryBuilder.buildNextStepUrl(item.urlParam, activity.userId, activity.userEmail, activity.userKey));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The action string is passed to appendParams together with the row's urlParam, so the url
     * carries both the row and the change.
     */
    private void sendQuantity(int position, ArrayList items, String action) {
        // Offline means nothing is sent: the retry dialog and a toast are shown, and the list is
        // not read.
        if (!activity.isNetworkConnectedCached()) {
            activity.tapToRetryHelper.showInternetDialog();
            BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
            return;
        }
        // position must be a valid index into items and the element must be a CartItemData, or
        // this line throws.
        CartItemData item = (CartItemData) items.get(position);
        try {
            ZalbeRenProductsRowActivity.addToCart(activity,
                    GraphqlQueryBuilder.buildServiceCartAddUrl(activity.userId, ViewInflater.appendParams(item.urlParam, action)),
                    item.urlParam, position, items);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed, and no cart request is queued.
            e.printStackTrace();
        }
    }
}
