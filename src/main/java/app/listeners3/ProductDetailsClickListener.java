/*
 * On a click while online with loadAttempts equal to 1, clears the fragment's items and builds the
 * next-step URL from selectedVariant, authToken, userId and deviceId8. It then shows a progress
 * dialog and queues a ProductDetailsPageJsonRequest. The reply goes to
 * ProductDetailsPageResponseListener and failures to ProductDetailsDismissCallback; both start by
 * calling the fragment's dismiss.
 */
package app.listeners3;

import android.content.Context;
import android.view.View;

import com.almelor.onedios.R;
import com.almelor.onedios.fragments.ProductDeatailsPageFragment;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

public final class ProductDetailsClickListener implements View.OnClickListener {

    public final ProductDeatailsPageFragment fragment;

    public ProductDetailsClickListener(ProductDeatailsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.isNetworkConnected()) {
            // Any other value of loadAttempts makes the click do nothing, even when online.
            if (this.fragment.loadAttempts == 1) {
                this.fragment.items.clear();
                try {
                    String url = GraphqlQueryBuilder.buildNextStepUrl(this.fragment.selectedVariant, this.fragment.authToken, this.fragment.userId, this.fragment.deviceId8);
                    this.fragment.showProgressDialog(this.fragment);
                    final ProductDetailsPageJsonRequest levelsRequest = new ProductDetailsPageJsonRequest(fragment, url,new ProductDetailsPageResponseListener(this.fragment), new ProductDetailsDismissCallback(this.fragment));
                    final Context appContext = this.fragment.getApplicationContext();
                    // Each click creates a new RequestQueue from the application context through
                    // RequestQueueFactory.
                    RequestQueueFactory.newRequestQueue(appContext).add(levelsRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        this.fragment.errorLogger.logError(e, this.fragment.authToken, "ProductDetailsPageFragment.java", "onClicked");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        } else {
            BaseActivity.showToast(this.fragment, this.fragment.getString(R.string.Internetcheck));
        }
    }
}
