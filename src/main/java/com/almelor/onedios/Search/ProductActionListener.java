/*
 * Handles cart and item actions from the search result rows on behalf of HomePageSearch_Activity.
 * Each callback is gated by the activity's scrollPosition field: it acts only when the field is 0
 * and increments it first. It then posts a delayed runnable, after 1500 ms or after 2000 ms for
 * item clicks, whether or not it acted. Cart actions combine the tapped entry's label with fixed
 * quantity parameters, pass the result through GraphqlQueryBuilder.buildCartAddNewUrl, and need
 * the cached network check. Without a network they show the internet dialog and a toast. An
 * UnsupportedEncodingException from a URL builder is printed and that action is dropped.
 */
package com.almelor.onedios.Search;

import android.os.Handler;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import app.search.listeners.AddToCartResponseListener;
import app.search.listeners.HomePageProductsRequest;
import app.search.listeners.HomePageSearchRequest;
import app.search.listeners.NoOpCallback;
import app.search.listeners.NoOpDismissListener;
import app.search.listeners.ResetFlagRunnable;
import app.search.listeners.ResetFlagRunnable2;
import app.search.listeners.ResetFlagRunnable3;
import app.search.listeners.ResetFlagRunnable4;
import app.search.listeners.VariantProductsResponseListener;
import app.listeners2.CartListener;

import com.almelor.onedios.R;
import com.android.volley.Request;

