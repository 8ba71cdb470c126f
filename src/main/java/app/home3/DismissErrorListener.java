/*
 * On any Volley error this only calls the fragment's dismiss, the same first step
 * BrandsResponseListener takes on a response; the error itself is dropped.
 */
package app.home3;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissErrorListener implements Response.ErrorListener {

    public final HomeFragment activity;

    public DismissErrorListener(HomeFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
