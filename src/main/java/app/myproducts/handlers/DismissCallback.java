package app.myproducts.handlers;

import com.almelor.onedios.myProducts.MyProductDetailsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Dismisses the activity whenever onErrorResponse() is called; AuthorizedRequest takes it as its
 * errorListener argument.
 */
public final class DismissCallback implements Response.ErrorListener {
    public final MyProductDetailsActivity activity;

    public DismissCallback(MyProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
