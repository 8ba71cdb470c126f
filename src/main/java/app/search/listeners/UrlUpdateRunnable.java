/*
 * Runnable that copies the home search activity's destinationUrl into searchKey and reruns
 * searchProducts with it. Later retries through HomePageRetryListener then reuse that key. An
 * encoding failure is only printed.
 */
package app.search.listeners;

import android.util.Log;

import com.almelor.onedios.Search.HomePageSearch_Activity;

import java.io.UnsupportedEncodingException;

public final class UrlUpdateRunnable implements Runnable {
    public final HomePageCallbackHolder holder;

    public UrlUpdateRunnable(HomePageCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            HomePageCallbackHolder HolderCallback = holder;
            HolderCallback.activity.searchKey = HolderCallback.activity.destinationUrl;
            Log.e("urlurl__Brands", HolderCallback.activity.searchKey);
            HolderCallback.activity.searchProducts(HolderCallback.activity.searchKey);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
