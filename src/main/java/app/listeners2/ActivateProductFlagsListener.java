/*
 * Volley error callback for the product activation screen: when a request fails, it clears the
 * not-touchable window flag so the user can use the screen again.
 */
package app.listeners2;

import android.view.WindowManager;

import com.almelor.onedios.activity.ActivateProductActivit;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Request callback that makes the window touchable again.
 */
public final class ActivateProductFlagsListener implements Response.ErrorListener {
    public final ActivateProductActivit activity;

    public ActivateProductFlagsListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only this one flag is cleared; other window flags stay as they are.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
