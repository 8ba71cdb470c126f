package d7;

import android.os.IBinder;
import com.google.android.gms.common.ConnectionResult;

/** Shrunk name of play-services' resolve-account response: l = the account accessor's binder, m = its result, n and o = its two flags. */
public final class e0_2 {
    public final IBinder l;
    public final ConnectionResult m;
    public final boolean n;
    public final boolean o;

    public e0_2(IBinder accessor, ConnectionResult result, boolean saveDefaultAccount, boolean fromCrossClientAuth) {
        this.l = accessor;
        this.m = result;
        this.n = saveDefaultAccount;
        this.o = fromCrossClientAuth;
    }
}
