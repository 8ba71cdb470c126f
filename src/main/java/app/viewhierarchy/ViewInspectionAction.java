/*
 * Callback that, when executed, queues kind 0 of ViewHierarchyZipTask for the root hierarchy and
 * activity, passing a ViewHierarchyCompleteAction so that zipping is followed by the final
 * completion step for the same owner.
 */
package app.viewhierarchy;

import android.app.Activity;
import callbacks.OnTaskCompletedCallback;
import executor.ExecutorHelper;
import hierarchy.ViewHierarchy;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ViewInspectionAction extends Lambda implements OnTaskCompletedCallback {
    public final NotificationItem owner;
    public final Activity activity;
    public final ViewHierarchy viewHierarchy;

    public ViewInspectionAction(NotificationItem owner, Activity activity, ViewHierarchy rootViewHierarchy) {
        super(0);
        this.owner = owner;
        this.activity = activity;
        this.viewHierarchy = rootViewHierarchy;
    }

    @Override
    public final Object execute() {
        ExecutorHelper.execute(new ViewHierarchyZipTask(0, this.viewHierarchy, this.activity, new ViewHierarchyCompleteAction(this.owner, this.viewHierarchy)));
        return Unit.INSTANCE;
    }
}
