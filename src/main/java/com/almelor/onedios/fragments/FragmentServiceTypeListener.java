/*
 * Handles a service type chosen from RequestTypeAdapter. The chosen item's reviewCount text
 * becomes a next-step URL, built with the user id and the pincode, and the fragment's
 * progress-dialog helper sends it. The item's duration and reviewCount are logged first. The
 * fragment's viewState guard blocks repeat selections for 1.5 seconds.
 */
package com.almelor.onedios.fragments;

import android.os.Handler;

import app.adapters3.RequestTypeAdapter;

import app.base.BaseFragment;

import app.core3.GraphqlQueryBuilder;

import app.model2.SearchResult;

import java.io.UnsupportedEncodingException;

public final class FragmentServiceTypeListener implements RequestTypeAdapter.RequestTypeListener {
    public final MyProductDetailsFragment fragment;

    public FragmentServiceTypeListener(MyProductDetailsFragment myProductDetailsFragment) {
        this.fragment = myProductDetailsFragment;
    }

    @Override
    public final void onItemSelected(SearchResult searchResult) {
        String duration = searchResult.duration;
        String reviewCount = searchResult.reviewCount;
        BaseFragment.logDebug("serviceType", duration + "--" + reviewCount);
        MyProductDetailsFragment myProductDetailsFragment = this.fragment;
        if (myProductDetailsFragment.viewState == 0) {
            myProductDetailsFragment.viewState++;
            try {
                // reviewCount, not duration, is the value passed on as the request path.
                MyProductDetailsFragment.sendRequestWithProgress(myProductDetailsFragment, GraphqlQueryBuilder.buildNextStepUrl(reviewCount, myProductDetailsFragment.userId, myProductDetailsFragment.preferences.getPincode(), null));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Unlike the other listeners, this reset is posted only inside the guarded branch, so
            // ignored selections start no extra timers.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FragmentServiceTypeListener.this.fragment.viewState = 0;
                }
            }, 1500L);
        }
    }
}
