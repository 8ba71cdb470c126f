package app.home3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CompleteCallback implements Response.ErrorListener {
    public final HomeFragment fragment;

    public CompleteCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // Clears the pending request count and shows the no-internet dialog; its Retry reloads, and
        // the reply then hides loading.
        fragment.pendingRequests = 0;
        fragment.loadingController.showInternetDialog();
    }
}
