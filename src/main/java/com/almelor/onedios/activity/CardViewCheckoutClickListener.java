/*
 * Starts checkout from the cart screen when the cached network check passes. It copies the
 * activity's urlParam into destinationUrl, builds a next-step URL from it with the base URL,
 * pincode and address id, and passes that to CardViewActivity.requestCartSummary. A tap while
 * offline shows the internet dialog and a toast instead.
 */
package com.almelor.onedios.activity;

import android.os.Handler;
import android.view.View;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;

import com.almelor.onedios.R;

import java.io.UnsupportedEncodingException;

/**
 * Click listener that requests the cart summary.
 * Repeated taps within two seconds are ignored.
 */
public final class CardViewCheckoutClickListener implements View.OnClickListener {

    public final CardViewActivity activity;

    public CardViewCheckoutClickListener(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CardViewActivity a = this.activity;

        if (a.isNetworkConnectedCached()) {
              BaseActivity.logDebug("fjfffcff", a.baseUrl);
            // sortMode acts as the tap guard here, and its reset is scheduled only on the online
            // path.
            if (a.sortMode == 0) {
                a.sortMode = a.sortMode + 1;
                // destinationUrl is set before the URL is built, so it holds urlParam even when
                // encoding fails.
                a.destinationUrl = a.urlParam;
                try {
                    String result;

                    result = GraphqlQueryBuilder.buildNextStepUrl(a.urlParam, a.baseUrl, a.pincode, a.addressId);
                    CardViewActivity.requestCartSummary(a, result);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    a.sortMode = 0;
                }
            }, 2000L);
        } else {
            a.networkErrorHandler.showInternetDialog();
            BaseActivity.showToast(a, a.getString(R.string.Internetcheck));
        }
    }
}
