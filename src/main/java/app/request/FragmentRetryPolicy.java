/*
 * Volley retry policy bound to one RequestFragment, with a 50000 ms timeout. On the first retry
 * call it hides the progress layout, shows the slow-internet dialog and rethrows, so the request
 * fails rather than repeats.
 */
package app.request;

import android.view.View;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class FragmentRetryPolicy implements RetryPolicy {

    public final RequestFragment fragment;

    public FragmentRetryPolicy(RequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override public int getCurrentTimeout() { return 50000; }
    @Override public int getCurrentRetryCount() { return 50000; }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.internetDialog.showSlowInternetDialog();
        // Rethrowing makes Volley give up and deliver this error to the request's error listener.
        throw error;
    }
}
