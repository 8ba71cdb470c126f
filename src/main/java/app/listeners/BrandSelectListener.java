/*
 * Handles a tap on a brand image on the brand screen. While categoryPosition is 0, a tap stores
 * the brand's urlParam and hides the keyboard. It then builds the next-step URL from that value
 * and the user's id, token and email, shows a progress dialog, and queues a SelectBrandsRequest
 * wired to the JSON and dismiss listeners.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;

import java.io.UnsupportedEncodingException;

import app.base.BaseActivity;
import app.brand.adapter.BrandImageAdapter;
import app.catalog.Product;
import app.core3.GraphqlQueryBuilder;
import app.http.RequestQueueFactory;

/**
 * Handles a tap on a brand image.
 */
public final class BrandSelectListener implements BrandImageAdapter.OnBrandImageSelectedListener {
    public final SelectBrandsActivity activity;

    public BrandSelectListener(SelectBrandsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(final Product product) {
        int i = activity.categoryPosition;

        // categoryPosition is a one-shot guard. It becomes 1 here, so further taps queue no
        // request until something sets it back to 0.
        if (i == 0) {
            activity.categoryPosition = ++i;
            Log.d("select_brand_page_Url", activity.brandsUrl = product.urlParam);
            BaseActivity.hideKeyboardForFocus(activity);
            try {

                String url = GraphqlQueryBuilder.buildNextStepUrl(activity.brandsUrl, activity.userId, activity.userToken, activity.userEmail);
                activity.showProgressDialog(activity);
                SelectBrandsRequest req = new SelectBrandsRequest(activity, url, new SelectBrandsJsonListener(activity), new SelectBrandsDismissListener(activity));
                RequestQueueFactory.newRequestQueue(activity.getApplicationContext()).add(req);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        // Every tap posts a reset runnable on the current thread's looper 1500 ms later, whether
        // or not a request was sent.
        new Handler().postDelayed(new ResetStateRunnable(this), 1500L);

    }
}
