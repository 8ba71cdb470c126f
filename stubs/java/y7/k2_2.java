package y7;

import android.os.RemoteException;

/** Stand-in for the measurement service's remote interface (the service is not rebuilt): N(appInfo) resets the app's data. */
public interface k2_2 {
    void N(t8_2 appInfo) throws RemoteException;
}
