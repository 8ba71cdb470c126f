/*
 * Runnable that records one message as a log entry with fixed level 4 and the current time, unless
 * the logs feature is disabled.
 */
package logs;

import app.core2.CoreSdk;
import core.Feature;
import util.StringUtility;

public final class LogWriteTask implements Runnable {
    public final String logMessage;

    public LogWriteTask(String str) {
        this.logMessage = str;
    }

    @Override
    public final void run() {
        boolean disabled;
        if (CoreSdk.getInstance().getFeatureState(Feature.INSTABUG_LOGS) == Feature.FeatureState.DISABLED) {
            disabled = true;
        } else {
            disabled = false;
        }
        if (disabled) {
            return;
        }
        // Passes 4096 as the length limit before the message is stored.
        String trimmedMessage = StringUtility.trimString(4096, this.logMessage);
        LogTable.LogEntry logEntry = new LogTable.LogEntry();
        logEntry.message = trimmedMessage;
        logEntry.level = 4;
        logEntry.date = System.currentTimeMillis();
        // The LogTable lock is taken before addLog takes the LogDbWriter lock.
        synchronized (LogTable.class) {
            LogDbWriter.addLog(logEntry);
        }
    }
}
