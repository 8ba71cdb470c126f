package app.product.net;

import com.google.android.gms.internal.measurement.fc_2;
import com.google.android.gms.internal.measurement.ic_2;

import java.util.List;

import i1.r;
import i1.u_2;
import y7.d0_2;
import y7.h2_2;

/** Retry policy for the variant-list request: both values are 50000, errors are passed back. */
public final class ProductDetailConfigSource implements r, h2_2 {

    public static final ProductDetailConfigSource INSTANCE = new ProductDetailConfigSource();

    /**
     * Returns the value of a() from the ic_2 held by fc_2.l.
     */
    @Override public Object a() {
        List configValues = d0_2.a;
        return ((ic_2) fc_2.l.get()).a();
    }

    @Override public void x(u_2 volleyError) throws u_2 { throw volleyError; }

    /**
     * Same 50000 as t(). The class comment names both as the retry-policy values.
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
