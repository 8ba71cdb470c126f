/*
 * Consumer that reacts to a native crash session event by queuing a sync of old sessions on a
 * background executor. The event is cast to a crash session, so an object of another type throws
 * ClassCastException; the sync task reaches the controller's syncer through this handler.
 */
package app.core2;

import app.eventbus.CrashSession;
import executor.ExecutorHelper;
import functions.Consumer;
import logging.SdkLog;

public final class NdkCrashSessionHandler implements Consumer {
    public final CoreController core;

    public NdkCrashSessionHandler(CoreController core) {
        this.core = core;
    }

    @Override
    public void accept(Object obj) {
        CrashSession crashSession = (CrashSession) obj;
        SdkLog.debug("IBG-Core", "NDK crashing session found. Sync old sessions");
        // The old sessions are synced on a background executor
        ExecutorHelper.execute(new SyncOldSessionsTask(this));
    }
}
