package app.search.listeners;

import com.almelor.onedios.Search.HomePageSearch_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for home page brand requests that only dismisses the activity's
 * progressDialog7; the error itself is neither shown nor logged.
 */
public final class HomePageDismissListener implements Response.ErrorListener {
    public final HomePageSearch_Activity activity;

    public HomePageDismissListener(HomePageSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.progressDialog7.dismiss();
    }
}
