/*
 * Volley error listener that calls dismiss on its FilterProductsActivity; the VolleyError is not
 * read and nothing else is shown or changed.
 */
package app.listeners2;

import com.android.volley.Response;
import com.almelor.onedios.activity.FilterProductsActivity;

public final class DismissFilterCallback
        implements Response.ErrorListener {

    public final FilterProductsActivity activity;

    public DismissFilterCallback(FilterProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        activity.dismiss();
    }
}
