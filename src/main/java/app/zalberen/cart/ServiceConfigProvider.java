package app.zalberen.cart;

import com.google.android.gms.internal.measurement.rc_2;
import com.google.android.gms.internal.measurement.uc_2;

import java.util.List;

import y7.d0_2;
import y7.h2_2;

public final class ServiceConfigProvider implements i1.r, h2_2 {
    /**
     * Holds no state; one shared instance is enough for all callers.
     */
    public static final ServiceConfigProvider INSTANCE = new ServiceConfigProvider();

    @Override
    public Object a() {
        List flags = d0_2.a;
        return ((uc_2) rc_2.l.get()).b();
    }

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }

    @Override
    public void x(i1.u_2 error) throws i1.u_2 {
        throw error;
    }
}
