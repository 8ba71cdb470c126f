package eventlog;

/** Stand-in for the bug-report SDK's session-end entry: logs when the session ended. */
public final class FinishEvent implements Runnable {
    public final EventLogger logger;
    public final long endTimeMillis;

    public FinishEvent(EventLogger logger, long endTimeMillis) {
        this.logger = logger;
        this.endTimeMillis = endTimeMillis;
    }

    @Override
    public void run() {
        logger.log("session_finish " + endTimeMillis);
    }
}
