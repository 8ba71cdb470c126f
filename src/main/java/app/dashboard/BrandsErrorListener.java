/*
 * Volley error callback for the brands request: any failure only dismisses the rewards dialog,
 * with no message shown or error logged.
 */
package app.dashboard;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BrandsErrorListener implements Response.ErrorListener {
    public final RewardsFragment dialog;

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.dialog.dismiss();
    }

    public BrandsErrorListener(RewardsFragment rewardsFragment) {
        this.dialog = rewardsFragment;
    }
}
