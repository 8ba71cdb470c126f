/*
 * Opens a service action from a list on MyProductDetailsActivity. On a tap it takes the format
 * value of the SearchResult at that position, builds a next-step URL with the activity's user id
 * and pincode, and passes it to requestServiceAction. The serviceClickCount field blocks repeat
 * taps for one second.
 */
package com.almelor.onedios.myProducts;

import android.os.Handler;

import app.core3.GraphqlQueryBuilder;

import app.model2.SearchResult;

import app.callbacks.ItemClickListener2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class ProductDetailsItemClickListener implements ItemClickListener2 {
    public final ArrayList items;
    public final MyProductDetailsActivity activity;

    public ProductDetailsItemClickListener(MyProductDetailsActivity myProductDetailsActivity, ArrayList arrayList) {
        this.activity = myProductDetailsActivity;
        this.items = arrayList;
    }

    @Override
    public final void onItemClick(int position) {
        MyProductDetailsActivity myProductDetailsActivity = this.activity;
        if (myProductDetailsActivity.serviceClickCount == 0) {
            myProductDetailsActivity.serviceClickCount++;
            // items must hold only SearchResult elements and position must be in range; otherwise
            // the cast or get throws.
            String url = ((SearchResult) this.items.get(position)).format;
            try {
                myProductDetailsActivity.requestServiceAction(GraphqlQueryBuilder.buildNextStepUrl(url, myProductDetailsActivity.userId, myProductDetailsActivity.pincode, null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // A reset is posted on every tap, so serviceClickCount returns to zero 1000 ms after each
        // one, whether or not it passed the guard.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ProductDetailsItemClickListener.this.activity.serviceClickCount = 0;
            }
        }, 1000L);
    }
}
