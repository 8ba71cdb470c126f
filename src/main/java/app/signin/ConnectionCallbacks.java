/*
 * Routes connection events into the shared ConnectingState. A successful connection starts sign-in
 * with a weakly held callback; a failed connection either skips optional sign-in or fails the
 * connection, under the state's lock.
 */
package app.signin;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;

public final class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final ConnectingState state;

    public ConnectionCallbacks(ConnectingState connectingState) {
        this.state = connectingState;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ConnectingState connectingState = this.state;
        // settings and signInClient must already be set on the state; if either is null, this
        // throws before sign-in is requested.
        Preconditions.checkNotNull(connectingState.settings);
        z7.f_2 client = connectingState.signInClient;
        Preconditions.checkNotNull(client);
        // The callback holds the state only weakly, so a response that arrives after the state is
        // collected is dropped.
        client.p(new WeakSignInCallback(connectingState));
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ConnectingState connectingState = this.state;
        // Both locals read the same lock field, so the finally block releases exactly the lock
        // taken here.
        Lock lock = connectingState.lock;
        Lock lock2 = connectingState.lock;
        lock.lock();
        try {
            // Same rule as for a failed sign-in response: optional sign-in is skipped unless
            // hasResolution() is true, otherwise the connection fails.
            if (connectingState.optionalSignIn && !result.hasResolution()) {
                connectingState.skipSignIn();
                connectingState.proceed();
                return;
            }
            connectingState.fail(result);
        } finally {
            lock2.unlock();
        }
    }
}
