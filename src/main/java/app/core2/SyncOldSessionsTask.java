/*
 * Runs the controller's session syncer in order: load stored sessions, sync them, then clean up,
 * reaching the syncer through the crash handler's controller.
 */
package app.core2;

import app.session.sync.SessionSyncer;

public final class SyncOldSessionsTask implements Runnable {
    public final NdkCrashSessionHandler handler;

    public SyncOldSessionsTask(NdkCrashSessionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        SessionSyncer sessionSyncer = this.handler.core.syncer;

        sessionSyncer.loadSessions();
        sessionSyncer.syncSessions();
        sessionSyncer.cleanUp();
    }
}
