package app.viewhierarchy;

import android.app.Activity;

import callbacks.OnTaskCompletedCallback;
import executor.ExecutorHelper;
import hierarchy.ViewHierarchy;
import kotlin.Unit;

import java.util.List;

/** Stand-in for the bug-report SDK's inspection step (the SDK is not served by a registry): saves the first root's image, whose action goes on with the rest; with no roots left the callback runs. */
public final class InspectRemainingRootsTask implements Runnable {
    public final NotificationItem owner;
    public final Activity activity;
    public final List<ViewHierarchy> viewHierarchies;
    public final OnTaskCompletedCallback<Unit> callback;

    public InspectRemainingRootsTask(NotificationItem owner, Activity activity, List<ViewHierarchy> viewHierarchies, OnTaskCompletedCallback<Unit> callback) {
        this.owner = owner;
        this.activity = activity;
        this.viewHierarchies = viewHierarchies;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (owner.cancelled) {
            return;
        }
        if (viewHierarchies.isEmpty()) {
            callback.execute();
            return;
        }
        ExecutorHelper.execute(new ViewHierarchyImageSaveTask(owner, viewHierarchies.get(0),
                new InspectRemainingRootsAction(owner, activity, viewHierarchies, callback)));
    }
}
