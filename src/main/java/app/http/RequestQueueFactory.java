/*
 * Builds a Volley RequestQueue that caches to disk under the app cache directory and sends
 * requests through a HurlStack whose URLs pass through ServerUrlRewriter. It then stops any
 * dispatcher threads the queue already has, starts new cache and network dispatchers itself, and
 * returns the queue.
 */
package app.http;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import volley.CacheDispatcher;
import volley.NetworkDispatcher;
import volley.RequestQueue;

public final class RequestQueueFactory {
    public static RequestQueue newRequestQueue(Context context) {
        // The application context is used so the queue does not keep an activity alive.
        Context appContext = context.getApplicationContext();
        BasicNetwork network = new BasicNetwork(new HurlStack(new ServerUrlRewriter(appContext)));
        CacheDirectoryProvider cacheDirectoryProvider = new CacheDirectoryProvider(appContext);
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDirectoryProvider), network);
        // stop any running dispatchers before starting fresh ones
        CacheDispatcher cacheDispatcher = requestQueue.mCacheDispatcher;
        if (cacheDispatcher != null) {
            cacheDispatcher.quit();
        }
        for (NetworkDispatcher networkDispatcher: requestQueue.mDispatchers) {
            if (networkDispatcher != null) {
                networkDispatcher.mQuit = true;
                networkDispatcher.interrupt();
            }
        }
        // The new dispatchers share the queue's cache queue, network queue, cache and delivery, so
        // requests added to the queue reach these threads.
        requestQueue.mCacheDispatcher = new CacheDispatcher(requestQueue.mCacheQueue, requestQueue.mNetworkQueue, requestQueue.mCache, requestQueue.mDelivery);
        requestQueue.mCacheDispatcher.start();
        // One network dispatcher is made for each slot already in mDispatchers, so the size of
        // that array sets the pool size.
        for (int i = 0; i < requestQueue.mDispatchers.length; i++) {
            NetworkDispatcher dispatcher = new NetworkDispatcher(requestQueue.mNetworkQueue, requestQueue.mNetwork, requestQueue.mCache, requestQueue.mDelivery);
            requestQueue.mDispatchers[i] = dispatcher;
            dispatcher.start();
        }
        return requestQueue;
    }
}
