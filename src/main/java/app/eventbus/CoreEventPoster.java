/*
 * Raw-typed bus, so post accepts any object; the synchronized getInstance creates one shared
 * instance on the first call.
 */
package app.eventbus;

public final class CoreEventPoster extends EventBus {
    public static CoreEventPoster instance;
    public static CoreEventPoster secondaryInstance;

    public synchronized static CoreEventPoster getInstance() {
        if (instance == null)
            instance = new CoreEventPoster();
        return instance;
    }
}
