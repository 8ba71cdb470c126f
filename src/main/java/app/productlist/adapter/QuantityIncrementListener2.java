/*
 * ServiceCartAdapter.onBindViewHolder builds one of these for each bound row, keeping that row's
 * holder and bind-time position. It reads the shown count from the holder, the cart id from the
 * adapter's items list, and the host activity through the adapter's hostContext.
 */
package app.productlist.adapter;

import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.pathLabspProduct.ZalbeRenProductsRowActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.zalberen.cart.ActivityHolder;
import model.CartItemData;
import app.view.ViewInflater;

/**
 * Click handler for a cart row's plus button. When online, it raises the shown quantity by one
 * and sends an add request for that row's cart id.
 */
public final class QuantityIncrementListener2 implements View.OnClickListener {
    public final ServiceCartAdapter cartAdapter;
    public final ServiceCartAdapter.CartItemViewHolder itemHolder;
    public final int itemPosition;

    public QuantityIncrementListener2(ServiceCartAdapter cartAdapter2, ServiceCartAdapter.CartItemViewHolder holder, int position) {
        cartAdapter = cartAdapter2;
        itemHolder = holder;
        itemPosition = position;
    }

    @Override
    public void onClick(View view) {

        ServiceCartAdapter.CartItemViewHolder holder = itemHolder;
        // The label must hold a plain integer; any other text makes parseInt throw
        // NumberFormatException.
        int current = Integer.parseInt(String.valueOf(holder.quantityText.getText()));

        // Caps the count: a label of 999999 becomes 1000000, and after that further clicks do
        // nothing.
        if (current < 1000000) {
            int updated = current + 1;

            ArrayList<CartItemData> items = cartAdapter.items;
            // The adapter's constructor only accepts an ActivityHolder for hostContext, so this
            // cast holds.
            ZalbeRenProductsRowActivity activity = ((ActivityHolder) cartAdapter.hostContext).activity;

            if (activity.isNetworkConnectedCached()) {
                // The label changes only when the add is sent; offline it keeps the old count.
                holder.quantityText.setText(String.valueOf(updated));
                int pos = itemPosition;
                // Only the label changes here, and the item's quantity field is left as it was.
                // The request text carries quantity=1 whatever count is shown.
                String cartId = items.get(pos).cartId;
                String query = ViewInflater.appendParams(cartId, "quantity=1;action=plus;");
                try {
                    ZalbeRenProductsRowActivity.addToCart(activity,
                            GraphqlQueryBuilder.buildServiceCartAddUrl(activity.userId, query), cartId, pos, items);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                // Offline, the retry helper's dialog is closed before the connectivity toast is
                // shown.
                activity.tapToRetryHelper.dialog.cancel();
                BaseActivity.showToast(activity, activity.getString(R.string.Internetcheck));
            }
        }
    }
}
