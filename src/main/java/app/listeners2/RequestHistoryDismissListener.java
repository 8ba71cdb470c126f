/*
 * Volley error callback for the request history details screen; on any failure it calls
 * activity.dismiss() and ignores the error details.
 */
package app.listeners2;

import com.almelor.onedios.activity.Request_HistoryDetails_activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Request callback that dismisses Request_HistoryDetails_activity.
 */
public final class RequestHistoryDismissListener implements Response.ErrorListener {
    public final Request_HistoryDetails_activity activity;

    public RequestHistoryDismissListener(Request_HistoryDetails_activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
