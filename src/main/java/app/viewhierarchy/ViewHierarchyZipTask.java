/*
 * Runs one of two deferred actions chosen by kind. Kind 0 zips the saved image of every node in
 * the flattened seed hierarchy into a timestamped archive, attaches that archive to the current
 * bug report, clears the activity's cache directory and runs the completion callback. Any other
 * kind writes a name and email into a comment presenter's view if it is still there.
 */
package app.viewhierarchy;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import app.featurerequest.comment.CommentPresenter;
import app.featurerequest.comment.CommentView;
import attachments.Attachment;
import bugreport.state.BugReportManager;
import callbacks.OnTaskCompletedCallback;
import hierarchy.ViewHierarchy;
import hierarchy.ViewHierarchyManager;
import inspection.CacheUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.jvm.internal.Intrinsics;
import logging.InstabugLog;
import media.FileLocator;
import model.BugReport;

public final class ViewHierarchyZipTask implements Runnable {
    public final int kind;
    /**
     * Meaning of first, second and third depends on kind: for 0 the seed ViewHierarchy, the
     * Activity and the OnTaskCompletedCallback; otherwise the CommentPresenter, the name and the
     * email.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ViewHierarchy seedViewHierarchy = (ViewHierarchy) this.first;
                Activity activity = (Activity) this.second;
                OnTaskCompletedCallback callback = (OnTaskCompletedCallback) this.third;
                Intrinsics.checkNotNullParameter(seedViewHierarchy, "$seedViewHierarchy");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(callback, "$onTaskCompletedCallback");
                // Stays null unless the archive is written through without an IOException, and the
                // attach step below depends on it.
                Uri zipUri = null;
                // Packs the saved hierarchy images into one archive, deleting each image once zipped
                synchronized (CacheUtils.class) {
                    // Without a view or context no archive is made, but cleanup and the callback
                    // still run below.
                    View view = seedViewHierarchy.view;
                    if (view != null && view.getContext() != null) {
                        InstabugLog.info("IBG-BR", "zip viewHierarchy images just started");
                        ZipOutputStream zipOutputStream = null;
                        try {
                            // The file name has the form view_hierarchy_attachment_<millis>.zip
                            // under FileLocator's directory.
                            File file = new File(FileLocator.getDirectory(view.getContext()) + File.separator + "view_hierarchy_attachment_" + System.currentTimeMillis() + ".zip");
                            zipOutputStream = new ZipOutputStream(new FileOutputStream(file));
                            for (ViewHierarchy next : ViewHierarchyManager.flatten(seedViewHierarchy)) {
                                Uri uri = next.imageUri;
                                // Nodes whose image was never saved carry no imageUri and are left
                                // out of the archive.
                                if (uri != null && uri.getPath() != null) {
                                    File imageFile = new File(next.imageUri.getPath());
                                    // A repeated node id gives a duplicate entry name, which
                                    // ZipOutputStream rejects with a ZipException; as an
                                    // IOException it ends the loop and leaves zipUri null.
                                    zipOutputStream.putNextEntry(new ZipEntry(next.id + ".png"));
                                    CacheUtils.writeFileToZip(imageFile, zipOutputStream);
                                    zipOutputStream.closeEntry();
                                    // A failed delete is not treated as an error; only a success
                                    // is logged.
                                    if (imageFile.delete()) {
                                        InstabugLog.info("IBG-BR", "file zipped successfully");
                                    }
                                }
                            }
                            InstabugLog.info("IBG-BR", "zip viewHierarchy images done successfully");
                            zipUri = Uri.fromFile(file);
                        } catch (IOException e) {
                            InstabugLog.error("IBG-BR", "zip viewHierarchy images got error: " + e.getMessage(), e);
                        } finally {
                            // The stream is null when opening the file threw, so close runs only
                            // on a stream that was created.
                            if (zipOutputStream != null) {
                                try {
                                    zipOutputStream.close();
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }
                }
                if (zipUri != null) {
                    InstabugLog.info("IBG-BR", "viewHierarchy images zipped successfully, zip file uri: " + zipUri + ", time in MS: " + System.currentTimeMillis());
                }
                if (BugReportManager.getInstance().report != null && zipUri != null) {
                    BugReport report = BugReportManager.getInstance().report;
                    if (report != null) {
                        report.attach(zipUri, Attachment.AttachmentType.VIEW_HIERARCHY, false);
                    }
                }
                // Runs on every path through kind 0, whether or not the archive was made.
                FileLocator.cleanDirectory(CacheUtils.getCacheDirectory(activity));
                callback.execute();
                return;
            }
            default: {
                CommentPresenter presenter = (CommentPresenter) this.first;
                String name = (String) this.second;
                String email = (String) this.third;
                // get may yield null, in which case neither field is set.
                CommentView view = presenter.viewRef.get();
                if (view != null) {
                    view.setName(name);
                    view.setEmail(email);
                }
                return;
            }
        }
    }

    /**
     * third is declared Serializable; ViewHierarchyCompleteAction qualifies because Kotlin's
     * Lambda implements Serializable, and String does too.
     */
    public ViewHierarchyZipTask(int kind, Object first, Object second, Serializable third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
