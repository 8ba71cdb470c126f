/*
 * Keeps a NetworkManager created per holder, next to a static shared-instance field.
 */
package app.features;

import com.instabug.library.networkv2.NetworkManager;

public final class NetworkManagerHolder {
    public static NetworkManagerHolder instance;
    public final NetworkManager networkManager = new NetworkManager();
}
