/*
 * Opens a document entry from a list on MyProductDetailsFragment. On a tap it takes the format
 * value of the SearchResult at that position, builds a next-step URL from it with the user id and
 * the stored pincode, and sends it through the fragment's progress-dialog request helper. The
 * fragment's documentCount field works as a tap guard that is cleared one second later.
 */
package com.almelor.onedios.fragments;

import android.os.Handler;

import app.base.BaseFragment;

import app.core3.GraphqlQueryBuilder;

import app.model2.SearchResult;

import app.callbacks.ItemClickListener2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public final class FragmentProductItemClickListener implements ItemClickListener2 {
    public final ArrayList items;
    public final MyProductDetailsFragment fragment;

    public FragmentProductItemClickListener(MyProductDetailsFragment myProductDetailsFragment, ArrayList arrayList) {
        this.fragment = myProductDetailsFragment;
        this.items = arrayList;
    }

    @Override
    public final void onItemClick(int position) {
        MyProductDetailsFragment myProductDetailsFragment = this.fragment;
        if (myProductDetailsFragment.documentCount == 0) {
            myProductDetailsFragment.documentCount++;
            // Every element of items must be a SearchResult and position must be in range;
            // otherwise the cast or get throws.
            String url = ((SearchResult) this.items.get(position)).format;
            BaseFragment.logDebug("urlpadsf", url);
            try {
                MyProductDetailsFragment.sendRequestWithProgress(myProductDetailsFragment, GraphqlQueryBuilder.buildNextStepUrl(url, myProductDetailsFragment.userId, myProductDetailsFragment.preferences.getPincode(), null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // A reset is posted for every tap, whether or not it passed the guard, so documentCount
        // goes back to zero 1000 ms after each tap.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                FragmentProductItemClickListener.this.fragment.documentCount = 0;
            }
        }, 1000L);
    }
}
