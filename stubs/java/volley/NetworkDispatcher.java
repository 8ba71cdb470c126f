package volley;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/** Volley's NetworkDispatcher; setting mQuit then interrupt() stops it, as Volley's quit() does. */
public class NetworkDispatcher extends com.android.volley.NetworkDispatcher {
    public volatile boolean mQuit;
    private boolean quitting;

    public NetworkDispatcher(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        // When mQuit is set, the call first goes through Volley's quit(), and the interrupt() that
        // quit() makes then reaches Thread's.
        if (mQuit && !quitting) {
            quitting = true;
            quit();
        } else {
            super.interrupt();
        }
    }
}
