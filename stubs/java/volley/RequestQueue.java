package volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.lang.reflect.Field;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Volley's RequestQueue with the dispatch internals that app.http.RequestQueueFactory starts by hand
 * (it inlines RequestQueue.start()) exposed as fields; the two request queues are Volley's own.
 */
public class RequestQueue extends com.android.volley.RequestQueue {
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    public final PriorityBlockingQueue<Request<?>> mCacheQueue = queue("mCacheQueue");
    public final PriorityBlockingQueue<Request<?>> mNetworkQueue = queue("mNetworkQueue");
    /**
     * Unlike Volley's private dispatcher array, which its start() fills, this array is never
     * filled here; Volley's start() also calls stop() first, which here quits whatever these
     * fields hold, skipping null slots.
     */
    public final NetworkDispatcher[] mDispatchers = new NetworkDispatcher[DEFAULT_NETWORK_THREAD_POOL_SIZE];
    public final Cache mCache;
    public final Network mNetwork;
    public final ResponseDelivery mDelivery;
    public CacheDispatcher mCacheDispatcher;

    public RequestQueue(Cache cache, Network network) {
        this(cache, network, new ExecutorDelivery(new Handler(Looper.getMainLooper())));
    }

    private RequestQueue(Cache cache, Network network, ResponseDelivery delivery) {
        super(cache, network, DEFAULT_NETWORK_THREAD_POOL_SIZE, delivery);
        mCache = cache;
        mNetwork = network;
        mDelivery = delivery;
    }

    /** Volley's stop() quits only its own private dispatchers; these are the ones the factory starts. */
    @Override
    public void stop() {
        super.stop();
        if (mCacheDispatcher != null) {
            mCacheDispatcher.quit();
        }
        for (NetworkDispatcher dispatcher : mDispatchers) {
            if (dispatcher != null) {
                dispatcher.quit();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private PriorityBlockingQueue<Request<?>> queue(String name) {
        try {
            Field field = com.android.volley.RequestQueue.class.getDeclaredField(name);
            field.setAccessible(true);
            return (PriorityBlockingQueue<Request<?>>) field.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
