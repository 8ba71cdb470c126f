/*
 * Saves one hierarchy node's captured bitmap as a PNG named by the node id in the cache directory,
 * records the file URI on the node, drops the bitmap and then runs the callback, which in the
 * shown wiring continues with the remaining root views. A cancelled owner stops the chain here, as
 * the callback is not run.
 */
package app.viewhierarchy;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import callbacks.OnTaskCompletedCallback;
import hierarchy.ViewHierarchy;
import inspection.CacheUtils;
import java.io.File;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import logging.InstabugLog;
import media.FileLocator;

public final class ViewHierarchyImageSaveTask implements Runnable {
    public final NotificationItem owner;
    public final ViewHierarchy viewHierarchy;
    public final OnTaskCompletedCallback callback;

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.viewHierarchy, "$viewHierarchy");
        Intrinsics.checkNotNullParameter(this.callback, "$onTaskCompletedCallback");
        if(!this.owner.cancelled) {
            ViewHierarchy viewHierarchy = this.viewHierarchy;
            if(viewHierarchy.bitmap != null) {
                InstabugLog.info("ActivityViewInspectorTask", Intrinsics.stringPlus("Started saving image on disk, viewHierarchyId: ", viewHierarchy.id));
                View view = viewHierarchy.view;
                // Without a view there is no context for the directory, so no file is written and
                // imageUri keeps its old value, yet the bitmap is still dropped and the callback
                // still runs.
                if(view != null) {
                    // For a cache directory /c and id 7 this gives /c/7.png.
                    File file = new File(new StringBuilder().append(CacheUtils.getCacheDirectory(view.getContext()).getAbsolutePath()).append(File.separator).append(viewHierarchy.id).append(".png").toString());
                    try {
                        Bitmap bitmap = viewHierarchy.bitmap;
                        if(bitmap == null) {
                            InstabugLog.warn("IBG-BR", "trying to save a null value bitmap");
                        }
                        else {
                            FileLocator.saveBitmap(bitmap, file);
                            viewHierarchy.imageUri = Uri.fromFile(file);
                        }
                    }
                    catch(IOException iOException) {
                        InstabugLog.error("IBG-BR", "save viewHierarchy image got error: " + iOException.getMessage(), iOException);
                    }
                }
                viewHierarchy.bitmap = null;
                InstabugLog.info("ActivityViewInspectorTask", Intrinsics.stringPlus("view hierarchy image saved successfully, uri: ", viewHierarchy.imageUri));
            }
            // Runs whether or not the node had a bitmap.
            this.callback.execute();
        }
    }

    public ViewHierarchyImageSaveTask(NotificationItem owner, ViewHierarchy viewHierarchy, InspectRemainingRootsAction action) {
        this.owner = owner;
        this.viewHierarchy = viewHierarchy;
        this.callback = action;
    }
}
