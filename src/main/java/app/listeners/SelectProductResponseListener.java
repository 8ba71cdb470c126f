/*
 * Handles a brand image being picked on the product selection screen. pageIndex works as a guard:
 * a pick is processed only while it is 0. Processing raises it to 1, stores the product's urlParam
 * and requests the next step through SelectProductActivity.fetchProducts. Every pick also posts a
 * DelayedResetRunnable that sets pageIndex back to 0 after 1.5 seconds, so taps inside that window
 * are ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;

import app.base.BaseActivity;
import app.brand.adapter.BrandImageAdapter;
import app.core3.GraphqlQueryBuilder;
import app.catalog.Product;

import java.io.UnsupportedEncodingException;

public final class SelectProductResponseListener implements BrandImageAdapter.OnBrandImageSelectedListener {
    public final SelectProductActivity selectProduct;

    public SelectProductResponseListener(SelectProductActivity activity) {
        this.selectProduct = activity;
    }

    @Override
    public final void onImageSelected(Product product) {
        if (selectProduct.pageIndex == 0) {
            selectProduct.pageIndex++;
            selectProduct.productUrl = product.urlParam;
            BaseActivity.hideKeyboardForFocus(selectProduct);
            Log.d("url____", selectProduct.productUrl);
            try {
                if (selectProduct.registrationType.equals("ProductRegistration")) {
                    if (SystemClock.elapsedRealtime() - 0 < 1000) {
                        return;
                    }
                    // Both branches build the same next-step URL from productUrl, userId,
                    // userToken and deviceId13. An encoding failure is printed and no request is
                    // sent.
                    String productInfoUrl = GraphqlQueryBuilder.buildNextStepUrl(selectProduct.productUrl, selectProduct.userId, selectProduct.userToken, selectProduct.deviceId13);
                    SelectProductActivity.fetchProducts(selectProduct, productInfoUrl);
                } else {

                    if (SystemClock.elapsedRealtime() - 0 < 1000) {
                        return;
                    }

                    String url = GraphqlQueryBuilder.buildNextStepUrl(selectProduct.productUrl, selectProduct.userId, selectProduct.userToken, selectProduct.deviceId13);

                    SelectProductActivity.fetchProducts(selectProduct, url);
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The reset is posted outside the guard, so even an ignored tap schedules one. A Handler
        // made this way uses the calling thread's Looper, which is the main thread for UI
        // callbacks.
        new Handler().postDelayed(new DelayedResetRunnable(this), 1500);
    }
}
