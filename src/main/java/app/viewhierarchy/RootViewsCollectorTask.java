/*
 * Builds each root view's hierarchy by calling the stored suppliers, attaches every result under
 * the shared root, and hands the flattened nodes to the callback. The whole run is skipped,
 * callback included, when the owner is already cancelled.
 */
package app.viewhierarchy;

import android.app.Activity;
import app.json2.JsonSupplier;
import callbacks.ViewHierarchyListCallback;
import hierarchy.ViewHierarchy;
import hierarchy.ViewHierarchyManager;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import ui.ActivityUtils;

public final class RootViewsCollectorTask implements Runnable {
    public final NotificationItem owner;
    public final ArrayList rootViews;
    public final ViewHierarchy rootViewHierarchy;
    public final Activity activity;
    public final ViewHierarchyListCallback callback;

    @Override public final void run() {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.rootViews, "$rootViewsReturnableExecutables");
        Intrinsics.checkNotNullParameter(this.rootViewHierarchy, "$rootViewHierarchy");
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        ViewHierarchyListCallback callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        if(this.owner.cancelled) {
            return;
        }
        ArrayList rootViews = this.rootViews;
        ViewHierarchy rootViewHierarchy = this.rootViewHierarchy;
        Activity activity = this.activity;
        ArrayList collected = new ArrayList();
        for(Object executable: rootViews) {
            ViewHierarchy child = null;
            // Any exception from a supplier is swallowed, leaving child null.
            try {
                child = (ViewHierarchy)((JsonSupplier)executable).get();
            }
            catch(Exception ignored) {
            }
            // The root gets one child per supplier in supplier order, including null results and
            // results gathered after the activity starts finishing.
            rootViewHierarchy.children.add(child);
            // Checked per supplier: with 3 suppliers and the activity finishing after the first,
            // only the first child's nodes reach the callback.
            if(!ActivityUtils.isFinishing(activity)) {
                collected.addAll(ViewHierarchyManager.flatten(child));
            }
        }
        // Called on the thread running this task, possibly with an empty list.
        callback.onViewHierarchiesCollected(collected);
    }

    public RootViewsCollectorTask(NotificationItem owner, ArrayList rootViews, ViewHierarchy rootViewHierarchy, Activity activity, ViewHierarchyListCallback callback) {
        this.owner = owner;
        this.rootViews = rootViews;
        this.rootViewHierarchy = rootViewHierarchy;
        this.activity = activity;
        this.callback = callback;
    }
}
