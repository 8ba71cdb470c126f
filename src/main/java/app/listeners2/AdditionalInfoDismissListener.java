/*
 * Volley error listener that reacts to any failed request only by calling the activity's dismiss.
 * The error itself is neither logged nor shown.
 */
package app.listeners2;

import com.almelor.onedios.activity.AdditionalInfoPageActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AdditionalInfoDismissListener implements Response.ErrorListener {
    public final AdditionalInfoPageActivity activity;

    public AdditionalInfoDismissListener(AdditionalInfoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismiss();
    }
}
