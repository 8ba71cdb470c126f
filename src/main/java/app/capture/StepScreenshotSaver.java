/*
 * Saves a captured bitmap for one user step and records the outcome on that step. run passes the
 * bitmap, the activity's cache directory and a name built from the step's sessionId to a save task
 * through ExecutorHelper. On success the callback attaches a record with the file's last path
 * segment and the screen orientation, and passes the path to FeatureChecker. On error it logs the
 * failure.
 */
package app.capture;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import app.core.util.CoreUtils;
import valralin.ErrorLogger;
import com.instabug.library.util.BitmapUtils;
import executor.ExecutorHelper;
import java.io.File;
import screenshot.FeatureChecker;
import logging.CoreLog;

public final class StepScreenshotSaver implements Runnable {

    public final Bitmap bitmap;
    public final UserEventQueue visualStep;
    public final Activity activity;

    public final CaptureSession captureSession;

    public StepScreenshotSaver(CaptureSession captureSession, UserEventQueue visualStep, Bitmap bitmap, Activity activity) {
        this.captureSession = captureSession;
        this.visualStep = visualStep;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public void run() {
        final UserEventQueue step = visualStep;
        CoreLog.d("IBG-Core", "Saving bitmap for user step step" + step.sessionId);

        File file = CoreUtils.getCacheDir(activity);

        // Records the saved screenshot on the step, then tells the session the save finished
        BitmapUtils.a_2 modifiedListener = new BitmapUtils.a_2() {
            @Override
            public void a(Uri path) {
                UserEventQueue.StepRecord stepRecord = new UserEventQueue.StepRecord(path.getLastPathSegment());
                final Context context = activity;
                // The label is "landscape" only when the activity is non-null and its
                // configuration reports landscape; a null activity falls back to "portrait".
                stepRecord.name = context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? "landscape"
                        : "portrait";
                step.pendingStep = stepRecord;
                // Uri.getPath can return null, and registration is skipped in that case.
                if (path.getPath() != null) {
                    FeatureChecker.registerFile(path.getPath());
                }
                CaptureSession.onStepSaved(captureSession);
            }

            @Override
            public void onError(Throwable error) {
                ErrorLogger.log(error, new StringBuilder("capturing VisualUserStep failed error: "), "IBG-Core");
                // As on success, so the session is notified however the save ends.
                CaptureSession.onStepSaved(captureSession);
            }
        };

        // The file name is "step" plus the sessionId, matching the name logged at the start of
        // run.
        ExecutorHelper.execute(new com.instabug.library.util.a_2(bitmap, modifiedListener, file, "step" + step.sessionId));
    }
}
