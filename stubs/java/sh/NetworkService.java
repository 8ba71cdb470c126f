package sh;

import com.instabug.library.networkv2.NetworkManager;

import network.FeaturesRequest;

/** Stand-in for the bug-report SDK's network service base (the SDK is not served by a registry): the network manager it sends with and the callback its outcomes go to. */
public abstract class NetworkService {
    public final NetworkManager networkManager;
    public final FeaturesRequest.FeaturesCallback callback;

    public NetworkService(NetworkManager networkManager, FeaturesRequest.FeaturesCallback callback) {
        this.networkManager = networkManager;
        this.callback = callback;
    }
}
