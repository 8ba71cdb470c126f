package app.myproducts.handlers;

import app.base.BaseActivity;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * getCurrentTimeout() and getCurrentRetryCount() both return 50000. Any error passed to retry()
 * dismisses the activity and is passed back.
 */
public final class DismissRetryPolicy implements RetryPolicy {
    public final BaseActivity activity;

    public DismissRetryPolicy(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCurrentTimeout() {
        return 50000;
    }

    @Override
    public final int getCurrentRetryCount() {
        return 50000;
    }

    @Override
    public final void retry(VolleyError error) throws VolleyError {
        activity.dismiss();
        throw error;
    }
}
