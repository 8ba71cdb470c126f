package app.listeners2;

import com.almelor.onedios.activity.ActivateProductActivit;

/**
 * Callback that clears window flag 16 on the activate-product screen; clearing an unset flag
 * changes nothing.
 */
public final class ActivateProductWindowCallback2 implements i1.p_2.a_2 {
    public final ActivateProductActivit activity;

    public ActivateProductWindowCallback2(ActivateProductActivit activateProductActivit) {
        this.activity = activateProductActivit;
    }

    @Override
    public final void a() {
        this.activity.getWindow().clearFlags(16);
    }
}
