package ja;

import java.util.ArrayDeque;

/**
 * Stand-in for firebase-messaging's topics subscriber the shrinker renamed (package-private there): h =
 * its store of pending topic operations (a() = the next one), g = a sync is scheduled or running,
 * h(delaySeconds) = schedule the sync.
 */
public final class k0_2 {
    public final Store h = new Store();
    public boolean g;

    /**
     * Only sets g, unlike firebase-messaging, which also schedules the sync task.
     */
    public synchronized void h(long delaySeconds) {
        g = true;
    }

    /** The pending topic operations, oldest first. */
    public static final class Store {
        private final ArrayDeque<Object> operations = new ArrayDeque<>();

        public synchronized Object a() {
            return operations.peek();
        }
    }
}
