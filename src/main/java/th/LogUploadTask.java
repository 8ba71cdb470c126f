/*
 * Runnable that passes a fixed batch of log files and credentials to the uploader held by the
 * given context, so the upload runs on whichever thread executes it.
 */
package th;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;

import logging.InstabugLog;

public final class LogUploadTask implements Runnable {
    public final UploadContext container;
    public final File[] files;
    public final String password;
    public final String username;
    public final String appToken;

    public LogUploadTask(UploadContext container, File[] files, String password, String username, String appToken) {
        this.container = container;
        this.files = files;
        this.password = password;
        this.username = username;
        this.appToken = appToken;
    }

    @Override
    public final void run() {
        LogUploader syncer = container.uploader;
        // Nothing is uploaded when the context holds no uploader.
        if (syncer != null) {
            try {
                List<File> list = Arrays.asList(files);
                syncer.uploadLogs(password, username, appToken, list);
            } catch (UnsupportedEncodingException e) {
                InstabugLog.e(LogUploader.TAG, "error while syncing logs", e);
            }
        }
    }
}
