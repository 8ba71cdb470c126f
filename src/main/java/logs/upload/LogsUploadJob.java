/*
 * Cleanup source for one named log set: it reports the LOGS type and builds a new cleanup
 * directory from that name and default options on each call.
 */
package logs.upload;

import io.cleanup.CleanupDirectory;

import logging.LogType;

public final class LogsUploadJob extends BaseLogsJob {

    public final String name;
    public final LogType type = LogType.LOGS;

    public LogsUploadJob(String name) {
        this.name = name;
    }

    @Override
    public final LogType getType() {
        return type;
    }

    @Override
    public final CleanupDirectory getLocation() {
        return new CleanupDirectory(new DefaultLogsCallback(), name);
    }
}
