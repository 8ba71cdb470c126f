package app.cart;

import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.fa_2;

import i1.r;
import i1.u_2;

import java.util.List;

import y7.d0_2;
import y7.h2_2;

/**
 * Stateless shared singleton. q and t both return 50000, and x passes the error it receives back.
 */
public final class SessionConfig implements r, h2_2 {
    public final static SessionConfig INSTANCE = new SessionConfig();

    @Override
    public Object a() {
        List values = d0_2.a;
        fa_2 config = ((fa_2) ca_2.l.get());
        return config.a();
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
    public void x(u_2 error) throws u_2 {
        throw error;
    }
}