import app.core3.AppPreferences;
import app.core3.GraphqlQueryBuilder;
import app.model2.ServiceOptions;
import app.view.ViewInflater;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ProductActionListener implements CartListener {

    public final HomePageSearch_Activity activity;
    /**
     * Entries that onItemClick looks up by position; the other callbacks read the list passed to
     * them instead.
     */
    public final ArrayList list;

    public ProductActionListener(HomePageSearch_Activity homePageSearch_activity, ArrayList list) {
        this.activity = homePageSearch_activity;
        this.list = list;
    }

    @Override
    public final void onQuantityChanged(int position, ArrayList arrayList) {
        // Adds one unit: "quantity=1;quantity_action=plus;" is combined with the entry's label.
        // The built cart URL, label, position and list go to the activity's static addToCart,
        // which sends the request.
        HomePageSearch_Activity homePageSearch_Activity = this.activity;
        if (homePageSearch_Activity.scrollPosition == 0) {
            homePageSearch_Activity.scrollPosition++;
            if (homePageSearch_Activity.isNetworkConnectedCached()) {
                String label = ((ServiceOptions) arrayList.get(position)).label;
                String quantityParams = ViewInflater.append(label, "quantity=1;quantity_action=plus;");
                try {
                    HomePageSearch_Activity.addToCart(homePageSearch_Activity, GraphqlQueryBuilder.buildCartAddNewUrl(homePageSearch_Activity.userId, quantityParams), label, position, arrayList);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                homePageSearch_Activity.dialogHelper.showInternetDialog();
                BaseActivity.showToast(homePageSearch_Activity, homePageSearch_Activity.getString(R.string.Internetcheck));
            }
        }
        // Posted on every call, so the next tap is accepted once the runnable has run.
        new Handler().postDelayed(new ResetFlagRunnable4(this), 1500);
    }

    @Override
    public void onAddClick(int position, LinearLayout linearLayout, TextView textView, ArrayList<ServiceOptions> serviceOptions) {
        // Uses the same add-one-unit URL as onQuantityChanged but queues the request itself.
        // AddToCartResponseListener receives the row's layout and text view, so the response can
        // update that row directly.
        HomePageSearch_Activity homePageSearch_Activity = this.activity;
        if (homePageSearch_Activity.scrollPosition == 0) {
            homePageSearch_Activity.scrollPosition++;
            if (homePageSearch_Activity.isNetworkConnectedCached()) {
                String url1 = serviceOptions.get(position).label;
                String cartParams = ViewInflater.append(url1, "quantity=1;quantity_action=plus;");
                try {
                    String buildCartAddNewUrl = GraphqlQueryBuilder.buildCartAddNewUrl(homePageSearch_Activity.userId, cartParams);
                    Request volleyRequest = new HomePageProductsRequest(homePageSearch_Activity, buildCartAddNewUrl, new AddToCartResponseListener(homePageSearch_Activity, linearLayout, textView, url1, position, serviceOptions), new NoOpDismissListener());
                    homePageSearch_Activity.getRequestQueue().add(volleyRequest);
                    volleyRequest.setRetryPolicy(new RetryPolicy());
                }catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                homePageSearch_Activity.dialogHelper.showInternetDialog();
                BaseActivity.showToast(homePageSearch_Activity, homePageSearch_Activity.getString(R.string.Internetcheck));
            }
        }
        new Handler().postDelayed(new Runnable() { public final void run() {
            activity.scrollPosition = 0;

        }
        }, 1500);
    }

    @Override
    public final void onDelayedClick(int position, ArrayList list) {
        // The label is read before the guard check, so a bad position throws even on a tap the
        // guard would ignore.
        String label = ((ServiceOptions) list.get(position)).label;
        HomePageSearch_Activity homePageSearch_Activity = this.activity;
        if (homePageSearch_Activity.scrollPosition == 0) {
            homePageSearch_Activity.scrollPosition++;
            // The tapped position and the list are stored on the activity before the
            // model-variants request is queued. No network check is made on this path.
            homePageSearch_Activity.selectedTab = position;
            homePageSearch_Activity.productList = list;
            Log.e("Productsposition>>>", "" + homePageSearch_Activity.selectedTab);
            Log.e("clickon ItemlistUrl>>>", "" + label);
            try {
                Request volleyRequest = new HomePageSearchRequest(homePageSearch_Activity, GraphqlQueryBuilder.buildModelVariantsUrl(homePageSearch_Activity.userId, label), new VariantProductsResponseListener(homePageSearch_Activity), new NoOpCallback());
                homePageSearch_Activity.getRequestQueue().add(volleyRequest);
                volleyRequest.setRetryPolicy(new RetryPolicy());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        new Handler().postDelayed(new ResetFlagRunnable2(this), 1500);
    }

    @Override
    public void onItemClick(int position) {
        // Stores the position, as a string, under "Itemposition" and the label under
        // "ItemUrl_param", committing each write separately. It then calls fetchBrands with the
        // next-step URL built from the label, user id, pincode and address id. This path makes no
        // network check.
        HomePageSearch_Activity homePageSearch_Activity = this.activity;
        if (homePageSearch_Activity.scrollPosition == 0) {
            homePageSearch_Activity.scrollPosition++;
            homePageSearch_Activity.prefs.editor.putString("Itemposition", String.valueOf(position)).commit();
            AppPreferences appPreferences = homePageSearch_Activity.prefs;
            appPreferences.editor.putString("ItemUrl_param", ((ServiceOptions) this.list.get(position)).label).commit();
            String itemUrl = ((ServiceOptions) this.list.get(position)).label;
            try {
                HomePageSearch_Activity.fetchBrands(homePageSearch_Activity, GraphqlQueryBuilder.buildNextStepUrl(itemUrl, homePageSearch_Activity.userId, homePageSearch_Activity.pincode, homePageSearch_Activity.addressId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The reset delay is 2000 ms here, longer than the 1500 ms used by the cart callbacks.
        new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
    }

    @Override
    public final void onDecrement(int position, ArrayList arrayList) {
        // Mirrors onQuantityChanged but sends "quantity_action=minus;", so the same addToCart path
        // removes one unit.
        HomePageSearch_Activity homePageSearch_Activity = this.activity;
        if (homePageSearch_Activity.scrollPosition == 0) {
            homePageSearch_Activity.scrollPosition++;
            if (homePageSearch_Activity.isNetworkConnectedCached()) {
                String label = ((ServiceOptions) arrayList.get(position)).label;
                String quantityParams = ViewInflater.append(label, "quantity=1;quantity_action=minus;");
                try {
                    HomePageSearch_Activity.addToCart(homePageSearch_Activity, GraphqlQueryBuilder.buildCartAddNewUrl(homePageSearch_Activity.userId, quantityParams), label, position, arrayList);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                homePageSearch_Activity.dialogHelper.showInternetDialog();
                BaseActivity.showToast(homePageSearch_Activity, homePageSearch_Activity.getString(R.string.Internetcheck));
            }
        }
        new Handler().postDelayed(new ResetFlagRunnable3(this), 1500);
    }
}
