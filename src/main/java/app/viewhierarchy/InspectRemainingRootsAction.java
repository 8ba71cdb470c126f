/*
 * Callback that, once the first root view's image has been handled, queues a task to inspect the
 * remaining roots with the same owner, activity and completion callback.
 */
package app.viewhierarchy;

import android.app.Activity;
import callbacks.OnTaskCompletedCallback;
import executor.ExecutorHelper;
import hierarchy.ViewHierarchy;
import java.util.List;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InspectRemainingRootsAction extends Lambda implements OnTaskCompletedCallback {
    public final NotificationItem owner;
    public final Activity activity;
    public final List<ViewHierarchy> viewHierarchies;
    public final OnTaskCompletedCallback<Unit> callback;

    public InspectRemainingRootsAction(NotificationItem owner, Activity activity, List<? extends ViewHierarchy> viewHierarchies, OnTaskCompletedCallback<Unit> callback) {
        super(0);
        this.owner = owner;
        this.activity = activity;
        this.viewHierarchies = (List<ViewHierarchy>) viewHierarchies;
        this.callback = callback;
    }

    // Continues the inspection with every root view after the first one
    @Override
    public final Object execute() {
        // subList is a view over the stored list, not a copy; with 3 roots it covers indices 1 and
        // 2, with 1 root it is empty, and an empty list makes subList(1, 0) throw
        // IndexOutOfBoundsException.
        ExecutorHelper.executeTask(new InspectRemainingRootsTask(this.owner, this.activity, this.viewHierarchies.subList(1, this.viewHierarchies.size()), this.callback));
        return Unit.INSTANCE;
    }
}
