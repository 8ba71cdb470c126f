package i1;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

/** Shrunk name of Volley's RequestQueue: a(request) = add(request). */
public class o_2 extends RequestQueue {
    public o_2(Cache cache, Network network, int threadPoolSize, ResponseDelivery delivery) {
        super(cache, network, threadPoolSize, delivery);
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }
}
