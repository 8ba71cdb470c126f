/*
 * Runs actions in two phases. runAll first runs the immediate actions one after another on the
 * calling thread, then hands the pending list to the executor as a single task. Neither list is
 * ever cleared, so calling runAll again runs every action again.
 */
package actions;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import executor.ExecutorHelper;
import executor.SafeRunnable;
import logging.SdkLogger;

public final class ActionQueue {

    public final Executor executor;

    public final ArrayList<Action> actions;
    public final ArrayList<Action> pendingActions;

    public ActionQueue(final Executor executor) {
        this.executor = executor;

        this.actions = new ArrayList<>();
        this.pendingActions = new ArrayList<>();
    }

    /**
     * Builds a queue on the shared executor that ExecutorHelper provides.
     */
    public static ActionQueue createDefault() {
        return new ActionQueue(ExecutorHelper.getExecutors().executor);
    }

    /**
     * The immediate actions run in list order before the pending task is even queued.
     */
    public void runAll() {
        for (final Action action : actions) {
            runSafely(action);
        }

        // Pending actions run on the queue's executor
        executor.execute(
                new SafeRunnable(
                        new ActionQueueRunnable(this)
                )
        );
    }

    /**
     * Only Exception is caught and logged, so one failing action does not stop the ones after it.
     */
    public static void runSafely(Action action) {
        try {
            action.run();
        } catch (Exception e) {
            SdkLogger.error("IBG-Core", "Error while running action: " + e.getMessage(), e);
        }
    }

    /**
     * An action added here runs only if it is in the list when the executor task walks the list.
     */
    public void addPending(final Action action) {
        pendingActions.add(action);
    }

}
