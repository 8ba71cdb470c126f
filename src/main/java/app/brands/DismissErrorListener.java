/*
 * Error side of the brands request: any Volley failure only dismisses the shop fragment's
 * progress, and no message is shown.
 */
package app.brands;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissErrorListener implements Response.ErrorListener {
    public final ShopFragment fragment;
    public DismissErrorListener(final ShopFragment category) {
        this.fragment = category;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        this.fragment.dismiss();
    }
}
