package app.listeners2;

import com.almelor.onedios.activity.ActivateProductActivit;

public final class ActivateProductWindowCallback implements i1.p_2.a_2 {
    public final ActivateProductActivit activity;

    public ActivateProductWindowCallback(ActivateProductActivit activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.getWindow().clearFlags(16);
    }
}
