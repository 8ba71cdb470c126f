package io.cleanup;

import logs.upload.DefaultLogsCallback;

/**
 * A cleanup directory is a directory given in a file system with a set of spec on how it should be
 * cleaned.
 */
public final class CleanupDirectory extends CleanupSpec {

    public final String path;
    public final CleanupOptions config;

    /**
     * Config comes before path and is stored as CleanupOptions.
     */
    public CleanupDirectory(DefaultLogsCallback config, String path) {
        this.config = config;
        this.path = path;
    }
}
