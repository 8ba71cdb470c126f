package app.zalberen.cart;

import com.google.android.gms.internal.measurement.ua_2;
import com.google.android.gms.internal.measurement.xa_2;

import java.util.List;

import y7.d0_2;
import y7.h2_2;

public final class CartConfigProvider implements i1.r, h2_2 {
    /**
     * Stateless, so a single shared instance is used wherever this provider is needed.
     */
    public static final CartConfigProvider INSTANCE = new CartConfigProvider();

    @Override
    public Object a() {
        List flags = d0_2.a;
        return ((xa_2) ua_2.l.get()).c();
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
