/*
 * Lazily creates a single request queue for the app and exposes methods that add requests to it.
 */
package app.network;

import android.content.Context;

import com.android.volley.Request;

import app.http.RequestQueueFactory;
import volley.RequestQueue;

/**
 * One request queue for the app's uploads.
 */
public final class NetworkOperationHelper {
    private static NetworkOperationHelper instance;
    private final RequestQueue queue;

    private NetworkOperationHelper(Context context) {
        queue = RequestQueueFactory.newRequestQueue(context);
    }

    /**
     * Synchronized, so concurrent first calls still make one queue. The application context is
     * kept rather than the caller's, and the argument is ignored once the instance exists.
     */
    public static synchronized NetworkOperationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkOperationHelper(context.getApplicationContext());
        }
        return instance;
    }

    public <T> void enqueue(Request<T> request) {
        queue.add(request);
    }

    public <T> void add(Request<T> request) { enqueue(request); }
}
