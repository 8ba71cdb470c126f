package app.dashboard;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RefreshErrorListener implements Response.ErrorListener {
    public final RewardsFragment fragment;

    public RefreshErrorListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets the loading flag and dismisses the progress dialog when the request fails.
     */
    @Override public final void onErrorResponse(VolleyError error) {
        // Cleared on failure so the loading state is not left set. The dialog must already exist.
        this.fragment.loadingFlag = 0;
        this.fragment.dialog.showInternetDialog();
    }
}
