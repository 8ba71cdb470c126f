package app.listeners2;

import app.request.Response;
import com.almelor.onedios.activity.ActivateProductActivit;

/**
 * On failure this only calls dismiss on the activity and shows nothing.
 */
public final class DismissActivateCallback
        implements Response.ErrorListener {

    public final ActivateProductActivit activity;

    public DismissActivateCallback(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        activity.dismiss();
    }
}
