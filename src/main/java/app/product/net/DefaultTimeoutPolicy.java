package app.product.net;

import com.google.android.gms.internal.measurement.fc_2;
import com.google.android.gms.internal.measurement.ic_2;

import java.util.List;

import y7.h2_2;

/**
 * Shared stateless instance. q() and t() both return 50000, and x() rethrows its argument.
 */
public final class DefaultTimeoutPolicy implements i1.r, h2_2 {
    public static final DefaultTimeoutPolicy INSTANCE = new DefaultTimeoutPolicy();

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
        return ((ic_2) fc_2.l.get()).e();
    }
}
