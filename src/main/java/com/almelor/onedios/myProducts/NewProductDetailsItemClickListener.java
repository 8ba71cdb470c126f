/*
 * Opens a document entry from a list on MyProductDetails_New_Activity. On a tap it reads the
 * format value of the SearchResult at that position, builds a next-step URL from it with the
 * activity's user id and pincode, and hands that URL to fetchDocument. The requestGuard field
 * blocks repeat taps until a reset one second later.
 */
package com.almelor.onedios.myProducts;

import android.os.Handler;

import app.core3.GraphqlQueryBuilder;

import app.model2.SearchResult;

import app.callbacks.ItemClickListener2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class NewProductDetailsItemClickListener implements ItemClickListener2 {
    public final ArrayList items;
    public final MyProductDetails_New_Activity activity;

    public NewProductDetailsItemClickListener(MyProductDetails_New_Activity myProductDetails_New_Activity, ArrayList arrayList) {
        this.activity = myProductDetails_New_Activity;
        this.items = arrayList;
    }

    @Override
    public final void onItemClick(int position) {
        MyProductDetails_New_Activity myProductDetails_New_Activity = this.activity;
        if (myProductDetails_New_Activity.requestGuard == 0) {
            myProductDetails_New_Activity.requestGuard++;
            // Each element of items must be a SearchResult and position must be in range;
            // otherwise the cast or get throws.
            String url = ((SearchResult) this.items.get(position)).format;
            try {
                myProductDetails_New_Activity.fetchDocument(GraphqlQueryBuilder.buildNextStepUrl(url, myProductDetails_New_Activity.userId, myProductDetails_New_Activity.pincode, null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // A reset is posted for every tap, guarded or not, so requestGuard returns to zero 1000 ms
        // after each tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                NewProductDetailsItemClickListener.this.activity.requestGuard = 0;
            }
        }, 1000L);
    }
}
