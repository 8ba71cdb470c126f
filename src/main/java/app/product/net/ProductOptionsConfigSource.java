package app.product.net;

import com.google.android.gms.internal.measurement.fc_2;
import com.google.android.gms.internal.measurement.ic_2;

import java.util.List;

import i1.r;
import i1.u_2;
import y7.d0_2;
import y7.h2_2;

/** Retry policy with both values 50000; errors are passed back. */
public final class ProductOptionsConfigSource implements r, h2_2 {

    public static final ProductOptionsConfigSource INSTANCE = new ProductOptionsConfigSource();

    @Override public Object a() {
        List configValues = d0_2.a;
        // Same as ProductDetailConfigSource except it returns d(), not a(), from the same ic_2.
        return ((ic_2) fc_2.l.get()).d();
    }

    @Override public void x(u_2 volleyError) throws u_2 { throw volleyError; }

    /**
     * Same 50000 as t().
     */
    @Override
    public int q() {
        return 50000;
    }

    @Override
    public int t() {
        return 50000;
    }
}
