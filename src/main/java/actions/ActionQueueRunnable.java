/*
 * Runs the queue's pending actions in list order, each through ActionQueue.runSafely so that one
 * failure does not stop the rest.
 */
package actions;

public final class ActionQueueRunnable implements Runnable {

    private final ActionQueue queue;

    public ActionQueueRunnable(ActionQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        for (Action action : queue.pendingActions) {
            ActionQueue.runSafely(action);
        }
    }

}
