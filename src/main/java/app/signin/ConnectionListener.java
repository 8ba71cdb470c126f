/*
 * Receives connection-established events with a Bundle and suspension events with an int cause.
 */
package app.signin;

import android.os.Bundle;

public interface ConnectionListener {

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
