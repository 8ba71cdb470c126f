/*
 * Reacts to a recording event. Types 0, 2 and 4 open the reporting screen; type 0 or 2 first
 * attaches the event's video URI to the current report when one exists. Types 0 and 4 stop the
 * recording before that, and type 2 does not. Every type except 0, 2, 3 and 4 returns at once with
 * no cleanup. The other four types end by disposing the holder's subscription and resetting
 * RecordingManager's active flag and its task's file.
 */
package app.reporting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import observers.ScreenState;

import com.instabug.bug.view.reporting.ReportingContainerActivity;

import app.capture.FileListTask;

import app.lifecycle.AppContextHolder;

import bugreport.state.BugReportManager;

import attachments.Attachment;

import functions.EventConsumer;

import disposables.DisposableUtils;

import recording.RecordingEvent;
import recording.RecordingManager;

public final class BugReportConsumer implements EventConsumer {
    public final ReportingHolder holder;

    @Override
    public final void accept(Object obj) {
        RecordingEvent recording = (RecordingEvent) obj;
        int type = recording.type;
        ReportingHolder holder = this.holder;
        // Type 3 only stops the recording and skips opening the reporting screen
        openReporting:
        {
            Uri uri;
            if (type != 2) {
                if (type != 0) {
                    if (type != 4) {
                        if (type != 3) return;

                        RecordingManager rm = RecordingManager.getInstance();
                        rm.stop();
                        break openReporting;
                    }
                    else {
                        RecordingManager.getInstance().stop();

                        uri = null;
                    }
                }
                else {
                    RecordingManager.getInstance().stop();

                    // Type 0 takes its video from the event after stopping; type 4 (above) has no
                    // video to attach.
                    uri = recording.uri;
                }
            }
            else {
                uri = recording.uri;
            }

            // The video is added only when a report is in progress; otherwise it is dropped.
            if (uri != null && BugReportManager.getInstance().report != null) {
                BugReportManager.getInstance().report.addAttachment(uri, Attachment.AttachmentType.EXTRA_VIDEO, false);
            }

            // The current activity comes from a weak reference. If it is gone, no screen opens,
            // but the cleanup below still runs.
            Activity activeActivity = AppContextHolder.activityRef.get();
            if (activeActivity != null) {
                Intent intent = new Intent(activeActivity.getApplicationContext(), ReportingContainerActivity.class);
                intent.putExtra("com.instabug.library.process", 167);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                activeActivity.startActivity(intent);
            }
        }

        // Disposed only when still active, so a repeated event does not dispose it twice.
        ScreenState disposable = holder.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            DisposableUtils.dispose(disposable);
        }

        RecordingManager manager = RecordingManager.getInstance();
        // Clears recording state so that a later recording starts fresh.
        manager.active = false;
        FileListTask fileListTask = manager.task;
        if (fileListTask != null) {
            fileListTask.file = null;
        }
    }

    public BugReportConsumer(ReportingHolder holder) {
        this.holder = holder;
    }
}
