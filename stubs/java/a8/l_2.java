package a8;

import com.google.android.gms.common.ConnectionResult;

/** Shrunk name of play-services' sign-in response: l = its result, m = the resolved account. */
public final class l_2 {
    public final ConnectionResult l;
    public final d7.e0_2 m;

    public l_2(ConnectionResult result, d7.e0_2 resolveResponse) {
        this.l = result;
        this.m = resolveResponse;
    }
}
