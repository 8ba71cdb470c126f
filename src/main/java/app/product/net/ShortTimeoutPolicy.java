package app.product.net;

import com.google.android.gms.internal.measurement.ia_2;
import com.google.android.gms.internal.measurement.la_2;

import java.util.List;

import y7.h2_2;

/**
 * Shared stateless instance. q() and t() return 50000, the same values as DefaultTimeoutPolicy,
 * and x() rethrows its argument.
 */
public final class ShortTimeoutPolicy implements i1.r, h2_2 {
    public static final ShortTimeoutPolicy INSTANCE = new ShortTimeoutPolicy();

    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }

    @Override
    public void x(i1.u_2 volleyError) throws i1.u_2 {
        throw volleyError;
    }

    @Override
    public Object a() {
        // reading the list initialises y7.d0_2 before the flag lookup
        List list = y7.d0_2.a;
        return ((la_2) ia_2.l.get()).o();
    }
}
