/*
 * Turns taps on product cards in ProductsRowActivity into network requests. Add, plus and minus
 * each build a cartAddNew query from the item's label with a one-unit quantity suffix. Add sends
 * the query directly as a CartAddRequest, while plus and minus hand it to requestVariantPage.
 * Opening an item or its variant list is guarded by the activity's lastIndex click lock, which a
 * delayed runnable resets. Only add, plus and minus check the cached network state; when offline
 * they show the internet dialog and a toast.
 */
package app.product.net;

import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almelor.onedios.R;
import com.almelor.onedios.product.ProductsRowActivity;
import com.android.volley.Request;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.listeners2.CartListener;
import app.model2.ServiceOptions;
import app.view.ViewInflater;
import app.http.RequestQueueFactory;

/**
 * Action callbacks fired by the product items of {@link ProductsRowActivity}:
 * quantity changes, add to bag, variant list and opening an item.
 */
public final class ProductItemActionListener implements CartListener {

    public final ProductsRowActivity activity;
    /**
     * List captured at construction. Only onItemClick reads it; the other callbacks use the list
     * passed to them.
     */
    public final ArrayList items;

    public ProductItemActionListener(ProductsRowActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onQuantityChanged(int position, ArrayList items) {
        ProductsRowActivity a = activity;
        // Suffix that adds one unit. appendParams attaches it to the item's label before the
        // cartAddNew query is built.
        String bookmarked = "quantity=1;quantity_action=plus;";
        if (a.isNetworkConnectedCached()) {
            String abc = ((ServiceOptions) items.get(position)).label;
            String abcd = ViewInflater.appendParams(abc, bookmarked);
            try {
                // requestVariantPage receives both the full query URL and the bare label abc.
                ProductsRowActivity.requestVariantPage(a, GraphqlQueryBuilder.buildCartAddNewUrl(a.customerId, abcd), abc, position, items);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            a.loadingHelper.showInternetDialog();
            BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
        }
    }

    @Override
    public final void onDelayedClick(int position, ArrayList items) {
        String itemUrl = ((ServiceOptions) items.get(position)).label;
        ProductsRowActivity a = activity;
        // lastIndex acts as a click lock: 0 means free. A tap made while it is nonzero sends
        // nothing.
        if (a.lastIndex == 0) {
            a.lastIndex++;
            a.pendingIndex = position;
            // The position and list are kept on the activity, because VariantListListener is
            // constructed with the activity alone.
            a.extraProducts = items;
            Log.e("Productsposition>>>", "" + a.pendingIndex);
            Log.e("clickon ItemlistUrl>>>", "" + itemUrl);
            try {
                String ItemarlURL = GraphqlQueryBuilder.buildModelVariantsUrl(a.customerId, itemUrl);
                Request stringRequest = new ProductDetailRequest(a, ItemarlURL, new VariantListListener(a), new VoidCallback());
                RequestQueueFactory.newRequestQueue(a).add(stringRequest);
                // ProductDetailConfigSource rethrows the error from retry, so a failed attempt is
                // not repeated.
                stringRequest.setRetryPolicy(new ProductDetailConfigSource());
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
        // Every call posts a reset, even when the lock was already held. A reset queued by an
        // ignored tap can therefore free the lock early. Example with taps at 0 s, 1 s and 2 s:
        // the 0 s tap locks and is freed at 1.5 s, the 2 s tap locks again, and the 1 s tap's
        // reset frees it at 2.5 s.
        new Handler().postDelayed(new ResetClickLock1_5sRunnable(this), 1500);
    }

    @Override
    public final void onItemClick(int position) {
        ProductsRowActivity a = activity;
        if (a.lastIndex == 0) {
            a.lastIndex++;
            String itemPosition = String.valueOf(position);
            // Saves the tapped position as text under "Itemposition", then the item's label under
            // "ItemUrl_param", before the next-step query is sent.
            a.appPreferences.editor.putString("Itemposition", itemPosition).commit();
            String itemUrl = ((ServiceOptions) items.get(position)).label;
            a.appPreferences.editor.putString("ItemUrl_param", itemUrl).commit();
            String ItemURl = ((ServiceOptions) items.get(position)).label;
            try {
                String ItemarlURL = GraphqlQueryBuilder.buildNextStepUrl(ItemURl,
                        a.customerId, a.languageCode, a.storeCode);
                // The dialog is shown only after the URL builds, so an encoding failure leaves no
                // dialog open. Both the reply listener and the error listener dismiss
                // progressDialog17.
                a.showProgressDialog4(a);
                NextStepRequest stringRequest = new NextStepRequest(a, ItemarlURL, new ProductNextStepListener(a), new DismissDialogCallback(a));
                // This queue is created from the application context, whereas the other requests
                // here use the activity.
                RequestQueueFactory.newRequestQueue(a.getApplicationContext()).add(stringRequest);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        }
        // Same lock reset as onDelayedClick, but with a 2 s delay.
        new Handler().postDelayed(new ResetClickLock2sRunnable(this), 2000);
    }

    @Override
    public final void onAddClick(int position, LinearLayout linearLayout, TextView textView,
                                 ArrayList<ServiceOptions> items) {
        ProductsRowActivity a = activity;
        if (a.isNetworkConnectedCached()) {
            String ItemURl = items.get(position).label;
            // ItemURl, the label without the suffix, goes to the response listener, which uses it
            // for the follow-up cart-count query.
            String ItemlURL = ViewInflater.appendParams(ItemURl, "quantity=1;quantity_action=plus;");
            try {
                String ItemarlURL = GraphqlQueryBuilder.buildCartAddNewUrl(a.customerId, ItemlURL);
                Request stringRequest = new CartAddRequest(a, ItemarlURL,
                        new CartAddResponseListener(a, linearLayout, textView, ItemURl, position, items),
                        new EmptyErrorCallback());
                RequestQueueFactory.newRequestQueue(a).add(stringRequest);
                // ProductIntConfigSource rethrows errors from retry, so a failed add is not
                // repeated, and EmptyErrorCallback then drops the failure silently.
                stringRequest.setRetryPolicy(new ProductIntConfigSource());
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        } else {
            a.loadingHelper.showInternetDialog();
            BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
        }
    }

    @Override
    public final void onDecrement(int position, ArrayList items) {
        ProductsRowActivity a = activity;
        if (a.isNetworkConnectedCached()) {
            String ItemURl = ((ServiceOptions) items.get(position)).label;
            // Same flow as onQuantityChanged, but with quantity_action=minus.
            String ItemlURL = ViewInflater.appendParams(ItemURl, "quantity=1;quantity_action=minus;");
            try {
                String ItemarlURL = GraphqlQueryBuilder.buildCartAddNewUrl(a.customerId, ItemlURL);
                ProductsRowActivity.requestVariantPage(a, ItemarlURL, ItemURl, position, items);
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
        } else {
            a.loadingHelper.showInternetDialog();
            BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
        }
    }
}
