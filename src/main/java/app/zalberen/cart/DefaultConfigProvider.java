package app.zalberen.cart;

import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.internal.measurement.la_2;

import java.util.List;

import y7.d0_2;
import y7.h2_2;

public final class DefaultConfigProvider implements i1.r, h2_2 {
    /**
     * The class has no state, so this one shared instance serves every caller.
     */
    public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();

    @Override
    public Object a() {
        List flags = d0_2.a;
        return ((la_2) ia_2.l.get()).r();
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
