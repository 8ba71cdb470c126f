/*
 * Volley error callback for global search requests that only calls the activity's dismiss(); the
 * error is neither shown to the user nor logged.
 */
package app.search.listeners;

import com.almelor.onedios.Search.GlobalSearch_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GlobalSearchDismissListener implements Response.ErrorListener {
    public final GlobalSearch_Activity activity;

    public GlobalSearchDismissListener(GlobalSearch_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
