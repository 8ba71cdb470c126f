/*
 * Volley error listener that calls the activity's dismiss method on any failed request.
 * NextStepResponseListener also calls dismiss first, so a next-step call ends with dismiss whether
 * it fails or succeeds.
 */
package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetails_New_Activity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissCallback2 implements Response.ErrorListener {
    public final MyProductDetails_New_Activity activity;

    public DismissCallback2(MyProductDetails_New_Activity myProductDetails_New_Activity) {
        this.activity = myProductDetails_New_Activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.dismiss();
    }
}
