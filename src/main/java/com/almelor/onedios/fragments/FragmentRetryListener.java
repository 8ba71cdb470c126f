/*
 * Re-runs the fragment's updateOrderInfo when tapped, at most once per guard window. The retry
 * shares the fragment's viewState guard with the warranty and service-type listeners. It clears
 * that guard after one second, while the other two use 1.5 seconds.
 */
package com.almelor.onedios.fragments;

import android.os.Handler;
import android.view.View;

import java.io.UnsupportedEncodingException;

public final class FragmentRetryListener implements View.OnClickListener {
    public final MyProductDetailsFragment fragment;

    public FragmentRetryListener(MyProductDetailsFragment myProductDetailsFragment) {
        this.fragment = myProductDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        MyProductDetailsFragment myProductDetailsFragment = this.fragment;
        if (myProductDetailsFragment.viewState == 0) {
            myProductDetailsFragment.viewState++;
            try {
                myProductDetailsFragment.updateOrderInfo();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Every tap schedules its own reset, including taps that the guard ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                FragmentRetryListener.this.fragment.viewState = 0;
            }
        }, 1000L);
    }
}
