package app.listeners2;


import java.util.List;


/**
 * A shared singleton. q() and t() give 50000, and x() passes the error back, so no
 * state changes between attempts.
 */
public final class DefaultRetryPolicy implements i1.r, y7.h2_2 {

    public static final DefaultRetryPolicy instance = new DefaultRetryPolicy();

    @Override
    public Object a() {
        List values = y7.d0_2.a;
        return ((com.google.android.gms.internal.measurement.la_2) com.google.android.gms.internal.measurement.ia_2.l.get()).G();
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
