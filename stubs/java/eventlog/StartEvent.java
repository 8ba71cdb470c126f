package eventlog;

import sessiondata.SessionInfo;

/** Stand-in for the bug-report SDK's session-start entry: logs the session's details. */
public final class StartEvent implements Runnable {
    public final EventLogger logger;
    public final SessionInfo info;

    public StartEvent(EventLogger logger, SessionInfo info) {
        this.logger = logger;
        this.info = info;
    }

    @Override
    public void run() {
        logger.log("session_start " + info);
    }
}
