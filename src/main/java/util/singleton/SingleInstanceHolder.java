/*
 * Event bus for GraphqlPayload values with one shared instance, created lazily by getInstance
 * using double-checked locking.
 */
package util.singleton;

import app.eventbus.EventBus;

import app.graphql.payload.GraphqlPayload;

public final class SingleInstanceHolder extends EventBus<GraphqlPayload> {

    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance.
     */
    public static volatile SingleInstanceHolder instance;

    public SingleInstanceHolder() {
        // Once the shared instance exists, any direct construction throws, which steers callers to
        // getInstance.
        if (instance != null) {
            throw new RuntimeException(
                    "Use getInstance() method to get the single instance of this class"
            );
        }
    }

    public static SingleInstanceHolder getInstance() {
        if (instance == null) {
            synchronized (SingleInstanceHolder.class) {
                if (instance == null) {
                    instance = new SingleInstanceHolder();
                }
            }
        }
        return instance;
    }
}
