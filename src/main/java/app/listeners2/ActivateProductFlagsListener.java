package app.listeners2;

import android.view.WindowManager;

import com.almelor.onedios.activity.ActivateProductActivit;

/**
 * Request callback that makes the window touchable again.
 */
public final class ActivateProductFlagsListener implements i1.p_2.a_2 {
    public final ActivateProductActivit activity;

    public ActivateProductFlagsListener(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Clearing FLAG_NOT_TOUCHABLE lets the window receive touches again; nothing changes if
        // the flag was not set.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
