/*
 * Singleton bus for CrashSession events; the synchronized getInstance creates it on the first
 * call, so concurrent callers share it.
 */
package app.eventbus;

public final class ExperimentEventPoster extends EventBus<CrashSession> {
    public static ExperimentEventPoster instance;

    public static synchronized ExperimentEventPoster getInstance() {
        if (instance == null) {
            instance = new ExperimentEventPoster();
        }
        return instance;
    }
}
