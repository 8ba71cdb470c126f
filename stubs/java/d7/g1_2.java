package d7;

import android.os.IBinder;

/** Shrunk name of play-services' IAccountAccessor proxy: the remote accessor behind a binder. */
public final class g1_2 implements h_2 {
    public final IBinder remote;

    public g1_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
