/*
 * Runnable that, when run, sets loadingFlag to 0 on the object in the given NavigationCallback's
 * owner field.
 */
package app.dashboard;

public final class ResetFlagTask implements Runnable {
    public final NavigationCallback owner;

    public ResetFlagTask(NavigationCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.loadingFlag = 0;
    }
}
