package logupload;

import android.content.Context;

/** Stand-in for the bug-report SDK's log upload thread: holds the context the logs are read with. */
public final class LogUploadThread extends Thread {
    public final Context context;

    public LogUploadThread(Context context) {
        super("IBG-log-upload");
        this.context = context;
    }
}
