package app.features;

import com.instabug.library.networkv2.NetworkManager;

import org.json.JSONException;

import network.FeaturesRequest;

/** Stand-in for the bug-report SDK's features service (not served by a registry): the request for the app's enabled features and the network manager it goes through. */
public final class FeatureService {
    public final NetworkManager networkManager = new NetworkManager();

    public static FeaturesRequest buildFeaturesRequest() throws JSONException {
        FeaturesRequest.Builder builder = new FeaturesRequest.Builder();
        builder.url = "/features";
        builder.method = "GET";
        return new FeaturesRequest(builder);
    }
}
