/*
 * Volley error listener for the request registration screen. On any error it calls dismiss() and
 * sets pageIndex back to 0.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.RequestResistration;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestResistrationDismissListener implements Response.ErrorListener {
    public final RequestResistration requestResistration;

    public RequestResistrationDismissListener(RequestResistration requestResistration) {
        this.requestResistration = requestResistration;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        requestResistration.dismiss();
        // The success listener resets pageIndex the same way, so a failed request leaves pageIndex
        // in the same state as a successful one.
        requestResistration.pageIndex = 0;
    }
}
