/*
 * Implements the cart list's item callbacks for CardViewActivity. Each callback reads a row's
 * SearchResult from the shared items list by position, turns the action into a request URL built
 * by GraphqlQueryBuilder, and hands it to a static CardViewActivity method. activeTab "1"
 * redirects each action to the cart named cart_wishlist, or reverses the direction of a move. The
 * activity fields selectedIndex and loadingCount serve as tap guards, and each is reset one second
 * after the call. pendingParam holds the chosen item's code on the activity.
 */
package com.almelor.onedios.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.listeners2.ResetCardViewRunnable;
import app.model2.SearchResult;
import navigation.ActivityNavigator;

import com.almelor.onedios.Product_OrderNewDetail.orderNewDetails.adapter.orderNewDetailsAdapter.ModelNew_Activity;
import com.almelor.onedios.R;
import com.almelor.onedios.fragments.LinkProductFragment;

import listeners.ItemClickCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class CardViewItemActionListener implements ItemClickCallback {
    public final CardViewActivity activity;

    /**
     * These are the row data indexed by the positions passed to every callback, and each element
     * is cast to SearchResult.
     */
    public final ArrayList items;

    public CardViewItemActionListener(CardViewActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    @SuppressLint("LongLogTag")
    public final void onIncrement(int position, ArrayList commissionModelProductsList) {
        CardViewActivity a = this.activity;
        // The network check runs first, and an offline tap changes nothing except showing the
        // internet dialog and a toast.
        if (a.isNetworkConnectedCached()) {
            String urlParam = ((SearchResult) items.get(position)).dimensions;
            Log.e("CardViewItemUrl_param", urlParam);
            // The row's dimensions string is used as a prefix of semicolon-terminated key=value
            // pairs. For example, "size=M;" gives "size=M;quantity=1;quantity_action=plus;".
            String params = urlParam + "quantity=" + "1" + ";quantity_action=plus;";
            // defaultText is static, so this assignment is seen by every CardViewActivity
            // instance.
            CardViewActivity.defaultText = "1";
            // On any tab other than "1" the default cart is targeted. Tab "1" appends
            // cart_name=cart_wishlist so that the same increment applies to that cart.
            if (!a.activeTab.equals("1")) {
                try {
                    String requestUrl = GraphqlQueryBuilder.buildCartAddNewUrl(a.baseUrl, params);
                    CardViewActivity.moveItemToCart(a, requestUrl, urlParam, position, commissionModelProductsList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                params = params + "cart_name=" + "cart_wishlist" + ";";
                try {
                    String requestUrl = GraphqlQueryBuilder.buildCartAddNewUrl(a.baseUrl, params);
                    CardViewActivity.moveItemToCart(a, requestUrl, urlParam, position, commissionModelProductsList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            a.networkErrorHandler.showInternetDialog();
            BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
        }
    }

    @Override
    public final void onDecrement(int position, ArrayList commissionModelProductsList, final int MyItemCount) {
        CardViewActivity a = this.activity;
        if (a.isNetworkConnectedCached()) {
            CardViewActivity.defaultText = "1";
            // A positive count is decreased by one through the add-new URL with
            // quantity_action=minus. A count of zero or less removes the row through the
            // remove-by-url request instead.
            if (MyItemCount > 0) {
                String urlParam = ((SearchResult) items.get(position)).dimensions;
                // pendingParam is set on both branches, so the item code is on the activity
                // whichever request is sent.
                a.pendingParam = ((SearchResult) items.get(position)).code;
                BaseActivity.logDebug("itemid", a.pendingParam);
                String params = urlParam + "quantity=1;quantity_action=minus;";
                if (!a.activeTab.equals("1")) {
                    try {
                        String requestUrl = GraphqlQueryBuilder.buildCartAddNewUrl(a.baseUrl, params);
                        CardViewActivity.moveItemToWishlist(a, requestUrl, urlParam, position, commissionModelProductsList);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    params = params + "cart_name=" + "cart_wishlist" + ";";
                    try {
                        String requestUrl = GraphqlQueryBuilder.buildCartAddNewUrl(a.baseUrl, params);
                        CardViewActivity.moveItemToWishlist(a, requestUrl, urlParam, position, commissionModelProductsList);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                a.pendingParam = ((SearchResult) items.get(position)).code;
                // With code 42, tab "1" gives "cart_name=cart_wishlist;sales_model_id=42;", and
                // any other tab gives "sales_model_id=42;".
                String params = (a.activeTab.equals("1")) ? (("cart_name=" + "cart_wishlist" + ";") + "sales_model_id=") : "sales_model_id=";
                params = params + a.pendingParam + ";";
                Log.e("RemovedUrl", params);
                String requestUrl = GraphqlQueryBuilder.buildCartRemoveByUrlUrl(a.baseUrl, params);
                CardViewActivity.updateItemQuantity(a, requestUrl, position);
            }
        } else {
            a.networkErrorHandler.showInternetDialog();
            BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
        }
    }

    @Override
    public final void onProductDetailsClicked(int position) {
        CardViewActivity a = this.activity;
        // loadingCount stops a double tap from opening the detail screen twice. The reset below
        // also clears selectedIndex, which is the guard used by onItemAction and onRemove.
        if (a.loadingCount == 0) {
            a.loadingCount = a.loadingCount + 1;
            String orderId = ((SearchResult) items.get(position)).city;
            String destinationUrl = ((SearchResult) items.get(position)).dimensions;
            // The position and the row's dimensions go into the session through commit, which
            // writes them synchronously before the detail screen starts.
            a.session.editor.putString("Itemposition", String.valueOf(position)).commit();
            a.session.editor.putString("ItemUrl_param", ((SearchResult) items.get(position)).dimensions).commit();
            Intent intent = new Intent(a, ModelNew_Activity.class);
            intent.putExtra("destinationUrl", destinationUrl);
            intent.putExtra("order_id", orderId);
            // Request code 100 marks this screen's result, while the link screen opened by
            // onLinkedProductClicked uses 1.
            ActivityNavigator.startForResult(100, a, intent);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                a.selectedIndex = 0;
                a.loadingCount = 0;
            }
        }, 1000L);
    }

    @Override
    public final void onItemAction(int position, int value) {
        CardViewActivity a = this.activity;
        try {
            // selectedIndex is the guard here. Setting loadingCount to 1 also blocks
            // onProductDetailsClicked and onLinkedProductClicked until the reset runs.
            if (a.selectedIndex == 0) {
                a.selectedIndex = a.selectedIndex + 1;
                a.loadingCount = 1;
                a.pendingParam = ((SearchResult) items.get(position)).code;
                CardViewActivity.defaultText = "1";
                // A row without a code does nothing, but both guards stay raised until the delayed
                // reset.
                if (a.pendingParam != null) {
                    BaseActivity.logDebug("itemid", a.pendingParam);
                    BaseActivity.logDebug("itemid1", position + "");
                    // A value of 0 goes through confirmRemoveItem for confirmation first. Any
                    // other value removes the item at once with the remove URL built from its
                    // code, provided the network is up.
                    if (value == 0) {
                        CardViewActivity.confirmRemoveItem(a, position);
                    } else if (a.isNetworkConnectedCached()) {
                        String requestUrl = GraphqlQueryBuilder.buildCartRemoveUrl(a.baseUrl, a.pendingParam);
                        CardViewActivity.updateItemQuantity(a, requestUrl, position);
                    } else {
                        a.networkErrorHandler.showInternetDialog();
                        BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
                    }
                }
            }
            // The reset is scheduled for every call, including calls the guard turned away, and it
            // is given this listener.
            new Handler().postDelayed(new ResetCardViewRunnable(this), 1_000L);
        } catch (Exception e) {
            try {
                a.errorReporter.report(e, a.baseUrl, "CardViewFragment.java", "recyclerviewViewCart");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void onRemove(int position) {
        CardViewActivity a = this.activity;
        String params = "";
        // This moves the row between carts. On tab "1" it moves from cart_wishlist to the default
        // cart (empty to_cart), and on any other tab it moves the reverse way. For example, code
        // 42 off tab "1" gives "sales_model_id=42;from_cart=;to_cart=cart_wishlist;".
        if (a.selectedIndex == 0) {
            a.selectedIndex = a.selectedIndex + 1;
            a.loadingCount = 1;
            a.pendingParam = ((SearchResult) items.get(position)).code;
            String requestUrl;
            if (a.activeTab.equals("1")) {
                params = "sales_model_id=" + a.pendingParam + ";from_cart=cart_wishlist;to_cart=;";
                Log.e(" Wishlist to Cart", params);
                requestUrl = GraphqlQueryBuilder.buildMoveCartItemUrl(a.baseUrl, params);
                CardViewActivity.removeCartItem(a, requestUrl, position);
            } else {
                params = "sales_model_id=" + a.pendingParam + ";from_cart=;to_cart=cart_wishlist;";
                Log.e("Cart to Wishlist", params);
                requestUrl = GraphqlQueryBuilder.buildMoveCartItemUrl(a.baseUrl, params);
                CardViewActivity.removeCartItem(a, requestUrl, position);
            }
        }
        new Handler().postDelayed(new ResetCardViewRunnable(this), 1_000L);
    }

    @Override
    public final void onLinkedProductClicked(int position) {
        CardViewActivity a = this.activity;
        if (a.loadingCount == 0) {
            a.loadingCount = a.loadingCount + 1;
            // The item code is kept on the activity in pendingMessage and also sent as the itemId
            // extra, with the activity's placeholder sent as selectItem.
            a.pendingMessage = ((SearchResult) items.get(position)).code;
            ((SearchResult) items.get(position)).getClass();
            BaseActivity.logDebug("idfhbc", a.pendingMessage);
            Intent intent = new Intent(a, LinkProductFragment.class);
            intent.putExtra("itemId", a.pendingMessage);
            intent.putExtra("selectItem", a.placeholder);
            ActivityNavigator.startForResult(1, a, intent);
        }
        // reset flags after a one-second delay
        new Handler().postDelayed(new Runnable() {
            public void run() {
                a.selectedIndex = 0;
                a.loadingCount = 0;
            }
        }, 1_000L);
    }
}
