/*
 * Runnable that sets the owner's activity pageIndex back to 0 whenever it is run.
 */
package app.listeners;

public final class ResetFlagRunnable implements Runnable {

    public final RequestResistrationListener owner;

    @Override
    public final void run() {
        owner.activity.pageIndex = 0;
    }

    public ResetFlagRunnable(RequestResistrationListener requestResistrationListener) {
        owner = requestResistrationListener;
    }
}
