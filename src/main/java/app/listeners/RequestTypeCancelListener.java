/*
 * Volley error listener for the request-type call. On any failure it only dismisses the activity's
 * dialog and leaves the list untouched.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectRequestType;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestTypeCancelListener implements Response.ErrorListener {
    public final SelectRequestType activity;

    public RequestTypeCancelListener(SelectRequestType activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
