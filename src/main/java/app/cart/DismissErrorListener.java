/*
 * A Volley error callback that ignores the error and only calls dismiss on the host fragment.
 */
package app.cart;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissErrorListener implements Response.ErrorListener {
    public DismissErrorListener(DashboardFragment host) {
        this.host = host;
    }

    public final DashboardFragment host;

    @Override
    public final void onErrorResponse(VolleyError error) {
        host.dismiss();
    }
}
