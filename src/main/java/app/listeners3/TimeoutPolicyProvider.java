package app.listeners3;

import com.google.android.gms.internal.measurement.kb_2;
import com.google.android.gms.internal.measurement.lb_2;

import java.util.List;

public final  class TimeoutPolicyProvider implements i1.r, y7.h2_2 {
    /**
     * Shared single instance; the class keeps no state of its own.
     */
    public static final TimeoutPolicyProvider INSTANCE = new TimeoutPolicyProvider();

    @Override
    public Object a() {
        List entries = y7.d0_2.a;
        return ((kb_2) lb_2.l.get()).b();
    }

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }

    /**
     * The given error is rethrown, not recorded.
     */
    @Override
    public void x(i1.u_2 error) throws i1.u_2 {
        throw error;
    }
}
