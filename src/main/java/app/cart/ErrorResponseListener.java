package app.cart;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure callback for the resources request.
 * <p>
 * Zeroes the fragment's retry counter and dismisses the loading popup.
 *
 * @see AuthenticatedRequest
 * @see DashboardFragment
 */
public final class ErrorResponseListener implements Response.ErrorListener {
    public final DashboardFragment fragment;

    public ErrorResponseListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets the retry counter to zero and dismisses the loading popup. The lists filled by the
     * response listener are left as they were.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        fragment.requestCount = 0;
        fragment.loadingPopup.showInternetDialog();
    }
}
