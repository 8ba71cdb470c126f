/*
 * Handles the outcome of an asset download. On success, the asset is cached under its key and the
 * listeners waiting on that key are told. On error, the failure is logged and the same waiting
 * listeners get the error. The key for the error path comes from the asset given to the
 * constructor, because an error result carries no asset.
 */
package cache;

import asset.Asset;

import java.util.Iterator;

import logging.Logger;

import network.FeaturesRequest;

public final class AssetDownloadCallback implements FeaturesRequest.FeaturesCallback {
    public final Asset asset;

    public AssetDownloadCallback(Asset asset) {
        this.asset = asset;
    }

    @Override
    public final void onSuccess(Object obj) {
        Asset asset = (Asset) obj;
        // A null success result does nothing, so any waiting listeners are never told.
        if (asset != null) {
            InMemoryCache cache = AssetManager.getCache();
            String str = asset.key;
            if (cache != null) {
                cache.put(str, asset);
            }
            AssetManager.PendingAsset pendingAsset = AssetManager.pendingAssets.get(str);
            if (pendingAsset != null) {
                Iterator<AssetManager.AssetListener> it = pendingAsset.listeners.iterator();
                while (it.hasNext()) {
                    AssetManager.AssetListener next = it.next();
                    if (next != null) {
                        next.onSuccess(asset);
                        // The pending entry is dropped once a non-null listener has been told. A
                        // later result for the same key then finds nothing pending.
                        AssetManager.pendingAssets.remove(str);
                    }
                }
            }
        }
    }

    @Override
    public final void onError(Object obj) {
        Throwable throwable = (Throwable) obj;
        Logger.error("IBG-Core", "downloading asset entity got error: ", throwable);
        Asset asset = this.asset;
        // The key comes from the asset captured at construction, since the error object is only a
        // Throwable.
        AssetManager.PendingAsset pendingAsset = AssetManager.pendingAssets.get(asset.key);
        if (pendingAsset != null) {
            Iterator<AssetManager.AssetListener> it = pendingAsset.listeners.iterator();
            while (it.hasNext()) {
                AssetManager.AssetListener next = it.next();
                if (next != null) {
                    next.onError(throwable);
                    AssetManager.pendingAssets.remove(asset.key);
                }
            }
        }
    }
}
