package app.listeners;

import com.google.android.gms.internal.measurement.ma_2;
import com.google.android.gms.internal.measurement.na_2;

import java.util.List;

/**
 * Stateless, so the single INSTANCE can be shared. q() and t() both return the fixed value 50000.
 */
public final class DefaultConnectionConfig implements i1.r, y7.h2_2 {
    public static final DefaultConnectionConfig INSTANCE = new DefaultConnectionConfig();

    @Override
    public Object a() {
        List flagList = y7.d0_2.a;
        return (int) ((ma_2) na_2.l.get()).a();
    }

    @Override
    public void x(i1.u_2 error) throws i1.u_2 {
        throw error;
    }

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }
}
