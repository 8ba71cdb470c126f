package app.brands;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Both values are fixed at 10000.
 */
public final class RacksRetryPolicy implements RetryPolicy {

    public final ShopFragment fragment;

    public RacksRetryPolicy(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int q() {
        return 10000;
    }

    @Override
    public int t() {
        return 10000;
    }

    @Override
    public void retry(VolleyError volleyError) {
        fragment.locationDialog.dismiss();

    }

}
