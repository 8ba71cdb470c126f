/*
 * Singleton bus for SessionState events; the synchronized getInstance creates it on the first
 * call, so concurrent callers share it.
 */
package app.eventbus;

import session.SessionState;

public final class AnrEventPoster extends EventBus<SessionState> {
    public static AnrEventPoster instance;

    public static synchronized AnrEventPoster getInstance() {
        if (instance == null) {
            instance = new AnrEventPoster();
        }
        return instance;
    }
}
