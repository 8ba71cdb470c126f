/*
 * Completion callback that, when executed, queues a ViewHierarchyCompleteTask for the same owner
 * and root hierarchy through ExecutorHelper.execute and returns Unit; ViewInspectionAction hands
 * it to the zip task, which runs it after zipping and cache cleanup.
 */
package app.viewhierarchy;

import callbacks.OnTaskCompletedCallback;
import executor.ExecutorHelper;
import hierarchy.ViewHierarchy;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ViewHierarchyCompleteAction extends Lambda implements OnTaskCompletedCallback {
    public final NotificationItem owner;
    public final ViewHierarchy viewHierarchy;

    public ViewHierarchyCompleteAction(NotificationItem owner, ViewHierarchy rootViewHierarchy) {
        super(0);
        this.owner = owner;
        this.viewHierarchy = rootViewHierarchy;
    }

    @Override
    public final Object execute() {
        ExecutorHelper.execute(new ViewHierarchyCompleteTask(this.owner, this.viewHierarchy));
        return Unit.INSTANCE;
    }
}
