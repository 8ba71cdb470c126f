/*
 * Volley error listener whose only action is clearing FLAG_NOT_TOUCHABLE from
 * ProductInformationsView's window. The error object is not read, no message is shown and no other
 * state changes.
 */
package app.listeners2;

import android.view.WindowManager;

import com.android.volley.Response;
import com.almelor.onedios.activity.ProductInformationsView;

/*
 * Makes the window touchable again when the request fails.
 */
public final class ClearWindowFlagCallback
        implements Response.ErrorListener {

    public final ProductInformationsView activity;

    public ClearWindowFlagCallback(ProductInformationsView activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
