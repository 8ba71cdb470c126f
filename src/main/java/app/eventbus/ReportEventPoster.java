/*
 * Singleton bus for SdkState events; the synchronized getInstance creates it on the first call and
 * returns it afterwards.
 */
package app.eventbus;

import core.SdkState;

public final class ReportEventPoster extends EventBus<SdkState> {
    public static ReportEventPoster instance;

    public static synchronized ReportEventPoster getInstance() {
        if (instance == null)
            instance = new ReportEventPoster();
        return instance;
    }
}
