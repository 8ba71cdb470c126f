/*
 * Wraps a named job so that it runs only when an app context exists and the network is online,
 * logging a start message under the job name.
 */
package app.core2;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

import logging.SdkLog;

public final class OnlineJobRunnable implements Runnable {
    public final String jobName;
    public final Runnable job;

    public OnlineJobRunnable(Runnable job, String str) {
        this.jobName = str;
        this.job = job;
    }

    @Override
    public void run() {
        Context context = AppContext.context;
        String str = this.jobName;
        // With a context but no network, the job is skipped silently; only a missing context is
        // logged.
        if (context != null) {
            if (NetworkManager.isOnline(context)) {
                SdkLog.info("IBG-Core", str + " Started");
                this.job.run();
            }
        } else {
            SdkLog.debug("IBG-Core", "Context was null while trying to start job: " + str);
        }
    }
}
