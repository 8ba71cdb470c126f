/*
 * Volley error listener for the brand request: any failure only dismisses progressDialog19, so the
 * user sees no error message and the screen stays open.
 */
package app.listeners;

import com.almelor.onedios.requestandProductRegistration.SelectBrandsActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SelectBrandsDismissListener implements Response.ErrorListener {
    public final SelectBrandsActivity activity;

    public SelectBrandsDismissListener(SelectBrandsActivity selectBrandsActivity) {
        this.activity = selectBrandsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.progressDialog19.dismiss();
    }
}
