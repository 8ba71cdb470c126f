/*
 * On a click, asks the server for cart count data and lets CartCountAnimListener handle the reply.
 * The activity's scrollPosition field serves here as the tap guard: only a click seen while it is
 * 0 proceeds and sets it to 1, and every click posts a reset to 0 after 1500 ms. The label of the
 * productList entry at selectedTab is combined with userId by buildModelCartCountUrl and sent as
 * an AuthorizedCartAnimRequest on the activity's request queue.
 */
package com.almelor.onedios.Search;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.core3.GraphqlQueryBuilder;
import app.model2.ServiceOptions;
import app.search.listeners.AuthorizedCartAnimRequest;
import app.search.listeners.CartCountAnimListener;
import app.search.listeners.SearchErrorListener4;

import com.android.volley.Request;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ProductVariantClickListener implements View.OnClickListener {
    public final HomePageSearch_Activity activity;

    public ProductVariantClickListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int i = activity.scrollPosition;
        if (i == 0) {
            i++;
            activity.scrollPosition = i;

            Log.e("Productsposition>>>1", "" + activity.selectedTab);
            // selectedTab must be a valid index into productList.
            String cartcountvalue = activity.productList.get(activity.selectedTab).label;
            Log.e("urlVariantPopupClose", cartcountvalue);
            try {
                String url = GraphqlQueryBuilder.buildModelCartCountUrl(activity.userId, cartcountvalue);
                // The index is read once here, so the listener gets the tab selected at click
                // time; the list is passed by reference, not copied.
                int sel=activity.selectedTab;
                ArrayList<ServiceOptions> mulitple=activity. productList;
                Request request = new AuthorizedCartAnimRequest(activity, url, new CartCountAnimListener(activity,mulitple,sel), new SearchErrorListener4());
                activity.getRequestQueue().add(request);
                // The retry policy is set after the request has been passed to
                // activity.getRequestQueue().add.
                // fetchSearchResults sets it before that call.
                request.setRetryPolicy(new com.almelor.onedios.Search.RetryPolicy());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.scrollPosition = 0;
            }
        }, 1500);
    }
}
