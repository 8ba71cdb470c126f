/*
 * Keeps one in-progress bug report per process behind a lazily created singleton. initReport
 * either discards the current report when step capture is enabled or queues a ReportTask.
 * createReport builds the report, moves any pending auto screen-recording video into it, and
 * queues StateBuilderTask, which reads the report back through getInstance to fill its state.
 * addAttachment copies or resolves media into the report and broadcasts a refresh. sendReport
 * writes the state file, optionally zips repro steps asynchronously, and marks the report ready to
 * send.
 */
package bugreport.state;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;


import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.internal.measurement.n4_2;
import com.instabug.library.model.State;

import app.capture.ZipUserStepsCallable;
import app.core2.AppContext;
import core.Feature;
import app.trace.api.TraceRepository;
import app.trace.api.TraceSession;
import actions.ActionQueue;
import attachments.Attachment;
import executor.ExecutorHelper;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.plugins.RxJavaPlugins;
import logging.InstabugLog;
import logs.SurveyNavigator;
import media.FileDeleter;
import media.FileLocator;
import media.MediaUriResolver;
import model.BugReport;
import recording.AttachmentHandler;
import screenrecording.ScreenRecorder;
import screenshot.FeatureChecker;
import stepcapture.StepCapture;
import storage.StateFileWriter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public final class BugReportManager {
    /**
     * Null means no report is in progress: createReport does nothing while it is set, and
     * clearReport resets it. It is volatile so executor threads that read it see the latest
     * assignment.
     */
    public volatile BugReport report;
    public int maxAttempts = 2;
    public boolean ready;

    public static BugReportManager instance;

    public static synchronized BugReportManager getInstance() {
        if (instance == null) {
            instance = new BugReportManager();
        }
        return instance;
    }

    public void initReport() {
        if (AppContext.applicationContext == null) {
            return;
        }
        StepCapture stepCapture = StepCapture.INSTANCE;
        // Step capture is initialized once before its enabled flag is read below.
        if (!StepCapture.initialized) {
            stepCapture.init();
        }
        if (StepCapture.enabled) {
            clearReport();
            return;
        }
        createReportOnInit(AppContext.applicationContext);
    }

    private void createReportOnInit(Context context) {
        ThreadPoolExecutor executor = ExecutorHelper.getExecutor();
        ActionQueue actions = new ActionQueue(executor);
        actions.addPending(new ReportTask(this, context));
        actions.runAll();
    }

    public void createReport(Context context) {
        // A second call while a report exists does nothing, so its attachments and state are not
        // replaced until clearReport runs.
        if (report != null) {
            return;
        }
        BugReport lBugReport = new BugReport(Long.toString(System.currentTimeMillis()));
        if (AttachmentHandler.instance == null) {
            AttachmentHandler.instance = new AttachmentHandler();
        }
        ScreenRecorder.getInstance();
        if (ScreenRecorder.isRecordingAvailable()) {
            if (AttachmentHandler.instance == null) {
                AttachmentHandler.instance = new AttachmentHandler();
            }
            File videoFile = ScreenRecorder.getInstance().session.videoFile;
            Uri uri;
            if (videoFile != null) {
                uri = Uri.fromFile(videoFile);
            } else {
                uri = null;
            }
            if (AttachmentHandler.instance == null) {
                AttachmentHandler.instance = new AttachmentHandler();
            }
            // The session's video file is cleared after it is read, so the same recording is not
            // attached to a later report.
            ScreenRecorder.getInstance().session.videoFile = null;
            if (uri != null) {
                Attachment videoAttachment = new Attachment();
                videoAttachment.name = uri.getLastPathSegment();
                videoAttachment.path = uri.getPath();
                videoAttachment.type = Attachment.AttachmentType.AUTO_SCREEN_RECORDING_VIDEO;
                ((CopyOnWriteArrayList<Attachment>) lBugReport.getAttachments()).add(videoAttachment);
            }
        }
        lBugReport.viewHierarchyEnabled = FeatureChecker.getState(Feature.VIEW_HIERARCHY_V2)
                == Feature.FeatureState.ENABLED;
        // The report is assigned only after its attachments are added. It must be assigned before
        // state building is queued, because StateBuilderTask reads it through getInstance and
        // stores nothing when it is null.
        report = lBugReport;
        ready = false;
        maxAttempts = 2;
        ThreadPoolExecutor executor = ExecutorHelper.getExecutor();
        ActionQueue actions = new ActionQueue(executor);
        actions.addPending(new StateBuilderTask(context));
        actions.runAll();
    }

    public void clearReport() {
        // Each attachment file that has a path is deleted on the executor, and attachments without
        // a path are skipped.
        if (report != null && report.getAttachments() != null) {
            for (Attachment screen : report.getAttachments()) {
                if (screen.path == null) continue;
                ExecutorHelper.execute(new FileDeleter(screen.path));
            }
        }
        report = null;
    }

    public static void sendReport(BugReportManager manager, Context context, State state) {
        BugReport report = manager.report;
        if (report == null) return;

        // The output of state.a() is written to the bug_state file, and the Uri returned by write
        // is kept in state.V.
        File file = FileLocator.locate(context, "bug_state");
        state.V = (Uri) new StateFileWriter(file, state.a()).write(context);

        // repro steps
        if (FeatureChecker.getState(Feature.REPRO_STEPS) == Feature.FeatureState.ENABLED
                && n4_2.b().n && report.stepKey != null) {
            // This runs only with REPRO_STEPS enabled, the n flag of n4_2.b() set and a step key
            // present. On success, ReproStepsSubscriber attaches the zip to this report, and
            // errors go to ReproStepsZipErrorConsumer.
            ZipUserStepsCallable callable = new ZipUserStepsCallable(context, report.stepKey);
            SingleFromCallable single = new SingleFromCallable(callable);
            RxJavaPlugins.onAssembly(single).subscribe(new ReproStepsSubscriber(report), new ReproStepsZipErrorConsumer());
        }

        TraceSession provider = SurveyNavigator.getPrimaryProvider();
        report.status = BugReport.Status.READY_TO_BE_SENT;
        ((TraceRepository) provider).startTrace(report);
        manager.report = report;
    }

    public void addAttachment(Context context, Uri uri, String attachmentName, Attachment.AttachmentType type) {
        if (report == null) return;

        Uri attachmentUri;
        if (type == Attachment.AttachmentType.GALLERY_VIDEO) {
            attachmentUri = null;
            if (uri != null && context != null && uri.getPath() != null) {
                String attachmentPath = uri.getLastPathSegment();
                File attachmentsFileDir = MediaUriResolver.getDirectory(context, "attachments");
                // The file name defaults to the lowercased last path segment, or empty when there
                // is none. The caller's attachmentName is used only when n4_2.b().h has an entry
                // for this uri.
                String lowercaseAttachmentName = attachmentPath == null ? "" :
                        attachmentPath.toLowerCase();
                if (attachmentName != null && n4_2.b().h != null &&
                        n4_2.b().h.containsKey(uri)) {
                    lowercaseAttachmentName = attachmentName;
                }

                File attachmentFile = new File(attachmentsFileDir,
                        lowercaseAttachmentName);
                // On a name clash the current millisecond time is prefixed, e.g. clip.mp4 becomes
                // 1234567_clip.mp4.
                if (attachmentFile.exists()) {
                    attachmentFile = new File(attachmentsFileDir,
                            System.currentTimeMillis() + "_" + lowercaseAttachmentName);
                }

                try {
                    // The size is checked against 50 before copying and again on the copy, and the
                    // copied file is attached only when both checks pass.
                    if (!MediaUriResolver.isTooLarge(uri, 50d)) {
                        FileLocator.copyTo(context, uri, attachmentFile);
                        uri = Uri.fromFile(attachmentFile);
                        if (!MediaUriResolver.isTooLarge(uri, 50d)) {
                            attachmentUri = uri;
                        }
                    }
                } catch (IOException e) {
                    // A copy failure is logged and leaves attachmentUri null, so nothing is
                    // attached or broadcast.
                    String message = e.getMessage();
                    InstabugLog.error("IBG-Core", message != null ?
                            message : "Exception while copying attachment file", e);
                }
            }
        } else attachmentUri = MediaUriResolver.resolve(context, uri, attachmentName);
        // Non-video types are resolved by MediaUriResolver.resolve, and a null result from either
        // branch skips both adding and broadcasting.
        if (attachmentUri != null) {
            report.addAttachment(attachmentUri, type, false);
            sendRefreshBroadcast(context);
        }
    }

    /**
     * The intent goes through LocalBroadcastManager, so only receivers registered for
     * refresh.attachments in this app process get it.
     */
    public static void sendRefreshBroadcast(Context context) {
        Intent intent = new Intent("refresh.attachments");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
