package b7;

import com.google.android.gms.common.api.GoogleApiClient;

/** Shrunk name of play-services' GoogleApiClient contracts: a_2 = ConnectionCallbacks, b_2 = OnConnectionFailedListener (l = onConnectionFailed). */
public final class e_2 {
    public interface a_2 extends GoogleApiClient.ConnectionCallbacks {
    }

    public interface b_2 {
        void l(a7.b_2 result);
    }
}
