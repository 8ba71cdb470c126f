/*
 * Error listener for SelectProductRequest: any Volley failure, whatever its kind, is ignored apart
 * from calling dismiss on the SelectProductActivity.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectProductActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SelectProductCancelListener implements Response.ErrorListener {
    public final SelectProductActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }

    public SelectProductCancelListener(SelectProductActivity activity) {
        this.activity = activity;
    }
}
