package cache;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import asset.Asset;

/** Stand-in for the bug-report SDK's asset manager (not served by a registry): the cache of downloaded assets and the listeners waiting on each key. */
public final class AssetManager {
    public static final Map<String, PendingAsset> pendingAssets = new ConcurrentHashMap<>();
    private static final InMemoryCache<String, Asset> cache = new InMemoryCache<>("assets_memory_cache");

    private AssetManager() {
    }

    public static InMemoryCache<String, Asset> getCache() {
        return cache;
    }

    /** The listeners waiting for one asset. */
    public static final class PendingAsset {
        public final ArrayList<AssetListener> listeners = new ArrayList<>();
    }

    public interface AssetListener {
        void onSuccess(Asset asset);

        void onError(Throwable error);
    }
}
